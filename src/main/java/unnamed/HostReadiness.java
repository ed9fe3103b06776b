package unnamed;

/**
 * The app host as a Platform: ready once the host load task has finished, and actions wait for
 * that task (started on first use).
 */
public final class HostReadiness extends Platform {
    @Override
    public final boolean isComplete() {
        return AuthorLandscapeState.isLoadFinished();
    }

    @Override
    public final void runWhenFinished(Task2 action) {
        AuthorLandscapeState.runWhenFinished(action);
    }
}
