package unnamed;

/**
 * Places the children of a column along its height (Compose's Arrangement.Vertical): given the
 * children's heights and the total height, it writes each child's top position into outPositions.
 */
public interface VerticalPlacer {
    void arrangeVertically(int[] sizes, int[] outPositions, int totalSize);
}
