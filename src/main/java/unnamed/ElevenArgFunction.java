package unnamed;

/**
 * A function of eleven arguments; its callers only pass it on and check its type.
 */
public interface ElevenArgFunction extends Function1Base {
}
