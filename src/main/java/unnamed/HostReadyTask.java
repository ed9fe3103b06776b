package unnamed;

/**
 * Posted on the main thread at the end of the host's start-up: marks the host ready.
 */
public final class HostReadyTask implements Task2 {
    @Override
    public final void run() {
        AuthorLandscapeState.isReady = true;
    }
}
