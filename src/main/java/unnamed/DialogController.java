/*
 * Runs one of several guide steps, chosen by the mode fixed at construction, and undoes it when
 * the step finishes. launch() does the step's work and onFinished() cleans up; both switch on mode
 * and share dialogRef, whose type depends on the mode. For mode 0 it holds a Dialog set by launch,
 * for mode 1 the FlexibleUpdateGuide given to the constructor, and for mode 2 an ActionTask3. For
 * modes above 2 it holds the NewFeatureDialog set by launch. A mode-2 controller also registers
 * itself in the static instance field until it finishes.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.CheckBox;

import yo.app.R;

public final class DialogController extends LaunchTimerTask {
    /**
     * Holds the mode-2 controller from construction until onFinished(). Building a second one
     * while it is set reports an error but still replaces it.
     */
    public static DialogController instance;
    public final int mode;
    public Object dialogRef;


    /**
     * Mode 1 keeps the first guide in dialogRef so launch() can take the activity from it, while
     * the second guide becomes the host passed to the base class.
     */
    public DialogController(FlexibleUpdateGuide guide, FlexibleUpdateGuide guide2) {
        super(guide2);
        this.mode = 1;
        this.dialogRef = guide;
    }
    public DialogController(GuideController guideController) {
        super(guideController);
        this.mode = 2;
        this.dialogRef = new ActionTask3(this, 2);
        if (DialogController.instance != null) {
            Diagnostics.reportError("ourInstance is not null");
        }
        DialogController.instance = this;
    }
    /**
     * dialogRef starts null here. launch() fills it for mode 0 and for modes above 2.
     */
    public DialogController(GuideController guideController, int mode) {
        super(guideController);
        this.mode = mode;
    }



    @Override
    public void onFinished() {
        switch (this.mode) {
            case 0: {
                // The null check turns a repeated finish into a no-op. It does the same for a
                // finish when launch skipped the dialog.
                Dialog dialog = (Dialog) this.dialogRef;
                if (dialog != null) {
                    dialog.dismiss();
                    this.dialogRef = null;
                }
                break;
            }
            case 2:
                instance = null;
                break;
            case 3: {
                NewFeatureDialog featureDialog = (NewFeatureDialog) this.dialogRef;
                if (featureDialog != null) {
                    featureDialog.isEnabled = true;
                    Dialog dialog = featureDialog.dialog;
                    if (dialog != null) {
                        // The show listener is cleared first so a dialog that has not appeared yet
                        // cannot run it after the step ends. cancel() is then called when the
                        // dialog is showing.
                        dialog.setOnShowListener(null);
                        if (dialog.isShowing()) {
                            dialog.cancel();
                        }
                    }
                }
                break;
            }
            default: break;
        }
    }

    @Override
    public final void launch() {
        int superMode = this.mode;
        GuideController guideController = this.host;
        switch (superMode) {
            case 0:
                // While the main fragment is testing weather settings no permission dialog is
                // shown, and dialogRef stays null.
                if (!((MainFragment) guideController.host.requireFragment()).testingWeatherSettings) {
                    androidx.fragment.app.FragmentActivity activity = guideController.host.getFragment().requireActivity();
                    activity.getClass();
                    Dialog p = AlarmPermissionDialog.createAlarmPermissionDialog(activity, new PermissionOrUnlockAction(activity, 0));
                    p.setOnDismissListener(new DismissDispatcher(this, 1));
                    // Kept so onFinished() can dismiss the dialog if it is still open.
                    this.dialogRef = p;
                    p.show();
                }
                break;
            case 1:
                FlexibleUpdateGuide w = (FlexibleUpdateGuide) this.dialogRef;
                View view = View.inflate(w.getGuideState().getActivity(), R.layout.app_warning_alert, null);
                View checkBoxView = view.findViewById(R.id.alert_checkbox);
                checkBoxView.getClass();
                CheckBox checkBox = (CheckBox) checkBoxView;
                // The box starts checked, and the OK button's listener is handed the checkbox
                // itself.
                checkBox.setChecked(true);
                checkBox.setText(Localizer.translate("Show again"));
                AlertDialog.Builder builder = new AlertDialog.Builder(w.getGuideState().getActivity());
                builder.setMessage(Localizer.translate("WARNING: YoWindow Wallpaper and Widgets may NOT be available when YoWindow is installed on an external storage (SD card)."));
                builder.setView(view);
                builder.setCancelable(true);
                builder.setTitle(Localizer.translate("YoWindow installed on an external storage."));
                builder.setPositiveButton("OK", new DialogClickListener(checkBox, 3));
                builder.create().show();
                // The alert is not stored, so finishing the step right away leaves it on screen.
                finishGuide();
                break;
            case 2:
                // Mode 2 withdraws a TutorialAction from the main thread's delayed-callback queue.
                ThreadBoundObject thread = EngineLocator.main();
                TutorialAction action = new TutorialAction(this, 0);
                ((DelayedCallbackQueue) thread).cancelPost(action);
                break;

            default:
                guideController.getClass();
                // This branch requires the host to be a FlexibleUpdateGuide; any other host makes
                // the cast throw ClassCastException.
                MainFragment fragment = ((FlexibleUpdateGuide) guideController).getGuideState();
                NewFeatureDialog sf1 = guideController.host.getNativeUi().getNewFeatureDialog();
                sf1.title = "\u041f\u043e\u0434\u043f\u0438\u0441\u043a\u0430 \u043d\u0430 YoWindow \u0432 RuStore \u0437\u0430\u0440\u0430\u0431\u043e\u0442\u0430\u043b\u0430";
                SpannableStringBuilder builder4 = new SpannableStringBuilder();
                builder4.append("\u0411\u0435\u0437 \u0440\u0435\u043a\u043b\u0430\u043c\u044b. \u0411\u0435\u0437 \u043e\u0433\u0440\u0430\u043d\u0438\u0447\u0435\u043d\u0438\u0439.");
                sf1.message = builder4;
                sf1.tag = "\u041f\u043e\u0434\u043f\u0438\u0441\u0430\u0442\u044c\u0441\u044f";
                sf1.label = "all_landscapes_available";
                sf1.onShow = new MainFragmentTask(fragment, 9);
                sf1.onHide = new SwitchTask(sf1, 28);
                // All fields are filled before onTick(). The dialog is stored so that, in mode 3,
                // onFinished() can cancel it.
                sf1.onTick();
                this.dialogRef = sf1;
        }
    }

}
