/*
 * Callback that receives the PendingResponse when an operation finishes.
 */
package unnamed;

public interface FinishCallback2 {
    void onFinish(final PendingResponse response);
}
