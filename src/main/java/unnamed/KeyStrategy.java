package unnamed;

/**
 * The strategy part of a pair key (PairKey); keys compare their strategies by identity.
 */
public interface KeyStrategy {
}
