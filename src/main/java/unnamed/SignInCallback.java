package unnamed;

/**
 * Receives the ID token of a finished sign-in, or null when the sign-in gave none.
 */
public interface SignInCallback {
    void invoke(String token);
}
