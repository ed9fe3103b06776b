/*
 * Refreshes the settings screen's weather detail items when a dialog is cancelled; both kinds do
 * the same refresh.
 */
package unnamed;

import android.content.DialogInterface;

import yo.ui.settings.WeatherSettingsActivity;

public final class SettingsCancelListener implements DialogInterface.OnCancelListener {
	public final int kind;
	public final WeatherSettingsActivity activity;

	public SettingsCancelListener(WeatherSettingsActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		int kind = this.kind;
		WeatherSettingsActivity activity = this.activity;
		switch (kind) {
			case 0:
				{
					WeatherInfoPanel viewModel = activity.viewModel;
					// If the view model has not been assigned yet, the cancel ends in an exception
					// and nothing is refreshed.
					if (viewModel == null) {
						AppUtilsKt.throwUninitialized("viewModel");
						throw null;
					}
					viewModel.updateDetailItems();
					return;
				}
			default:
				{
					WeatherInfoPanel viewModel = activity.viewModel;
					if (viewModel == null) {
						AppUtilsKt.throwUninitialized("viewModel");
						throw null;
					}
					viewModel.updateDetailItems();
					return;
				}
		}
	}
}
