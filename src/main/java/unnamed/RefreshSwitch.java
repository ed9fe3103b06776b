/*
 * Round button built from a circle with an icon on top of it, colored from the stage theme. The
 * circle and icon must be assigned before doInit. doInit adds both as children, sizes the control
 * to the circle and centers the icon. Colors follow theme changes only while the control is on a
 * stage.
 */
package unnamed;

public final class RefreshSwitch extends SizedControl {
    public ScalableDisplayObject circle;
    public ScalableDisplayObject icon;
    public final String tagName = "RefreshSwitch";
    public final ActionDispatcher3 stageListener = new ActionDispatcher3(this, 3);

    public RefreshSwitch() {
    }

    /**
     * Throws when the circle has not been assigned yet, so it must be set before doInit or any
     * color update.
     */
    public final ScalableDisplayObject getCircle() {
        ScalableDisplayObject result = this.circle;
        if (result != null) {
            return result;
        } else {
            AppUtilsKt.throwUninitialized("circle");
            throw null;
        }
    }

    public final ScalableDisplayObject getIcon() {
        ScalableDisplayObject result = this.icon;
        if (result != null) {
            return result;
        } else {
            AppUtilsKt.throwUninitialized("icon");
            throw null;
        }
    }

    public final void updateColors() {
        // The circle takes the theme's background color and alpha, and the icon takes the
        // foreground color and alpha.
        ScaleProvider st = this.requireStage().getTheme();
        int primaryColor = st.getColor("backgroundColor");
        float primaryAlpha = st.getFloat("backgroundAlpha");
        this.getCircle().setColor(primaryColor);
        this.getCircle().setAlpha(primaryAlpha);
        int secondaryColor = st.getColor("color");
        float secondaryAlpha = st.getFloat("alpha");
        this.getIcon().setColor(secondaryColor);
        this.getIcon().setAlpha(secondaryAlpha);
    }

    @Override
    public final void doInit() {
        this.getCircle().pivotMode = 2;
        this.addChild(this.getCircle());
        this.setSize(this.getCircle().getWidth(), this.getCircle().getHeight());
        // The pivot sits at the circle's center, so scaling the control keeps it centered in
        // place.
        this.setPivotX(this.getCircle().getWidth() / 2.0F);
        this.setPivotY(this.getCircle().getHeight() / 2.0F);
        this.getIcon().pivotMode = 2;
        this.addChild(this.getIcon());
        // Centers the icon: a circle 48 wide with an icon 24 wide puts the icon at x 12.
        this.getIcon().setX(this.getCircle().getWidth() / 2.0F - this.getIcon().getWidth() / 2.0F);
        this.getIcon().setY(this.getCircle().getHeight() / 2.0F - this.getIcon().getHeight() / 2.0F);
    }

    @Override
    public final void doStageAdded() {
        super.doStageAdded();
        // The listener added here is removed in doStageRemoved, so the theme holds no reference
        // once the control leaves the stage. Colors are applied at once instead of waiting for the
        // first theme change.
        this.requireStage().getTheme().onChange.add(this.stageListener);
        this.updateColors();
    }

    @Override
    public final void doStageRemoved() {
        super.doStageRemoved();
        this.requireStage().getTheme().onChange.remove(this.stageListener);
    }

    @Override
    public final String getStyleName() {
        return this.tagName;
    }
}
