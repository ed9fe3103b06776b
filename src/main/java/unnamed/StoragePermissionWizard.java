package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.YoStorageExtensionsKt;
import yo.lib.mp.model.landscape.saf.LandscapeStorage;
import yo.lib.mp.model.storage.YoStorage;

/**
 * Asks for storage access for landscapes, in a flow started on the main thread by start(mode). If
 * landscape storage is already initialised and the skip flag is off, the flow ends at once with
 * OK. Otherwise it shows a dialog whose text depends on the mode, with a Next button and cancel
 * handling. Every outcome is emitted through the result signal by finish. The fragment is held
 * weakly, so the wizard does not keep it alive.
 */
public final class StoragePermissionWizard {
    public final ActivityResultController listener;
    /**
     * Each call to finish emits once on this signal.
     */
    public final Signal result;
    public final WeakReference activityRef;
    public final ActionDispatcher3 callback;
    /**
     * start sets this before showDialog reads it. Reading it while unset throws an
     * uninitialised-property exception.
     */
    public LandscapeSaveMode mode;
    public AlertDialog dialog;
    /**
     * Starts true and becomes false when access already exists. When true, the dialog's checkbox
     * starts checked and has a listener attached.
     */
    public boolean showAgain;

    public StoragePermissionWizard(Fragment fragment, ActivityResultController activityResultController) {
        this.listener = activityResultController;
        this.result = new Signal(false);
        this.showAgain = true;
        this.activityRef = new WeakReference(fragment);
        this.callback = new ActionDispatcher3(this, 29);
    }

    public final void finish(WizardResult wizardResult) {
        MpLoggerKt.log("StoragePermissionWizard", "finish: showAgain=" + this.showAgain + ", result=" + wizardResult);
        this.result.emit(wizardResult);
    }

    public final void showDialog() {
        String title = Localizer.translate("Storage");
        String message;
        // Once the fragment is gone or detached, the activity is null and no dialog is shown.
        Fragment fragment = (Fragment) this.activityRef.get();
        FragmentActivity activity = fragment != null ? fragment.getActivity() : null;
        MemoryUtils.checkNotNull(activity, "Activity null");
        if (activity == null) {
            return;
        }
        LandscapeSaveMode mode2 = this.mode;
        if (mode2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mode");
            throw null;
        }
        // Ordinal 0 explains saving, 1 warns that landscapes could be lost, and 2 explains
        // restoring. Any other ordinal throws.
        int ordinal = mode2.ordinal();
        if (ordinal == 0) {
            message = Localizer.translate("YoWindow needs an access to the Storage to save the landscape.") + " " + Localizer.translate("Please grant a permission to access the Storage at the next step.");
        } else if (ordinal == 1) {
            message = Localizer.translate("The landscapes, that you have made, could be lost.") + " " + Localizer.translate("YoWindow needs an access to the Storage to preserve the landscapes.") + " " + Localizer.translate("Please grant a permission to access the Storage at the next step.");
        } else if (ordinal == 2) {
            message = Localizer.translate("YoWindow needs an access to the Storage to restore the landscapes.") + " " + Localizer.translate("Please grant a permission to access the Storage at the next step.");
        } else {
            Platform.throwNoWhenBranch();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(((CharSequence) message));
        builder.setTitle(title);
        builder.setIcon(2131230992);
        View view = View.inflate(activity, 2131558441, null);
        builder.setView(view);
        CheckBox checkBox = (CheckBox) view.findViewById(2131361926);
        LandscapeSaveMode mode3 = this.mode;
        if (mode3 != null) {
            // The checkbox is visible only in MIGRATION mode, but it is still set up whenever
            // showAgain is true.
            checkBox.setVisibility(mode3 == LandscapeSaveMode.MIGRATION ? View.VISIBLE : View.GONE);
            if (this.showAgain) {
                checkBox.setChecked(true);
                checkBox.setOnCheckedChangeListener(new SettingsCheckListener(1, this, checkBox));
                checkBox.setText(Localizer.translate("Remind Me Later"));
            }
            builder.setCancelable(true);
            builder.setPositiveButton(Localizer.translate("Next"), new DialogClickListener(this, 17));
            builder.setOnCancelListener(new CancelHandler(this, 10));
            // The dialog is kept in a field before it is shown, so other code can reach it later.
            AlertDialog dialog = builder.create();
            dialog.getClass();
            this.dialog = dialog;
            dialog.show();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mode");
        throw null;
    }

    public final void start(LandscapeSaveMode landscapeSaveMode) {
        landscapeSaveMode.getClass();
        // Must be called on the main thread, because the dialog is built on this thread.
        ArrayUtil.ensureMainThread();
        this.mode = landscapeSaveMode;
        MpLoggerKt.log("StoragePermissionWizard", "start: mode=" + landscapeSaveMode);
        LandscapeStorage landscapeStorage = YoStorageExtensionsKt.getLandscapeStorage(YoStorage.INSTANCE);
        // When skipStorageCheck is set, the dialog appears even if storage is already initialised.
        if (!ClockFlags.skipStorageCheck && landscapeStorage.isInitialized()) {
            MpLoggerKt.log("StoragePermissionWizard", "start: permissions already available");
            this.showAgain = false;
            this.finish(WizardResult.OK);
            return;
        }
        this.showDialog();
    }
}
