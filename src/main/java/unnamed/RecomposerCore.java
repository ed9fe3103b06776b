package unnamed;

/**
 * The recomposer's shutdown state that its effect-job completion handlers read and write under
 * lock (MultiActionFunction case 20, SwitchLambda case 24); nothing in the tree constructs it.
 */
public final class RecomposerCore {
    public final Object lock = new Object();
    public CoroutineJob job;
    public MutableStateFlowImpl stateFlow;
    public Object cleanupHandle;
    public Throwable failure;
}
