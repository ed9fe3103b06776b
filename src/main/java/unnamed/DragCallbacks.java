package unnamed;

/**
 * The drag-and-drop manager role of a Compose owner view (Compose's DragAndDropManager), which
 * DragEventHandler takes: it keeps the root drag node and the set of interested targets
 * (dragTargets) that the owner's drag search reads. A type only: the tree reaches the handler's
 * fields directly.
 */
public interface DragCallbacks {
}
