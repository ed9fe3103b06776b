package unnamed;

/**
 * A key (PairKey): compared and hashed by its own equals and hashCode.
 */
public interface Key {
}
