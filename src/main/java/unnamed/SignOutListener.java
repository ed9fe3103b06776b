package unnamed;

/**
 * Told when a sign-out with the store's sign-in client finished.
 */
public interface SignOutListener {
    void onSignedOut();
}
