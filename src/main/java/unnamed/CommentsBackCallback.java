/*
 * Passes a back press to the host fragment's comments view model by calling its handleBack.
 */
package unnamed;

public final class CommentsBackCallback implements BackPressListener {
    public final LandscapeCardFragment host;

    public CommentsBackCallback(LandscapeCardFragment landscapeCardFragment) {
        this.host = landscapeCardFragment;
    }

    @Override
    public void onBack() {
        CommentsViewModel commentsViewModel = this.host.commentsViewModel;
        // The field is read when back is pressed. If it is still null, throwUninitialized reports
        // "commentsViewModel" and handleBack is not called.
        if (commentsViewModel == null) {
            AppUtilsKt.throwUninitialized("commentsViewModel");
            throw null;
        }
        commentsViewModel.handleBack();
    }
}
