package unnamed;

/**
 * The Retry tap on the landscape card's comments footer (its error row): loads the comments
 * again through the card's comments view model.
 */
public final class ItemCallbacks implements ErrorViewListener {
    public final LandscapeCardFragment fragment;

    public ItemCallbacks(LandscapeCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick() {
        CommentsViewModel viewModel = this.fragment.commentsViewModel;
        if (viewModel == null) {
            KotlinHelpers.throwUninitialized("commentsViewModel");
            throw null;
        }
        viewModel.loadMore();
    }
}
