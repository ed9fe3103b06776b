package unnamed;

import yo.lib.mp.model.moment.MomentController;

/**
 * The window's back action outside the landscape editor, run on the window's GL thread
 * (AndroidWindow.handleBackAction): a moment swiped away from now goes live again and the back
 * action counts as consumed; otherwise it is not. The answer goes to cb on the main thread.
 */
public final class WindowBackAction implements NoArgAction {
    public final YoWindowApp window;
    public final ScopeInitializer cb;

    public WindowBackAction(YoWindowApp window, ScopeInitializer cb) {
        this.window = window;
        this.cb = cb;
    }

    @Override
    public Object invoke() {
        boolean consumed = false;
        if (!this.window.disposed && this.window.preloaded) {
            MomentController moment = this.window.getGlView().model.momentController;
            if (!moment.getMoment().live) {
                moment.goLive();
                consumed = true;
            }
        }
        final boolean result = consumed;
        EngineLocator.main().post(() -> {
            this.cb.invoke(Boolean.valueOf(result));
            return UnitValue.INSTANCE;
        });
        return UnitValue.INSTANCE;
    }
}
