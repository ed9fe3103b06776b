package unnamed;

/**
 * A signal listener that runs a no-arg callback when the signal fires; the event itself is not
 * passed on (kind 1: an animation track's completion runs the caller's onComplete; kind 0: a job's
 * completion handler, as ExpandSheetJob runs a sheet's dismiss request once its hide ends).
 */
public final class CallbackBridge implements ScopeInitializer, kotlin.jvm.functions.Function1 {
    public final int kind;
    public final NoArgAction callback;

    public CallbackBridge(int kind, NoArgAction callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object event) {
        this.callback.invoke();
        return UnitValue.INSTANCE;
    }
}
