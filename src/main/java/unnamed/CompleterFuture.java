/*
 * A future whose pending description reads its owner's tag through the completer's weak reference,
 * so printing it does not keep the owner alive; a cleared reference yields a warning text.
 */
package unnamed;

public final class CompleterFuture extends FutureBase {
    public final WeakOwnerFuture completer;

    @Override
    public final String pendingToString() {
        FutureOwner futureOwner = (FutureOwner) this.completer.ownerRef.get();
        if (futureOwner == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }
        return "tag=[" + futureOwner.tag + "]";
    }

    public CompleterFuture(WeakOwnerFuture weakOwnerFuture) {
        this.completer = weakOwnerFuture;
    }
}
