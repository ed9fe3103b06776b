package unnamed;

/**
 * Something that is shut down when the app no longer needs it.
 */
public interface Shutdownable {
    void shutdown();
}
