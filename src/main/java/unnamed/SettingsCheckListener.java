/*
 * Checked-change listener shared by three screens, switching on kind. It copies a CheckBox state
 * into a TimedTask's isRepeating flag or a StoragePermissionWizard's showAgain flag. For weather
 * settings, it reacts when the user turns a parameter on by asking whether to receive weather from
 * the service that provides it.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import yo.ui.settings.WeatherSettingsActivity;

public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object owner;
    public final Object data;

    /**
     * kind picks the meaning of owner and data: 0 is a TimedTask with a CheckBox, 1 is a
     * StoragePermissionWizard with a CheckBox, anything else is a WeatherSettingsActivity with a
     * SwitchState.
     */
    public SettingsCheckListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.data = obj2;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.kind;
        Object obj = this.data;
        Object obj2 = this.owner;
        switch (i) {
            case 0:
                // Both checkbox branches read the CheckBox stored in data, not the compoundButton
                // passed in.
                TimedTask timedTask = (TimedTask) obj2;
                CheckBox checkBox = (CheckBox) obj;
                timedTask.isRepeating = checkBox.isChecked();
                return;
            case 1:
                StoragePermissionWizard wizard = (StoragePermissionWizard) obj2;
                CheckBox checkBox2 = (CheckBox) obj;
                wizard.showAgain = checkBox2.isChecked();
                return;
            default:
                WeatherSettingsActivity activity = (WeatherSettingsActivity) obj2;
                SwitchState info = (SwitchState) obj;
                // Acts only while the button is pressed, so a switch changed from code rather than
                // by touch is ignored.
                if (compoundButton.isPressed()) {
                    WeatherInfoPanel weatherInfoPanel = activity.viewModel;
                    // viewModel must be set before a press arrives; otherwise throwUninitialized
                    // is called.
                    if (weatherInfoPanel == null) {
                        Intrinsics.throwUninitialized("viewModel");
                        throw null;
                    }
                    // Switching off does nothing here; only switching on leads to the question.
                    if (z) {
                        String str = "Parameter \"{0}\" is provided by \"{1}\" weather service only.";
                        // The message names the parameter from info.title and the display name
                        // that WeatherRequestCache maps for the fixed provider key. A second
                        // paragraph then asks whether to receive weather from that source.
                        String format = LocaleManager.format(str, String.valueOf(info.title), WeatherRequestCache.getMappedSource("foreca"));
                        String str2 = format + "\n\n" + LocaleManager.format("Receive weather from \"{0}\"?", WeatherRequestCache.getMappedSource("foreca"));
                        DialogAction dialogAction = weatherInfoPanel.currentProvider;
                        // With no currentProvider, no dialog is shown and nothing further happens.
                        if (dialogAction != null) {
                            WeatherSettingsActivity weatherSettingsActivity = dialogAction.activity;
                            AlertDialog.Builder builder = new AlertDialog.Builder(weatherSettingsActivity);
                            builder.setMessage(str2);
                            // Yes, No and cancel each get a listener bound to the provider's
                            // activity, each with its own kind number.
                            builder.setPositiveButton(LocaleManager.translate("Yes"), new WeatherSettingsClickListener2(weatherSettingsActivity, 1));
                            builder.setNegativeButton(LocaleManager.translate("No"), new WeatherSettingsClickListener2(weatherSettingsActivity, 2));
                            Dialog create = builder.create();
                            create.setOnCancelListener(new SettingsCancelListener(weatherSettingsActivity, 1));
                            create.show();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
