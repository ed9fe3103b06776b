package unnamed;

/**
 * A drawable node of a vector image built from its description (ViewUtils2.appendGroupTree): a
 * path (VectorPathComponent) or a group (GroupComponent). invalidate marks it as changed since it
 * was last drawn.
 */
public abstract class VectorComponent {
    public boolean invalidated;

    public void invalidate() {
        this.invalidated = true;
    }
}
