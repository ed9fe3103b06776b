package unnamed;

/**
 * Gives the size to load an image at; it may suspend until the size is known.
 */
public interface SizeProvider {
    Object size(Continuation2 continuation);
}
