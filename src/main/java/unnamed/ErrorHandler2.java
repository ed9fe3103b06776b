/*
 * Acts as a coroutine exception handler that sends a failure to one of three targets, picked by
 * which constructor set the type. A download task gets an RsError and is finished with it; a
 * comment-ban view model gets an error OperationResult posted to its commenters state; a callback
 * pair has each of its callbacks notified. Each constructor registers the element under the same
 * exception-handler key, so in a coroutine context an instance of this handler takes that slot.
 */
package unnamed;

import rs.core.MpLoggerKt;
import rs.core.RsError;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ErrorHandler2 extends ContextElement2 implements CoroutineExceptionHandler {
    // Selects which target the handler reports to: 0 download task, 1 view model, 2 callback pair
    public final int type;
    public final Object target;

    public ErrorHandler2(FileDownloadTask2 task) {
        super(Constants2.EXCEPTION_HANDLER_KEY);
        this.type = 0;
        this.target = task;
    }

    public ErrorHandler2(CommentBanViewModel viewModel) {
        super(Constants2.EXCEPTION_HANDLER_KEY);
        this.type = 1;
        this.target = viewModel;
    }

    public ErrorHandler2(CallbackPair pair) {
        super(Constants2.EXCEPTION_HANDLER_KEY);
        this.type = 2;
        this.target = pair;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        switch (this.type) {
            case 0: {
                FileDownloadTask2 task = (FileDownloadTask2) this.target;
                String url = task.url;
                MpLoggerKt.p("HttpDownload", "onDownloadError(), error=" + th + ", uri=" + url);
                String localize = LocaleManager.translate("Network error");
                // The error code depends on connectivity at the moment of failure: "loadError"
                // with the translated "Network error" when a network is available, otherwise
                // "noConnection" with the translated "No connection". Both carry the task's own
                // error.
                RsError error = NetworkConnectivity.isNetworkAvailable() ? new RsError("loadError", localize, task.getError()) : new RsError("noConnection", LocaleManager.translate("No connection"), task.getError());
                // Keeps the failing url in the internal message for diagnostics, apart from the
                // translated user text.
                error.internalMessage = CommonHelpers.concat2("url=", task.url);
                // Hands the built error to the task, so the task decides how the download ends.
                task.errorFinish(error);
                break;
            }
            case 1: {
                th.printStackTrace();
                CommentBanViewModel viewModel = (CommentBanViewModel) this.target;
                // The user only sees a translated "Error"; the throwable itself goes to the stack
                // trace printed above.
                viewModel.getCommentersState().setValue(new OperationResult(null, LocaleManager.translate("Error"), 2));
                break;
            }
            // Reached for type 2, the only other value the constructors set.
            default: {
                th.printStackTrace();
                CallbackPair pair = (CallbackPair) this.target;
                ScopeInitializer first = pair.first;
                // Each half of the pair is null-checked on its own, so either may be missing; the
                // first callback receives false and the second receives null.
                if (first != null) {
                    first.invoke(false);
                }
                CommentsInputHandler second = pair.second;
                if (second != null) {
                    second.invoke(null);
                }
                break;
            }
        }
    }
}
