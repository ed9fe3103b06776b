/*
 * Group named "Sun" that takes the moon_back and crown items from the dialog and adds them in that
 * order. Each is pivoted at its own center with scale 1, so later scaling happens about the
 * middle.
 */
package unnamed;

public final class SunView extends GroupActor {
    public final ScalableDisplayObject moonBack;
    public final ScalableDisplayObject crown;

    public SunView(TickerDialogHost dialog) {
        super();
        this.setName("Sun");
        this.moonBack = new ScalableDisplayObject(dialog.findItem("moon_back"), false);
        this.moonBack.setPivotX((this.moonBack.getWidth() / 2f));
        this.moonBack.setPivotY((this.moonBack.getHeight() / 2f));
        this.moonBack.setScaleX(1f);
        this.moonBack.setScaleY(1f);
        this.addChild(this.moonBack);
        this.crown = new ScalableDisplayObject(dialog.findItem("crown"), false);
        this.crown.setPivotX((this.crown.getWidth() / 2f));
        this.crown.setPivotY((this.crown.getHeight() / 2f));
        this.crown.setScaleX(1f);
        this.crown.setScaleY(1f);
        this.addChild(this.crown);
    }
}
