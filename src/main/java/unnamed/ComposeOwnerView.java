package unnamed;

/**
 * The view that owns a tree of layout nodes (Compose's Owner, AndroidComposeView), as the focus
 * code reads it: the owner hands out its focus owner.
 */
public interface ComposeOwnerView {
    Object getFocusOwner();
}
