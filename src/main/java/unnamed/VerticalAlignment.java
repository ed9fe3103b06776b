package unnamed;

/**
 * Places a child of the given height vertically in a space (Compose's Alignment.Vertical): the
 * offset of the child's top edge.
 */
public interface VerticalAlignment extends androidx.compose.ui.Alignment.Vertical {
    int align(int size, int space);
}
