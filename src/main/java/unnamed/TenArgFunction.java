package unnamed;

/**
 * A function of ten arguments; its callers only pass it on and check its type.
 */
public interface TenArgFunction extends Function1Base {
}
