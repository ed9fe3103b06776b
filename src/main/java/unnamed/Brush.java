package unnamed;

/**
 * What text or a shape is painted with where it is not one solid colour (Compose's Brush).
 */
public abstract class Brush {
}
