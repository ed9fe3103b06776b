package unnamed;

/**
 * A test on a pair of values (ListUtils' never-equal policy answers it).
 */
public interface PairPredicate {
    boolean neverEquals(Object first, Object second);
}
