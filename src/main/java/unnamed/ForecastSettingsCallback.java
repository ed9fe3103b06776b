/*
 * Serves as one callback object whose kind, fixed at construction, picks what invoke does with its
 * argument for the forecast settings screen. Kind 0 sets the activity title from a string. Kind 1
 * shows a Yes/No dialog whose message is the label of the given LayoutOptions. Any other kind
 * treats the argument as an index into the view model's items and records that item's id as the
 * chosen provider.
 */
package unnamed;

import android.app.AlertDialog;

import java.util.List;

import yo.weather.ui.mp.ForecastWeatherSettingsActivity;

public final class ForecastSettingsCallback implements ScopeInitializer {
   public final int kind;
   public final ForecastWeatherSettingsActivity activity;

   public ForecastSettingsCallback(ForecastWeatherSettingsActivity activity, int index) {
      this.kind = index;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object obj) {
      int i = this.kind;
      UnitValue unit = UnitValue.INSTANCE;
      ForecastWeatherSettingsActivity activity = this.activity;
      switch (i) {
         case 0:
            String str = (String) obj;
            int i2 = ForecastWeatherSettingsActivity.FLAGS;
            activity.setTitle(str);
            return unit;
         case 1:
            LayoutOptions layoutOptions = (LayoutOptions) obj;
            int i3 = ForecastWeatherSettingsActivity.FLAGS;
            // This call throws NullPointerException when the options are null, before any dialog
            // is built.
            layoutOptions.getClass();
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
            dialogBuilder.setMessage(layoutOptions.label);
            // Both buttons get a ForecastSettingsClickListener for the same activity, told apart
            // by 0 for Yes and 1 for No.
            dialogBuilder.setPositiveButton(LocaleManager.translate("Yes"), new ForecastSettingsClickListener(activity, 0));
            dialogBuilder.setNegativeButton(LocaleManager.translate("No"), new ForecastSettingsClickListener(activity, 1));
            dialogBuilder.create().show();
            return unit;
         default:
            // An index outside the current item list throws here, and nothing is changed.
            ShowcaseSymbolItem selectedItem = (ShowcaseSymbolItem) ((List) activity.viewModel.items.getValue()).get(((Integer) obj).intValue());
            ForecastWeatherSettingsViewModel forecastSettingsViewModel = activity.viewModel;
            selectedItem.getClass();
            String id = selectedItem.id;
            MathUtils.logWithTag("onItemSelected() ", id, "ForecastSettingsViewModel");
            // The flag is only ever raised here, never cleared, so choosing the same id again
            // leaves it as it was.
            if (!Checks.equalsNullSafe(forecastSettingsViewModel.providerId, id)) {
               forecastSettingsViewModel.selectionChanged = true;
            }
            forecastSettingsViewModel.providerId = id;
            return unit;
      }
   }
}
