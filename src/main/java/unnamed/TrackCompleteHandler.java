package unnamed;

/**
 * Listener on a spine track's completion signal that completes the script action which played the
 * track (DogCommand kind 3, the 'rotate' play step: "Completes when the animation reports
 * completion"); kind 4 is that caller's case. The signal's argument (the track entry) is not read.
 */
public final class TrackCompleteHandler implements ScopeInitializer {
    public final ScriptAction action;
    public final int kind;

    public TrackCompleteHandler(ScriptAction action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object entry) {
        this.action.complete();
        return UnitValue.INSTANCE;
    }
}
