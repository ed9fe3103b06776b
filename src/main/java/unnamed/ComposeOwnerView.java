package unnamed;

/**
 * The view that owns a tree of layout nodes (Compose's Owner, AndroidComposeView), as the focus
 * code reads it: the owner hands out its focus owner.
 */
public interface ComposeOwnerView {
    Object getFocusOwner();

    /** The owner's drag-and-drop manager, which listens to the view's drag events. */
    android.view.View.OnDragListener getDragAndDropManager();
}
