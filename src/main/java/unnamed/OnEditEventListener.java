package unnamed;

/**
 * Marks the editor screen that DrawingView reports its edits to (the view calls the
 * EditorFragment behind it directly).
 */
public interface OnEditEventListener {
}
