package unnamed;

/**
 * The owner of a layout tree while its nodes are attached (Compose's Owner); HostView is one.
 */
public interface NodeOwner {
    /**
     * The observer of the state that the owner's nodes read (Compose's Owner.snapshotObserver).
     */
    OwnerSnapshotObserver getSnapshotObserver();

    /**
     * A coordinator's layer changed its clipping or its clipped shape, so what it hides changed.
     */
    void onLayerChanged();
}
