/*
 * Declares readiness, enabled and finished queries, a float scaling step, and an Object-returning
 * render call.
 */
package unnamed;

public interface Renderer {
    boolean isEnabled();

    boolean isFinished();

    boolean isReady();

    Object render(StateMachine stateMachine, BinaryFunction elementFolder, ContinuationImpl2 continuationImpl2);

    float scale(float f);
}
