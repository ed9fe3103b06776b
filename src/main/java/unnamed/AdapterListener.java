package unnamed;

/**
 * Listener to the row holders of a MultiTypeAdapter (the leanback ItemBridgeAdapter.AdapterListener
 * copy), under the names MultiTypeAdapter calls: every event does nothing unless a listener
 * overrides it (FragmentHolder3 does, for the headers and rows fragments).
 */
public abstract class AdapterListener {
    /** A presenter got its view type (onAddPresenter). */
    public void onTypeRegistered() {
    }

    /** A row holder was created (onCreate). */
    public void onViewCreated(ViewHolderItem holder) {
    }

    /** A row holder was bound to its item (onBind). */
    public void onViewBound(ViewHolderItem holder) {
    }

    /** A row view was attached to the window (onAttachedToWindow). */
    public void onViewAttached(ViewHolderItem holder) {
    }

    /** A row view was detached from the window (onDetachedFromWindow). */
    public void onViewDetached(ViewHolderItem holder) {
    }

    /** A row holder was recycled (onUnbind). */
    public void onViewRecycled(ViewHolderItem holder) {
    }
}
