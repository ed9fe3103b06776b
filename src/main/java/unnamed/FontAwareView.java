/*
 * Platform whose completion check and finish callbacks are both delegated to the landscape author
 * state singleton; the superclass receives 0.
 */
package unnamed;

public final class FontAwareView extends Platform {

    @Override
    public final boolean isComplete() {
        AuthorLandscapeState authorLandscapeState = AuthorLandscapeState.INSTANCE;
        return AuthorLandscapeState.isLoadFinished();
    }

    @Override
    public final void runWhenFinished(Task2 task2) {
        AuthorLandscapeState authorLandscapeState = AuthorLandscapeState.INSTANCE;
        AuthorLandscapeState.runWhenFinished(task2);
    }

    public FontAwareView() {
        super(0);
    }
}
