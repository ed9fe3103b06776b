/*
 * Handles clicks for two buttons on the blocked-commenters screen, told apart by the action code
 * given at construction: 0 reloads the commenter list through the activity's view model, and any
 * other code acts like Back.
 */
package unnamed;

import android.view.View;

import yo.host.ui.options.comments.BlockedCommentersActivity;

public final class BlockedCommentersClickListener implements View.OnClickListener {
    public final int action;
    public final BlockedCommentersActivity activity;

    public BlockedCommentersClickListener(BlockedCommentersActivity blockedCommentersActivity, int i) {
        action = i;
        activity = blockedCommentersActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                CommentBanViewModel viewModel = activity.viewModel;
                // The view model is set up later by the activity; a click before that fails with
                // an uninitialized-property error.
                if (viewModel == null) {
                    AppUtilsKt.throwUninitializedProperty("viewModel");
                    throw null;
                }
                viewModel.loadCommenters();
                return;
            }
            default:
                activity.onBackPressed();
                return;
        }
    }
}
