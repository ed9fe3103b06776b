/*
 * Draws a time-bar cursor as a body shape with a smaller dot centred on it, both inside a child
 * container and coloured from the stage theme. The body and dot fields must be assigned before the
 * cursor reaches the stage, because doStageAdded lays them out at once and both getters throw
 * while the fields are null. While the cursor is on stage, colorListener stays registered on the
 * theme's onChange signal; doStageRemoved takes it off again.
 */
package unnamed;

public final class CursorShape extends SizedControl {
    public final GroupActor container;
    public ScalableDisplayObject dotShape;
    public ScalableDisplayObject bodyShape;
    /**
     * Read by updateColors and layoutShapes; assigning the field by itself triggers no redraw.
     */
    public boolean highlighted;
    public float scaleFactor = 1.0f;
    public final ActorDisposeListener colorListener;

    public CursorShape(TimeBarView view) {
        this.setName("cursor");

        this.container = new GroupActor();
        this.addChild(this.container);

        this.colorListener = new ActorDisposeListener(this, 8);
    }

    /**
     * Returns the body shape; fails if it has not been assigned yet.
     */
    public final DisplayObject getBody() {
        ScalableDisplayObject bodyShape = this.bodyShape;
        if (bodyShape == null) {
            Intrinsics.throwUninitializedPropertyAccessException("body");
            throw null;
        }

        return bodyShape;
    }

    /**
     * Returns the dot shape; fails if it has not been assigned yet.
     */
    public final DisplayObject getDot() {
        ScalableDisplayObject dotShape = this.dotShape;
        if (dotShape == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dot");
            throw null;
        }

        return dotShape;
    }

    public final void updateColors() {
        ScaleProvider color = this.requireStage().getTheme();
        int minorColorValue = color.getColor("minorColor");

        this.isWorldEnabled();
        this.setColorLight(minorColorValue);

        // A highlighted cursor gives the dot a fixed colour, while the body keeps the theme's
        // minor colour.
        if (this.highlighted) {
            this.getDot().setColor(7382979);
            this.getBody().setColor(minorColorValue);
            return;
        }
        this.getDot().setColor(minorColorValue);
        this.getBody().setColor(minorColorValue);
    }

    public final void layoutShapes() {
        GroupActor container = this.container;
        // Clearing the container first keeps repeated layouts from adding the body and dot twice.
        container.removeChildren();

        // The dot gets 60% of the body's scale; for example, a body scale of 1.0 gives a dot scale
        // of 0.6.
        this.getDot().setScaleX(this.getBody().getScaleX() * 0.6f);
        this.getDot().setScaleY(this.getBody().getScaleY() * 0.6f);

        float bodyWidth = SizeUtil.widthOf(this.getBody());
        DisplayObject dot = this.getDot();
        float halfBody = bodyWidth / 2.0f;

        // Both X and Y are offset from half the body's width. For example, a body 40 wide and a
        // dot 24 by 24 give x = y = 20 − 12 = 8.
        dot.setX(halfBody - SizeUtil.widthOf(this.getDot()) / 2.0f);
        this.getDot().setY(halfBody - SizeUtil.heightOf(this.getDot()) / 2.0f);

        // In limited mode only the body is added, whatever the value of highlighted, so the dot
        // stays out of the container.
        if (GeoUtils.limitedMode) {
            if (this.highlighted) {
                container.addChild(this.getBody());
            } else {
                container.addChild(this.getBody());
            }
        } else {
            container.addChild(this.getBody());
            container.addChild(this.getDot());
        }

        this.updateColors();

        // The control's size comes from the body after layout, so the cursor reports the body's
        // bounds.
        this.applySize(SizeUtil.widthOf(this.getBody()), SizeUtil.heightOf(this.getBody()), false);
        this.invalidate();
    }

    @Override
    public final void onActivate() {
        DisplayObject body = this.getBody();
        // getBody runs before the stage check, so an unassigned body throws even when the cursor
        // is off stage. On stage, the pivot is set to the body's centre.
        if (this.getStage() == null) {
            return;
        }
        this.setPivotX(((Sizable) body).getWidth() / 2.0f);
        this.setPivotY(((Sizable) body).getHeight() / 2.0f);
    }

    @Override
    public final void doStageAdded() {
        super.doStageAdded();

        this.layoutShapes();

        // Layout runs before the listener is added, so the first colouring comes from layoutShapes
        // calling updateColors.
        this.requireStage().getTheme().onChange.add(this.colorListener);
    }

    @Override
    public final void doStageRemoved() {
        // The listener is removed before the base class's removal handling runs, mirroring the
        // order in doStageAdded.
        this.requireStage().getTheme().onChange.remove(this.colorListener);

        super.doStageRemoved();
    }
}
