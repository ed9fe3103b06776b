/*
 * Coroutine exception handler for the comments view model. The kind given at construction picks
 * which owner state to reset or which callback to notify. Every kind prints the stack trace.
 * Several kinds then show a short translated "Error" toast, but only when the owner has an
 * activity callback whose target is a FragmentActivity.
 */
package unnamed;

import android.widget.Toast;
import kotlin.coroutines.CoroutineContext;

public final class ErrorHandler extends ContextElement2 implements CoroutineErrorHandler {
    public final CommentsViewModel owner;
    public final int kind;
    
    public ErrorHandler(CommentsViewModel owner, int i) {
        // Registers under the coroutine exception handler key, so the coroutine context uses this
        // element for uncaught failures.
        super(Constants2.EXCEPTION_HANDLER_KEY);
        this.kind = i;
        this.owner = owner;
    }
    
    @Override
    public final void handleException(CoroutineContext context, Throwable e) {
        var kind = this.kind;
        // Passed as ERROR to the post-result and load-result callbacks in kinds 6 and 7.
        ActionState severity = ActionState.ERROR;
        var owner = this.owner;
        switch (kind) {
            // Kinds 0 and 8 only clear progress and busy, with no toast.
            case 0:
                e.printStackTrace();
                ObservableValue2 value2 = owner.progressVisible;
                Boolean bool = Boolean.FALSE;
                value2.setValue(bool);
                owner.busy.setValue(bool);
                return;
            case 1:
                e.printStackTrace();
                // Kinds 1 and 5 hand the view model an empty CommentsResult (its error state)
                // instead of showing a toast.
                owner.onLoadResult(new CommentsResult(null, null));
                return;
            // Kinds 2 and 3 clear progress, then toast if an activity is attached.
            case 2:
                e.printStackTrace();
                owner.progressVisible.setValue(Boolean.FALSE);
                CallbackDispatcher5 dispatcher5 = owner.activityCallback;
                if (dispatcher5 != null) {
                    String str = LocaleManager.translate("Error");
                    Toast.makeText((androidx.fragment.app.FragmentActivity) dispatcher5.target, str, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            case 3:
                e.printStackTrace();
                owner.progressVisible.setValue(Boolean.FALSE);
                CallbackDispatcher5 dispatcher52 = owner.activityCallback;
                if (dispatcher52 != null) {
                    String str2 = LocaleManager.translate("Error");
                    Toast.makeText((androidx.fragment.app.FragmentActivity) dispatcher52.target, str2, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            // Kind 4 only shows the toast and leaves progress and busy unchanged, as does any kind
            // outside 0–9.
            case 4:
                e.printStackTrace();
                CallbackDispatcher5 dispatcher53 = owner.activityCallback;
                if (dispatcher53 != null) {
                    String str3 = LocaleManager.translate("Error");
                    Toast.makeText((androidx.fragment.app.FragmentActivity) dispatcher53.target, str3, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            case 5:
                e.printStackTrace();
                owner.onLoadResult(new CommentsResult(null, null));
                return;
            // Kind 6 also makes the error view visible and reports ERROR to onPostResult when it
            // is set.
            case 6:
                e.printStackTrace();
                owner.progressVisible.setValue(Boolean.FALSE);
                owner.errorVisible.setValue(Boolean.TRUE);
                CommentsInputHandler inputHandler = owner.onPostResult;
                if (inputHandler != null) {
                    inputHandler.invoke(severity);
                }
                CallbackDispatcher5 dispatcher54 = owner.activityCallback;
                if (dispatcher54 != null) {
                    String str4 = LocaleManager.translate("Error");
                    Toast.makeText((androidx.fragment.app.FragmentActivity) dispatcher54.target, str4, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            case 7:
                e.printStackTrace();
                // Here onLoadResult is the field holding a callback, not the method called in
                // kinds 1 and 5, and it may be null.
                SwitchLambda eventLambda = owner.onLoadResult;
                if (eventLambda != null) {
                    eventLambda.invoke(severity);
                }
                CallbackDispatcher5 dispatcher55 = owner.activityCallback;
                if (dispatcher55 != null) {
                    String str5 = LocaleManager.translate("Error");
                    Toast.makeText((androidx.fragment.app.FragmentActivity) dispatcher55.target, str5, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            case 8:
                e.printStackTrace();
                ObservableValue2 m2 = owner.progressVisible;
                Boolean bool2 = Boolean.FALSE;
                m2.setValue(bool2);
                owner.busy.setValue(bool2);
                return;
            // Kind 9 also resets loadingState in addition to what kinds 0 and 8 do.
            case 9:
                e.printStackTrace();
                ObservableValue2 value22 = owner.progressVisible;
                Boolean bool22 = Boolean.FALSE;
                value22.setValue(bool22);
                owner.busy.setValue(bool22);
                owner.loadingState.reset();
                CallbackDispatcher5 dispatcher56 = owner.activityCallback;
                if (dispatcher56 != null) {
                    String str6 = LocaleManager.translate("Error");
                    Toast.makeText((androidx.fragment.app.FragmentActivity) dispatcher56.target, str6, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            default:
                e.printStackTrace();
                CallbackDispatcher5 dispatcher57 = owner.activityCallback;
                if (dispatcher57 != null) {
                    String str7 = LocaleManager.translate("Error");
                    Toast.makeText((androidx.fragment.app.FragmentActivity) dispatcher57.target, str7, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
        }
    }
}
