package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * The buttons of the paid-feature dialog (PaidFeatureDialog.show): 0 "Try" starts the trial (the
 * dialog's info provider) and closes the dialog; 1 the video button starts the rewarded video
 * when one can be watched, else it acts as "Try"; 2 "Get Full Version" and 3 the image close the
 * dialog and run the show() callback (the purchase); 4 "Not now" runs onDismiss.
 */
public final class DialogActionClickListener implements View.OnClickListener {
    public final RewardedAdController host;
    public final AlertDialog dialog;
    public final int mode;

    public DialogActionClickListener(RewardedAdController host, AlertDialog dialog, int mode) {
        this.host = host;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        RewardedAdController host = this.host;
        switch (this.mode) {
            case 1:
                if (host.isAdAvailable()) {
                    host.adDialogBuilder.requestAd();
                    return;
                }
                // No video to watch: the button reads "Try"
            case 0: {
                host.dismissDialog();
                NoArgAction trial = host.infoProvider;
                if (trial != null) {
                    trial.invoke();
                }
                return;
            }
            case 2:
            case 3: {
                host.dismissDialog();
                NoArgAction purchase = host.callback;
                if (purchase != null) {
                    purchase.invoke();
                }
                return;
            }
            default: {
                NoArgAction notNow = host.onDismiss;
                if (notNow != null) {
                    notNow.invoke();
                }
            }
        }
    }
}
