/*
 * Routes one dialog dismissal to a target whose type is chosen by kind. Each case casts the target
 * to its expected type, so a kind paired with the wrong object throws ClassCastException. Most
 * cases call back, clear stored references, or finish an activity. Kinds outside 0 to 14 take the
 * default case.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import rs.core.MpLoggerKt;

public final class DismissDispatcher implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public DismissDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        int variant = this.kind;
        Object receiver = this.target;
        switch (variant) {
            case 0:
                ((UpdateSession) receiver).onDismissed();
                break;
            case 1:
                ((DialogController) receiver).onDismissed();
                break;
            case 2:
                // In cases 2, 3 and 8 a missing callback means the dismissal has no effect.
                DismissCallbackDialog callbackDialog = (DismissCallbackDialog) receiver;
                ScopeInitializer scopeInitializer = callbackDialog.onDismiss;
                if (scopeInitializer != null) {
                    scopeInitializer.invoke(callbackDialog);
                    break;
                }
                break;
            case 3:
                ItemPickerDialog landscapeDialog = (ItemPickerDialog) receiver;
                LandscapeDialogCallback landscapeDialogCallback = landscapeDialog.onDismiss;
                if (landscapeDialogCallback != null) {
                    landscapeDialogCallback.invoke(landscapeDialog);
                    break;
                }
                break;
            case 4:
                NewFeatureDialog newFeatureDialog = (NewFeatureDialog) receiver;
                // onHide runs only when the dialog is not enabled, and only if it is set.
                if (!newFeatureDialog.isEnabled) {
                    NoArgAction p = newFeatureDialog.onHide;
                    if (p != null) {
                        p.invoke();
                        break;
                    }
                }
                break;
            case 5:
                // The ad dialog is unbound and the reference is cleared even when it was null. The
                // completion signal then fires with a null payload.
                RewardedAdController rewardedAdController = (RewardedAdController) receiver;
                RewardedVideoDialog rewardedVideoDialog = rewardedAdController.adDialogBuilder;
                if (rewardedVideoDialog != null) {
                    rewardedVideoDialog.unbind();
                }
                rewardedAdController.adDialogBuilder = null;
                rewardedAdController.completionSignal.dispatch(null);
                break;
            case 6:
                // The popup host's owner must be a MainFragment for this cast to work.
                MainFragment mainFragment = (MainFragment) ((PopupHost) receiver).owner;
                mainFragment.onAfterNativePopupClosed2();
                break;
            case 7:
                ((HelpDialogController) receiver).dismissSignal.dispatch(null);
                break;
            case 8:
                DeferredAction5 deferredAction5 = (DeferredAction5) ((MultiPanelController) receiver).holder;
                if (deferredAction5 != null) {
                    deferredAction5.invoke();
                    break;
                }
                break;
            case 9:
                // The fragment's dialog is cleared before the view model's show flag is set to
                // false. A view model that was never set throws through throwUninitialized.
                LandscapeCardFragment landscapeCardFragment = (LandscapeCardFragment) receiver;
                landscapeCardFragment.dialog = null;
                LandscapeCardViewModel landscapeCardViewModel = landscapeCardFragment.viewModel;
                if (landscapeCardViewModel == null) {
                    AppUtilsKt.throwUninitialized("viewModel");
                    throw null;
                }
                landscapeCardViewModel.getGeoBindingViewModel().getShow().setValue(false);
                break;
            case 10:
                ((PaymentReturnGuide) receiver).onDismissed();
                break;
            case 11:
                BaseYoActivity dialogHostActivity = (BaseYoActivity) receiver;
                dialogHostActivity.finish();
                break;
            case 12:
                // The feature is marked as seen only if the dialog stayed up for more than 2000
                // ms. A dialog shown at t and dismissed at t+1500 leaves it unmarked, while one
                // dismissed at t+2500 marks it.
                if (System.currentTimeMillis() - ((ScreenSaverPromptDialog) receiver).shownAt > 2000) {
                    AppSettings.markFeatureSeen("setAsScreenSaver");
                    break;
                }
                break;
            case 13:
                Scene scene = (Scene) receiver;
                MpLoggerKt.p("UnlockDialog", "dismiss");
                // The pending action runs once, and then both it and the dialog are cleared, so a
                // later dismissal does not run it again.
                ControllerAction controllerAction = (ControllerAction) scene.dismissAction;
                if (controllerAction != null) {
                    controllerAction.invoke();
                }
                scene.dismissAction = null;
                scene.dialog = null;
                break;
            case 14:
                FragmentActivity fragmentActivity = (FragmentActivity) receiver;
                fragmentActivity.finish();
                break;
            // Kinds 11, 14 and the default all finish an activity, each cast to a different
            // activity type.
            default:
                BaseActivity baseActivity = (BaseActivity) receiver;
                baseActivity.finish();
                break;
        }
    }
}
