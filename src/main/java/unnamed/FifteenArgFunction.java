package unnamed;

/**
 * A function of fifteen arguments; its callers only pass it on and check its type.
 */
public interface FifteenArgFunction extends Function1Base {
}
