package unnamed;

/**
 * A suspend function's owner that its state machine (SuspendStateMachine) resumes: resume runs
 * the function again from the label that the state machine holds.
 */
public interface SuspendCaller {
    Object resume(SuspendStateMachine continuation);
}
