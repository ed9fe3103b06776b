/*
 * Gates dialog creation on the host activity being ready. Subclasses supply buildDialog, which
 * runs only when the activity is ready. A dialog created while the activity is not ready is
 * dismissed as soon as it starts.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import rs.core.MpLoggerKt;

public abstract class BaseDialogFragment extends DialogFragment {
    public final String logTag = getClass().getSimpleName();

    public abstract Dialog buildDialog();

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // Ready means an activity is attached and, if it is a BaseActivity, its isTaskReady()
        // returns true; any other activity type counts as ready.
        boolean isTaskReady;
        FragmentActivity activity = getActivity();
        if (activity == null) {
            isTaskReady = false;
        } else if (activity instanceof BaseActivity) {
            isTaskReady = ((BaseActivity) activity).isTaskReady();
        } else {
            isTaskReady = true;
        }
        String str = this.logTag;
        String str2 = "onCreateDialog: ready=" + isTaskReady;
        MpLoggerKt.log(str, str2);
        if (!isTaskReady) {
            // The default DialogFragment dialog stands in here; onStart applies the same readiness
            // test and dismisses it.
            return super.onCreateDialog(bundle);
        }
        return buildDialog();
    }

    @Override
    public final void onStart() {
        super.onStart();
        FragmentActivity activity = getActivity();
        boolean z = true;
        if (activity != null) {
            if (activity instanceof BaseActivity) {
                if (((BaseActivity) activity).isTaskReady()) {
                    z = false;
                }
            } else {
                z = false;
            }
        }
        if (z) {
            dismiss();
        }
    }
}
