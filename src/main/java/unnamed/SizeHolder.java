package unnamed;

/**
 * Mutable width and height holder.
 */
public abstract class SizeHolder {
    public int width;
    public int height;
}
