package unnamed;

/**
 * Holds the zero that its users read before they start.
 */
public final class Mp3Extractor {
    public static final int ZERO = 0;
}
