/*
 * Routes a dialog's cancel event to one of many cancel steps, chosen by kind, with target as the
 * object that step works on. Each case casts target to the type it expects, then invokes a stored
 * callback, finishes a view model, dismisses a dialog, finishes an activity, cancels a load task
 * or sets a flag. kind must match target's type, or onCancel throws ClassCastException. Any kind
 * outside 0–11 treats target as a CancelCallback.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.widget.CheckBox;

import com.google.firebase.appdistribution.impl.InstallActivity;

import rs.core.MpLoggerKt;

import yo.app.AppController;
import yo.host.ui.alarm.RingtonePickerActivity;
import yo.lib.mp.model.ad.RewardedVideoResult;
import yo.lib.mp.model.ad.RewardedVideoWithFallbackViewModel;

public final class CancelHandler implements DialogInterface.OnCancelListener {
    public final Object target;
    public final int kind;

    /**
     * The controller is ignored. This form fixes kind 3, so cancelling schedules the sale offer
     * only when the box is checked.
     */
    public CancelHandler(AppController controller, CheckBox checkBox) {
        this.kind = 3;
        this.target = checkBox;
    }

    public CancelHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Kind 0 fires onTimeout only while the dialog is not enabled, and skips a null
                // callback.
                NewFeatureDialog newFeatureDialog = (NewFeatureDialog) obj;
                if (!newFeatureDialog.isEnabled) {
                    NoArgAction noArgAction = newFeatureDialog.onTimeout;
                    if (noArgAction != null) {
                        noArgAction.invoke();
                    }
                    break;
                }
                break;
            case 1:
                DeferredAction5 deferredAction5 = ((RewardedAdController) obj).dismissAction;
                if (deferredAction5 != null) {
                    deferredAction5.invoke();
                }
                break;
            case 2:
                RewardedVideoWithFallbackViewModel rewardedVideoWithFallbackViewModel = ((RewardedVideoDialog) obj).viewModel;
                // The view model receives a result with code 6 before it is cancelled.
                rewardedVideoWithFallbackViewModel.finish(new RewardedVideoResult(6));
                rewardedVideoWithFallbackViewModel.cancel();
                break;
            case 3:
                if (((CheckBox) obj).isChecked()) {
                    AppSettings.scheduleOffer("sale");
                }
                break;
            case 4:
                ((ProgressDialogHolder) obj).progressDialog.dismiss();
                break;
            case 5:
                CardFragmentActions cardFragmentActions = (CardFragmentActions) ((MultiPanelController) obj).helper;
                if (cardFragmentActions != null) {
                    cardFragmentActions.invoke();
                }
                break;
            case 6:
                InstallActivity.f((InstallActivity) obj, dialogInterface);
                break;
            case 7:
                PendingDialog pendingDialog = (PendingDialog) obj;
                // doCancel runs only while dismissed is false, so a dialog already marked
                // dismissed is left alone.
                if (!pendingDialog.dismissed) {
                    pendingDialog.doCancel();
                    break;
                }
                break;
            case 8:
                BaseActivity baseActivity = (RingtonePickerActivity) obj;
                Uri uri = RingtonePickerActivity.ringtoneUri;
                // The dialog is dismissed before its activity finishes.
                dialogInterface.dismiss();
                baseActivity.finish();
                break;
            case 9:
                // When no load task is set, kind 9 does nothing.
                Task4 task4 = ((ScreenshotSharer) obj).loadTask;
                if (task4 != null) {
                    task4.cancel();
                    break;
                }
                break;
            case 10:
                StoragePermissionWizard storagePermissionWizard = (StoragePermissionWizard) obj;
                MpLoggerKt.p("StoragePermissionWizard", "cancel");
                Dialog dialog = storagePermissionWizard.dialog;
                // A null dialog raises an error through throwUninitialized instead of cancelling.
                // Otherwise the dialog is cancelled and the wizard finishes as CANCELLED.
                if (dialog == null) {
                    AppUtilsKt.throwUninitialized("dialog");
                    throw null;
                }
                dialog.cancel();
                storagePermissionWizard.finish(WizardResult.CANCELLED);
                break;
            case 11:
                ((WeatherProviderFragment) obj).askForecastEnabled = true;
                break;
            default:
                ((CancelCallback) obj).onCancel();
                break;
        }
    }
}
