package unnamed;

/**
 * Errors of image request parameters: cache keys from request parameters are not supported.
 */
public final class ParameterErrors {
    public static void unsupported() {
        throw new UnsupportedOperationException("Memory cache keys from request parameters are not supported.");
    }
}
