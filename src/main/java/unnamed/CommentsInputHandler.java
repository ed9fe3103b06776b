/*
 * Applies observed values to a FeedbackFragment's views; the kind code decides what invoke
 * receives and what it changes. Kinds 0 and 3 set send enablement from a Boolean, 1 disables the
 * send button, and 2 re-enables it and opens the keyboard on the editor. Kind 4 hands a sign-in
 * token to the view model, and any other kind reacts to an ActionState. Every read of an unset
 * send button, editor or view model goes through AppUtilsKt.throwUninitialized with that field's
 * name.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.YoModel;

public final class CommentsInputHandler
implements ScopeInitializer {
    public final int kind;
    public final FeedbackFragment fragment;

    public CommentsInputHandler(FeedbackFragment feedbackFragment, int kind) {
        this.kind = kind;
        this.fragment = feedbackFragment;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0: {
                FeedbackFragment feedbackFragment = this.fragment;
                Boolean enabled = (Boolean)object;
                // A null Boolean is ignored, so the send state stays as it was.
                if (enabled == null) break;
                feedbackFragment.setSendEnabled(enabled);
                break;
            }
            case 1: {
                FeedbackFragment feedbackFragment = this.fragment;
                View view = feedbackFragment.sendButton;
                if (view != null) {
                    view.setEnabled(false);
                    break;
                }
                AppUtilsKt.throwUninitialized("send");
                throw null;
            }
            case 2: {
                FeedbackFragment feedbackFragment = this.fragment;
                View view = feedbackFragment.sendButton;
                if (view == null) {
                    AppUtilsKt.throwUninitialized("send");
                    throw null;
                }
                view.setEnabled(true);
                // The editor takes focus before the soft keyboard is requested for it.
                view = feedbackFragment.editor;
                if (view == null) {
                    AppUtilsKt.throwUninitialized("editor");
                    throw null;
                }
                view.requestFocus();
                Context context = feedbackFragment.getContext();
                // Without a context, systemService stays null and the getClass null check throws.
                Object systemService = null;
                if (context != null) {
                    systemService = context.getSystemService("input_method");
                }
                systemService.getClass();
                InputMethodManager imm = (InputMethodManager)systemService;
                EditText editText = feedbackFragment.editor;
                if (editText == null) {
                    AppUtilsKt.throwUninitialized("editor");
                    throw null;
                }
                imm.showSoftInput((View)editText, 0);
                TextView textView = feedbackFragment.editor;
                if (textView != null) {
                    // A new EditorActionListener bound to the fragment is installed each time this
                    // kind runs.
                    textView.setOnEditorActionListener(new EditorActionListener(feedbackFragment));
                    break;
                }
                AppUtilsKt.throwUninitialized("editor");
                throw null;
            }
            case 3: {
                FeedbackFragment feedbackFragment = this.fragment;
                boolean value = ((Boolean)object).booleanValue();
                // The value is inverted: true disables sending and false enables it.
                feedbackFragment.setSendEnabled(!value);
                break;
            }
            case 4: {
                FeedbackFragment feedbackFragment = this.fragment;
                String string = (String)object;
                if (string == null) break;
                CommentsViewModel viewModel = feedbackFragment.viewModel;
                if (viewModel != null) {
                    // At most the first 10 characters are logged. A 14-character token logs 10
                    // characters plus " ...", and one shorter than 10 is logged whole.
                    String shortToken = string.length() < 10 ? string : "" + string.substring(0, 10) + " ...";
                    MpLoggerKt.d("CommentsViewModel", "onSignInSuccess: token=" + shortToken);
                    // The route is chosen in order. If the license manager reports this sign-in
                    // kind, a SignInWithTokenAction is posted to the main engine thread. Otherwise
                    // the first matching rule wins: the store-type match and SDK 34 or later call
                    // signInWithIdToken with their own callback tags.
                    if (YoModel.INSTANCE.getLicenseManager().isVkSignIn()) {
                        EngineLocator.main().post(new SignInWithTokenAction(viewModel, string, 0));
                        break;
                    }
                    if (StoreFeatures.storeType == StoreType.HUAWEI) {
                        viewModel.signInWithIdToken(string, "huawei_callback");
                        break;
                    }
                    if (Build.VERSION.SDK_INT >= 34) {
                        viewModel.signInWithIdToken(string, "google_callback");
                        break;
                    }
                    MpLoggerKt.p("CommentsViewModel", "signInWithGoogleToken");
                    // Older devices launch GoogleSignInCoroutine in a scope built from
                    // ErrorHandler and the main dispatcher.
                    ErrorHandler errorHandler = new ErrorHandler(viewModel, 8);
                    GoogleSignInCoroutine googleSignInCoroutine = new GoogleSignInCoroutine(viewModel, string, null);
                    CoroutineUtils.launchCoroutine(AbstractState.createScope(ViewBridge.combineContext(errorHandler, MainDispatcherLoader.MAIN_DISPATCHER)), null, googleSignInCoroutine, 3);
                    break;
                }
                AppUtilsKt.throwUninitialized("viewModel");
                throw null;
            }
            default: {
                FeedbackFragment feedbackFragment = this.fragment;
                ActionState signInState = (ActionState)object;
                signInState.getClass();
                View view;
                // Ordinal 1 disables the editor and ordinal 3 re-enables it. Every other state
                // re-enables it, clears its text and drops its focus.
                switch (signInState.ordinal()) {
                    case 1: {
                        view = feedbackFragment.editor;
                        if (view == null) {
                            AppUtilsKt.throwUninitialized("editor");
                            throw null;
                        }
                        view.setEnabled(false);
                        break;
                    }
                    case 3: {
                        view = feedbackFragment.editor;
                        if (view == null) {
                            AppUtilsKt.throwUninitialized("editor");
                            throw null;
                        }
                        view.setEnabled(true);
                        break;
                    }
                    default: {
                        view = feedbackFragment.editor;
                        if (view == null) {
                            AppUtilsKt.throwUninitialized("editor");
                            throw null;
                        }
                        view.setEnabled(true);
                        EditText editText = feedbackFragment.editor;
                        if (editText == null) {
                            AppUtilsKt.throwUninitialized("editor");
                            throw null;
                        }
                        editText.getText().clear();
                        view = feedbackFragment.editor;
                        if (view == null) {
                            AppUtilsKt.throwUninitialized("editor");
                            throw null;
                        }
                        view.clearFocus();
                    }
                }
            }
        }
        object = Unit.INSTANCE;
        return object;
    }
}
