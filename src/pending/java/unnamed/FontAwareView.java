package unnamed;

public final class FontAwareView extends ReadyStateBase {

    @Override
    public final boolean isFontReady() {
        AuthorLandscapeState authorLandscapeState = AuthorLandscapeState.INSTANCE;
        return AuthorLandscapeState.isLoadFinished();
    }

    @Override
    public final void applyFont(Task2 task2) {
        AuthorLandscapeState authorLandscapeState = AuthorLandscapeState.INSTANCE;
        AuthorLandscapeState.runWhenFinished(task2);
    }

    public FontAwareView() {
        super(0);
    }
}
