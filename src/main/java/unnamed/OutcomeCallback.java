/*
 * Result callback for work: onSuccess when it succeeds, onError with the cause.
 */
package unnamed;

public abstract class OutcomeCallback {
    public abstract void onSuccess();
    public abstract void onError(Throwable error);
}
