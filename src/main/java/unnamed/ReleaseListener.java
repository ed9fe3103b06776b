package unnamed;

import rs.core.MpLoggerKt;

/**
 * BaseActivity's listener on its ActivityConfig load task finishing (kind 16; it holds no
 * reference to the activity, whose own start runs through config.whenReady): a failed load is
 * logged with its error.
 */
public final class ReleaseListener implements ScopeInitializer {
    public final int kind;

    public ReleaseListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object event) {
        if (event instanceof PendingResponse) {
            Task4 task = ((PendingResponse) event).requireTarget();
            if (task != null && task.getError() != null) {
                MpLoggerKt.p("BaseActivity", "activity load task failed: " + task.getError());
            }
        }
        return null;
    }
}
