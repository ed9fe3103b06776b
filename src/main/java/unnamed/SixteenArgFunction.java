package unnamed;

/**
 * A function of sixteen arguments; its callers only pass it on and check its type.
 */
public interface SixteenArgFunction extends Function1Base {
}
