package unnamed;

/**
 * Posted to the main thread (AndroidWindow's landscape-touch release, SwitchTask2 kind 17): runs
 * the waiting callback there. kind 0 is posted after an active landscape touch was cancelled and
 * kind 1 when no touch was active; the callback is told which, as a Boolean (true: a touch was
 * cancelled first).
 */
public final class CallbackRunner implements NoArgAction {
    public final int kind;
    public final Callback2 callback;

    public CallbackRunner(int kind, Callback2 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        callback.invoke(Boolean.valueOf(kind == 0));
        return UnitValue.INSTANCE;
    }
}
