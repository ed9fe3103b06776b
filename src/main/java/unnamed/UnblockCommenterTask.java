package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The coroutine that the blocked commenters list launches when a row's unblock button is pressed
 * (BlockedCommentersCallback kind 1): it asks the comment server to unban the commenter with the
 * stored commenter token (CommentBanViewModel.unbanCommenter), then clears the row's progress
 * flag. When the server answers, the commenter leaves the list and the list listener is told the
 * row was removed; with no answer the row is only redrawn (ListEvent2 changed). A thrown error
 * goes to the launch's BlockedCommentersErrorHandler instead.
 */
public final class UnblockCommenterTask extends SuspendLambda implements BinaryFunction {
    public final BlockedCommenter commenter;
    public final CommentBanViewModel viewModel;
    public final int position;
    public int label;

    public UnblockCommenterTask(BlockedCommenter commenter, CommentBanViewModel viewModel, int position, Continuation2 completion, int label) {
        super(2, completion);
        this.commenter = commenter;
        this.viewModel = viewModel;
        this.position = position;
        this.label = label;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        return new UnblockCommenterTask(this.commenter, this.viewModel, this.position, completion, 0);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UnblockCommenterTask) create(scope, BaseContinuation.of((kotlin.coroutines.Continuation) completion))).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object answer;
        switch (this.label) {
            case 0: {
                ResultUtils.throwOnFailure(result);
                // The same stored token the list was loaded with (SuspendBlock's loadCommenters).
                String token = GarbageMonitor.getString("commenterToken");
                this.label = 1;
                answer = this.viewModel.unbanCommenter(token, this.commenter, this);
                if (answer == suspended) {
                    return suspended;
                }
                break;
            }
            case 1:
                ResultUtils.throwOnFailure(result);
                answer = result;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        this.commenter.inProgress = false;
        boolean unblocked = answer != null;
        if (unblocked) {
            // The adapter shows this very list (commentersState holds pendingCommenters).
            this.viewModel.getPendingCommenters().remove(this.commenter);
        }
        BlockedCommentersCallback listener = this.viewModel.getListener();
        if (listener != null) {
            listener.invoke(new ListEvent2(this.position, !unblocked, unblocked));
        }
        return UnitValue.INSTANCE;
    }
}
