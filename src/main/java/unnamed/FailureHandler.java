/*
 * Disposable that reports whether it can handle a throwable and exposes its parent job.
 */
package unnamed;

public interface FailureHandler extends Disposable2 {
    boolean canHandle(Throwable cause);

    CoroutineJob getParent();
}
