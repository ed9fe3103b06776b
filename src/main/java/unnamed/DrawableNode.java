package unnamed;

/**
 * A node that draws itself in a drawing scope.
 */
public interface DrawableNode {
    void onDraw(DrawingScope scope);
}
