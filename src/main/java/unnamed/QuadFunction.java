package unnamed;

/**
 * A function of four arguments.
 */
public interface QuadFunction extends Function1Base {
   Object create(Object first, Object second, Object third, Object fourth);
}
