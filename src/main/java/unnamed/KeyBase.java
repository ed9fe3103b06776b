package unnamed;

/**
 * The result of an image fetch: a drawable (DrawableKey) or a source to decode.
 */
public abstract class KeyBase {
}
