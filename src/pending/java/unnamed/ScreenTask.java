package unnamed;

import yo.lib.mp.model.YoModel;

/**
 * Work that the phone screen posts between threads, by kind: 0 (main thread, on dispose) stops
 * listening to the options, 1 (screen thread) lays the screen out again after the debug mode
 * changed, 2 (main thread, after initLayout) listens to the options and reads the debug mode.
 */
public final class ScreenTask implements NoArgAction {
    public final AppPhoneScreen screen;
    public final int kind;

    public ScreenTask(AppPhoneScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        AppPhoneScreen screen = this.screen;
        switch (this.kind) {
            case 0:
                YoModel.INSTANCE.getOptions().onChange.remove(screen.screenListener);
                break;
            case 1:
                if (!screen.isDisposed()) {
                    screen.invalidate();
                }
                break;
            default:
                YoModel.INSTANCE.getOptions().onChange.add(screen.screenListener);
                screen.updateDebugMode();
        }
        return UnitValue.INSTANCE;
    }
}
