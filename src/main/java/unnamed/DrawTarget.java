package unnamed;

/**
 * A paint that a canvas draws with (Compose's Paint); PaintWrapper is the Android one.
 */
public interface DrawTarget {
}
