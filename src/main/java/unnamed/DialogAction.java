/*
 * Shows a Yes/No AlertDialog over the weather settings activity, with the message taken from the
 * label of the LayoutOptions passed to invoke. The two cases build the same dialog and differ only
 * in the listener kinds they bind. Case 0 binds WeatherSettingsClickListener2 kinds 1 and 2 and
 * cancel kind 1. Any other case binds kinds 3 and 0 and cancel kind 0. Button texts go through
 * LocaleManager.translate.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;

import yo.ui.settings.WeatherSettingsActivity;

public final class DialogAction implements ScopeInitializer {
    public final int caseId;
    public final WeatherSettingsActivity activity;

    public DialogAction(WeatherSettingsActivity weatherSettingsActivity, int i) {
        this.caseId = i;
        this.activity = weatherSettingsActivity;
    }

    @Override // unnamed.ScopeInitializer
    public final Object invoke(Object obj) {
        UnitValue unitValue = UnitValue.INSTANCE;
        WeatherSettingsActivity weatherSettingsActivity = this.activity;
        // The argument must be a LayoutOptions; anything else fails this cast before a dialog is
        // built.
        LayoutOptions layoutOptions = (LayoutOptions) obj;
        switch (this.caseId) {
            case 0: {
                int marker = WeatherSettingsActivity.DEFAULT_ID;
                String message = layoutOptions.label;
                AlertDialog.Builder builder = new AlertDialog.Builder(weatherSettingsActivity);
                builder.setMessage(message);
                builder.setPositiveButton(LocaleManager.translate("Yes"), new WeatherSettingsClickListener2(weatherSettingsActivity, 1));
                builder.setNegativeButton(LocaleManager.translate("No"), new WeatherSettingsClickListener2(weatherSettingsActivity, 2));
                Dialog dialog = builder.create();
                // Case 0 sets the cancel listener on the built Dialog. The default case sets it on
                // the builder before create(). Either way it is in place before show().
                dialog.setOnCancelListener(new SettingsCancelListener(weatherSettingsActivity, 1));
                dialog.show();
                return unitValue;
            }
            default: {
                int marker = WeatherSettingsActivity.DEFAULT_ID;
                String message = layoutOptions.label;
                AlertDialog.Builder builder = new AlertDialog.Builder(weatherSettingsActivity);
                builder.setMessage(message);
                builder.setPositiveButton(LocaleManager.translate("Yes"), new WeatherSettingsClickListener2(weatherSettingsActivity, 3));
                builder.setNegativeButton(LocaleManager.translate("No"), new WeatherSettingsClickListener2(weatherSettingsActivity, 0));
                builder.setOnCancelListener(new SettingsCancelListener(weatherSettingsActivity, 0));
                // Each invoke builds and shows a new dialog; nothing keeps track of an earlier
                // one.
                builder.create().show();
                return unitValue;
            }
        }
    }
}
