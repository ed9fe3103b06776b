package unnamed;

import yo.lib.mp.model.YoModel;

/**
 * Work that TabletScreenController posts to the main thread, by kind, as its twins ActionInvoker5 (the
 * phone screen) and ModelTask (the app's tablet screen) do: 0 (on dispose) stops listening to the
 * options, any other kind (after initLayout) listens to them unless the screen is disposed by then.
 * The options listener is the screen's mainListener, which no other signal holds.
 */
public final class TabletControllerTask implements NoArgAction {
    public final TabletScreenController controller;
    public final int kind;

    public TabletControllerTask(TabletScreenController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        TabletScreenController controller = this.controller;
        switch (this.kind) {
            case 0:
                YoModel.INSTANCE.getOptions().onChange.remove(controller.mainListener);
                break;
            default:
                if (!controller.isDisposed()) {
                    YoModel.INSTANCE.getOptions().onChange.add(controller.mainListener);
                }
        }
        return UnitValue.INSTANCE;
    }
}
