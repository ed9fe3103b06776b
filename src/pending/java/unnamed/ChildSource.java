package unnamed;

/**
 * An Element whose children can be read by index.
 */
public interface ChildSource extends Element {
   Element getChild(int index);
}
