package unnamed;

/**
 * A Task4 whose start step does no work.
 */
public final class NoOpStarter extends Task4 {
    @Override
    public final void doStart() {
        // Nothing to start.
    }
}
