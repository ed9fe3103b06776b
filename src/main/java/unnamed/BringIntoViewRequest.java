package unnamed;

import kotlinx.coroutines.CancellableContinuation;

/**
 * One pending bring-into-view request of a scroll container (Compose's ContentInViewNode.Request):
 * the provider of the child's current bounds in the container (null once the child is gone) and
 * the suspended caller, resumed when the bounds are in view or cancelled when a newer request
 * does not overlap this one.
 */
public final class BringIntoViewRequest {
    public final NoArgAction boundsProvider;
    public final CancellableContinuation continuation;

    public BringIntoViewRequest(NoArgAction boundsProvider, CancellableContinuation continuation) {
        this.boundsProvider = boundsProvider;
        this.continuation = continuation;
    }

    @Override
    public String toString() {
        return "Request@" + Integer.toHexString(hashCode()) + "(currentBounds()=" + boundsProvider.invoke()
                + ", continuation=" + continuation + ")";
    }
}
