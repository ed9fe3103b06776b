/*
 * Shows the "idea-bulb" image from the UI atlas with a fixed light color and runs a ClickHandler
 * task on each stage tick while shown. updateVisibility adds or removes that task as a ticker
 * listener, toggles the view and then calls the task once with 0.
 */
package unnamed;

public final class BulbIndicator {
    public final Stage host;
    public final ScalableDisplayObject bulbView;

    public final ClickHandler updateTask;
    public int state;

    public boolean visible;

    public BulbIndicator(Stage stage) {
        this.host = stage;

        this.state = 1;
        this.visible = true;

        TickerDialogHost loader = MemoryUtils.getInstance().getUiAtlas();
        this.bulbView = new ScalableDisplayObject(loader.requireItem("idea-bulb"), false);
        this.bulbView.setColorLight(1406915);

        this.state = 2;
        this.updateTask = new ClickHandler(this, 8);
    }

    public final void updateVisibility(boolean b) {
        // A call with the current value does nothing. Because visible starts true and no listener
        // is added in the constructor, the task is first registered only after a hide followed by
        // a show.
        if (this.visible == b) {
            return;
        }

        this.visible = b;
        ClickHandler task = this.updateTask;
        Stage stage = this.host;
        if (b) {
            stage.ticker.onTick.addListener(task);
        } else {
            stage.ticker.onTick.removeListener(task);
        }

        this.bulbView.setVisible(b);
        task.onEvent(0L);
    }
}
