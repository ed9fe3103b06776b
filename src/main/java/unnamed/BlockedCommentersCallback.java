/*
 * Drives the blocked-commenters screen through one callback type that plays one of four roles,
 * chosen by the caseId given at construction. Case 0 renders an operation result by toggling the
 * progress, retry and list views and filling the adapter. Case 1 marks the commenter at a position
 * as in progress and launches an unblock task in the view model's scope. Case 2 applies a list
 * change or removal to the adapter, and any other id sets the activity title. Each case casts p to
 * its own type, so callers must pass the argument that matches the id.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import yo.app.R;
import yo.host.ui.options.comments.BlockedCommentersActivity;
import yo.ui.view.ProgressView;

public final class BlockedCommentersCallback implements ScopeInitializer {
    public final BlockedCommentersActivity activity;
    public final int caseId;

    public BlockedCommentersCallback(BlockedCommentersActivity blockedCommentersActivity, int i) {
        this.caseId = i;
        this.activity = blockedCommentersActivity;
    }

    @Override
    public final Object invoke(Object p) {
        VoidResult unit = VoidResult.INSTANCE;
        int role = this.caseId;
        BlockedCommentersActivity activity = this.activity;
        switch (role) {
            case 0: {
                OperationResult operationResult = (OperationResult) p;
                int marker = BlockedCommentersActivity.initMarker;
                if (operationResult != null) {
                    Object data = operationResult.data;
                    int state = operationResult.state;
                    View progressView = activity.findViewById(R.id.progress);
                    progressView.getClass();
                    // The progress view is visible exactly when isSuccess() reports true, which is
                    // also the branch below that sets its "Please wait..." text.
                    LayoutInflaters.setVisible((ProgressView) progressView, operationResult.isSuccess());
                    View retryView = activity.findViewById(R.id.retry);
                    retryView.getClass();
                    // The retry section shows only for state 2.
                    LayoutInflaters.setVisible(retryView, state == 2);
                    View listView = activity.findViewById(R.id.list);
                    listView.getClass();
                    boolean z = false;
                    // The list shows only for state 0 with non-null data. For example, state 0
                    // with null data hides the list and later returns at the state check without
                    // touching the adapter.
                    if (state == 0 && data != null) {
                        z = true;
                    }
                    LayoutInflaters.setVisible((RecyclerView) listView, z);
                    // The branches are checked in order and only one runs: isSuccess first, then
                    // state 2, then state 0 with data.
                    if (operationResult.isSuccess()) {
                        ((ProgressView) activity.findViewById(R.id.progress)).setText(Localizer.translate("Please wait..."));
                        return unit;
                    }
                    if (state == 2) {
                        View viewFindViewById = activity.findViewById(R.id.retry).findViewById(R.id.message);
                        viewFindViewById.getClass();
                        String error = operationResult.error;
                        ((TextView) viewFindViewById).setText(error == null ? Localizer.translate("Error") : error);
                        activity.findViewById(R.id.retry).findViewById(R.id.button).getClass();
                        ((Button) activity.findViewById(R.id.retry).findViewById(R.id.button)).setText(Localizer.translate("Retry"));
                        activity.findViewById(R.id.retry).findViewById(R.id.button).getClass();
                        ((Button) activity.findViewById(R.id.retry).findViewById(R.id.button)).setOnClickListener(new BlockedCommentersClickListener(activity, 0));
                        return unit;
                    }
                    // Any other state, or state 0 without data, keeps the visibility set above and
                    // leaves the adapter unchanged.
                    if (state != 0 || data == null) {
                        return unit;
                    }
                    if (data != null) {
                        // The whole item list is replaced, so a full notifyDataSetChanged is used
                        // instead of per-item updates.
                        activity.getCommentersAdapter().items = (List) data;
                        activity.getCommentersAdapter().notifyDataSetChanged();
                        return unit;
                    }
                    Failures.illegalState("Required value was null.");
                } else {
                    // A null result reports a required-value failure and ends with a null return
                    // instead of VoidResult.
                    Failures.illegalState("Required value was null.");
                }
                return null;
            }
            case 1: {
                // Here p is the adapter position of the commenter to unblock, and the same index
                // is used for the pending list and the adapter row.
                int i2 = (Integer) p;
                CommentBanViewModel commentBanViewModel = activity.viewModel;
                // The activity's viewModel must be set before this role runs; otherwise
                // throwUninitialized is called.
                if (commentBanViewModel == null) {
                    RuntimeHelpers.throwUninitialized("viewModel");
                    throw null;
                }
                BlockedCommenter blockedCommenter = commentBanViewModel.getPendingCommenters().get(i2);
                // The flag is set and only that row is refreshed before the asynchronous work
                // starts. With no listener registered, no redraw happens.
                blockedCommenter.inProgress = true;
                BlockedCommentersCallback blockedCommentersCallback = commentBanViewModel.getListener();
                if (blockedCommentersCallback != null) {
                    blockedCommentersCallback.activity.getCommentersAdapter().notifyItemChanged(i2);
                }
                // The error handler gets the same commenter, model and position as the task. It is
                // combined with the main dispatcher into the context, so the task runs on the main
                // dispatcher inside the view model's scope.
                BlockedCommentersErrorHandler blockedCommentersErrorHandler = new BlockedCommentersErrorHandler(blockedCommenter, commentBanViewModel, i2);
                ScopeHandle scopeHandle = (ScopeHandle) ViewModelScope.of(commentBanViewModel);
                DispatchersIO ioDispatcher = IoDispatcher.DEFAULT;
                MainDispatcher mainDispatcher = MainDispatcherHolder.dispatcher;
                mainDispatcher.getClass();
                RuntimeHelpers.launchCoroutine(scopeHandle, ViewBridge.combineContext(mainDispatcher, blockedCommentersErrorHandler), new UnblockCommenterTask(blockedCommenter, commentBanViewModel, i2, null, 0), 2);
                return unit;
            }
            case 2: {
                ListEvent2 listEvent2 = (ListEvent2) p;
                int marker = BlockedCommentersActivity.initMarker;
                listEvent2.getClass();
                int position = listEvent2.position;
                // changed takes precedence over removed. If neither flag is set, the adapter is
                // not notified.
                if (listEvent2.changed) {
                    activity.getCommentersAdapter().notifyItemChanged(position);
                } else if (listEvent2.removed) {
                    activity.getCommentersAdapter().notifyItemRemoved(position);
                }
                return unit;
            }
            default: {
                String title = (String) p;
                int marker = BlockedCommentersActivity.initMarker;
                // Here p must be a non-null String; getClass throws on null before the title is
                // set.
                title.getClass();
                activity.setTitle(title);
                return unit;
            }
        }
    }
}
