/*
 * Runs one of two comment actions for a CommentsViewModel, with actionId choosing between them.
 * Case 0 signs in through the repository using the stored token, and any other id posts the stored
 * string as a comment. Signing in marks the view model as signing in and creates a load task for
 * the token. It then registers the repository's finish listener, records the task as the
 * repository's pending one, starts it, and finally adds the view model's result listener to the
 * same finish signal.
 */
package unnamed;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;

public final class SignInWithTokenAction implements NoArgAction {
    public final int actionId;
    public final CommentsViewModel viewModel;
    public final String commenterToken;

    public SignInWithTokenAction(CommentsViewModel viewModel, String commenterToken, int actionId) {
        this.actionId = actionId;
        this.viewModel = viewModel;
        this.commenterToken = commenterToken;
    }

    @Override
    public final Object invoke() {
        int actionId = this.actionId;
        UnitValue unitValue = UnitValue.INSTANCE;
        String commenterToken = this.commenterToken;
        CommentsViewModel viewModel = this.viewModel;
        switch (actionId) {
            case 0: {
                viewModel.getClass();
                MpLoggerKt.p("CommentsViewModel", "signInWithCommenterToken");
                // This must run on the main thread; isSigningIn turns true before the task exists,
                // so observers see the state at once.
                Threads.assertMainThread();
                viewModel.isSigningIn.setValue(Boolean.TRUE);
                CommentsRepository repository = viewModel.repository;
                repository.getClass();
                // The overlap check runs only when MpLogger's getRd is true; otherwise a second
                // call simply replaces pendingTask.
                if (MpLogger.INSTANCE.getRd() && repository.pendingTask != null) {
                    ThrowHelpers.throwIllegalState("Check failed.");
                    unitValue = null;
                }
                else {
                    LoadTask2 loadTask = new LoadTask2(commenterToken, 6);
                    SignalDispatcher onFinishSignal = loadTask.onFinishSignal;
                    ActionDispatcher5 finishListener = new ActionDispatcher5(repository, 5, loadTask, commenterToken);
                    onFinishSignal.getClass();
                    onFinishSignal.addListener(finishListener);
                    // pendingTask is set before start, so the overlap check above sees the running
                    // task.
                    repository.pendingTask = loadTask;
                    loadTask.start();
                    SignalDispatcher onFinishSignal2 = loadTask.onFinishSignal;
                    CallbackDispatcher4 resultListener = new CallbackDispatcher4(26, loadTask, viewModel);
                    onFinishSignal2.getClass();
                    onFinishSignal2.addListener(resultListener);
                }
                return unitValue;
            }
            default: {
                viewModel.postComment(commenterToken);
                return unitValue;
            }
        }
    }
}
