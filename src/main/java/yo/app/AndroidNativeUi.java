package yo.app;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import unnamed.AlertBuilder;
import unnamed.AndroidWindow;
import unnamed.DialogButton;
import unnamed.DialogResult;
import unnamed.NewFeatureDialog;
import unnamed.WaitDialog;

/**
 * The native UI of an Android window: Android dialogs, alerts and toasts shown over the window's
 * activity.
 */
public abstract class AndroidNativeUi extends YoApp implements AppHolder {
    public final AndroidWindow androidWindow;
    public WaitDialog waitDialog;

    public AndroidNativeUi(AndroidWindow window) {
        super(window);
        this.androidWindow = window;
    }

    @Override
    public final AndroidWindow getMainController() {
        return this.androidWindow;
    }

    @Override
    public final WaitDialog createWaitDialog() {
        WaitDialog dialog = new WaitDialog(this.androidWindow.requireActivity2());
        this.waitDialog = dialog;
        return dialog;
    }

    @Override
    public final AlertBuilder createAlert() {
        return new AndroidAlert(this.androidWindow.requireActivity2());
    }

    @Override
    public final void showText(String text) {
        new Handler(Looper.getMainLooper()).post(new ToastAction(this.androidWindow.context, text));
    }

    /** Closes the wait dialog that is shown, if any. */
    @Override
    public final void dismiss() {
        WaitDialog dialog = this.waitDialog;
        if (dialog != null) {
            dialog.dismiss();
            this.waitDialog = null;
        }
    }

    @Override
    /** The window's activity: the Android context that the host's dialogs are shown with. */
    public final android.content.Context getHostContext() {
        return this.androidWindow.requireActivity2();
    }

    /** Applies an orientation code (ActivityInfo.SCREEN_ORIENTATION_*) to the window's activity. */
    @Override
    public final void applyCode(int code) {
        this.androidWindow.requireActivity2().setRequestedOrientation(code);
    }

    /** True when the three texts name the same value (the one given, the stored and the typed). */
    @Override
    public final boolean verify(String first, String second, String third) {
        return first != null && first.equals(second) && first.equals(third);
    }

    @Override
    public final NewFeatureDialog getNewFeatureDialog() {
        return new NewFeatureDialog(this.androidWindow.requireActivity2());
    }

    public static final class ToastAction implements Runnable {
        public final Context context;
        public final String text;

        public ToastAction(Context context, String text) {
            this.context = context;
            this.text = text;
        }

        @Override
        public final void run() {
            Toast.makeText(this.context, this.text, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * An engine alert shown as an AlertDialog on the main thread; onResult gets the pressed button
     * (none when the alert is cancelled).
     */
    public static final class AndroidAlert extends AlertBuilder implements Runnable, DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
        public final Context context;

        public AndroidAlert(Context context) {
            this.context = context;
        }

        @Override
        public final void show() {
            new Handler(Looper.getMainLooper()).post(this);
        }

        @Override
        public final void run() {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
            builder.setTitle(this.title);
            builder.setMessage(this.message);
            if (this.positiveButton != null) {
                builder.setPositiveButton(this.positiveButton.label, this);
            }
            if (this.negativeButton != null) {
                builder.setNegativeButton(this.negativeButton.label, this);
            }
            builder.setOnCancelListener(this);
            builder.create().show();
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            DialogButton button = which == DialogInterface.BUTTON_POSITIVE ? this.positiveButton : this.negativeButton;
            if (button != null && button.action != null) {
                button.action.invoke();
            }
            if (this.onResult != null) {
                this.onResult.invoke(new DialogResult(button));
            }
        }

        @Override
        public final void onCancel(DialogInterface dialog) {
            if (this.onResult != null) {
                this.onResult.invoke(new DialogResult(null));
            }
        }
    }
}
