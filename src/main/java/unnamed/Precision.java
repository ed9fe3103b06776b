package unnamed;

/**
 * The one value of a request option that never differs between requests.
 */
public final class Precision {
    public static final Precision INSTANCE = new Precision();
}
