package unnamed;

/**
 * Mutable width and height holder; as an animation frame, its position and duration on the
 * timeline (milliseconds).
 */
public abstract class SizeHolder {
    public int width;
    public int height;
    public int position;
    public int duration;
}
