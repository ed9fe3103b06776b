/*
 * Dispatches UI events for WeatherSettingsActivity. The kind fixed at construction picks the
 * branch, and the event is cast to that branch's type. Kind 0 opens the current, forecast or
 * location weather settings screen for a result. Kind 1 binds a switch from a SwitchState, and
 * kind 2 binds a PropertyView, building its summary from the view model's location. Any other kind
 * binds a single button. The bind branches look their views up by id in the activity and cast
 * them, so the layout holding those ids must already be inflated.
 */
package unnamed;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.widget.Button;

import yo.ui.settings.LocationWeatherSettingsActivity;
import yo.ui.settings.WeatherSettingsActivity;
import yo.ui.view.PropertyView;
import yo.ui.view.YoSwitch;
import yo.weather.ui.mp.CurrentWeatherSettingsActivity;
import yo.weather.ui.mp.ForecastWeatherSettingsActivity;

public final class WeatherSettingsEventHandler implements EventHandler5 {
   public final int kind;
   public final WeatherSettingsActivity activity;

   public WeatherSettingsEventHandler(WeatherSettingsActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onEvent(Object event) {
      int kind = this.kind;
      WeatherSettingsActivity activity = this.activity;
      switch (kind) {
         case 0: {
            TypeDescriptor2 request = (TypeDescriptor2)event;
            // flags is both the screen selector and the request code: 1 means current, 2 forecast
            // and 3 location. Any other value is reported as unexpected, and no screen starts.
            int screenId = request.flags;
            Intent intent;
            if (screenId != 1) {
               if (screenId != 2) {
                  if (screenId != 3) {
                     Failures.illegalState("Unexpected state");
                     return;
                  }
                  intent = new Intent(activity, LocationWeatherSettingsActivity.class);
               } else {
                  intent = new Intent(activity, ForecastWeatherSettingsActivity.class);
               }
            } else {
               intent = new Intent(activity, CurrentWeatherSettingsActivity.class);
            }
            // Reusing flags as the request code lets a returned result be matched to the screen
            // that produced it.
            activity.startActivityForResult(intent, request.flags);
            return;
         }
         case 1: {
            SwitchState state = (SwitchState)event;
            YoSwitch view = (YoSwitch)activity.findViewById(WeatherSettingsActivity.getPageViewId(state.id));
            // The listener is detached before text, enabled and checked state are set, so these
            // programmatic updates do not fire it. It is attached again only once the checked
            // state is in place.
            view.setOnCheckedChangeListener(null);
            view.setText(state.title);
            view.setEnabled(state.isEnabled);
            view.setOnCheckedChangeListener(null);
            view.setChecked(state.isChecked);
            view.setOnCheckedChangeListener(new SettingsCheckListener(2, activity, state));
            return;
         }
         case 2: {
            PropertyViewState state = (PropertyViewState)event;
            CommonUtils.logWithIndex(state.id, "updateProperty: ", "WeatherSettingsActivity");
            PropertyView view = (PropertyView)activity.findViewById(WeatherSettingsActivity.getPageViewId(state.id));
            view.setTitle(state.label);
            // The view model must be initialized before any property update; otherwise
            // throwUninitialized is called and the branch ends.
            WeatherInfoPanel viewModel = activity.viewModel;
            if (viewModel == null) {
               AppUtilsKt.throwUninitialized("viewModel");
               throw null;
            }
            LocationInfo info = viewModel.getLocation();
            int id = state.id;
            CharSequence summary;
            buildSummary: {
               // Id 5 gets a combined "current / forecast" provider summary. Id 0 gets a station
               // summary when the location has a station. Every other id uses state.extra as
               // given.
               if (id == 5) {
                  SpannableStringBuilder builder = new SpannableStringBuilder();
                  summary = builder;
                  String currentProviderId = info.getProviderId("current");
                  String forecastProviderId = info.getProviderId("forecast");
                  // With no provider ids and no station, the summary is just the translated
                  // "Default", and the label exits the block.
                  if (currentProviderId == null && forecastProviderId == null) {
                     info.assertThread();
                     if (info.station == null) {
                        builder.append(Localizer.translate("Default"));
                        break buildSummary;
                     }
                  }
                  SpannableStringBuilder currentText = new SpannableStringBuilder();
                  String currentId = info.getProviderId("current");
                  info.assertThread();
                  // A station, when present, replaces the current provider's name on the left
                  // side.
                  ObservationStation station = info.station;
                  String forecastText = "";
                  if (station != null) {
                     currentText.append(yo.lib.mp.model.ui.StationsInfoSummaryUtil.INSTANCE.buildStationSummary(station));
                  } else {
                     String providerName;
                     // A null current id shows the translated "Default"; an id with no known
                     // provider name shows as empty.
                     if (currentId == null) {
                        providerName = Localizer.translate("Default");
                     } else {
                        providerName = WeatherRequestCache.getProviderName("current", currentId);
                        if (providerName == null) {
                           providerName = "";
                        }
                     }
                     currentText.append(providerName);
                  }
                  builder.append(currentText);
                  builder.append(" / ");
                  // The forecast side follows the same rule. For example, current id "x" named "A"
                  // with no station and no forecast id gives "A / " followed by the translated
                  // "Default".
                  if (forecastProviderId == null) {
                     forecastText = Localizer.translate("Default");
                  } else {
                     String providerName = WeatherRequestCache.getProviderName("forecast", forecastProviderId);
                     if (providerName != null) {
                        forecastText = providerName;
                     }
                  }
                  builder.append(forecastText);
               } else if (id == 0) {
                  // Id 0 reads the view model again; when the location has a station, its summary
                  // replaces state.extra.
                  WeatherInfoPanel titleViewModel = activity.viewModel;
                  if (titleViewModel == null) {
                     AppUtilsKt.throwUninitialized("viewModel");
                     throw null;
                  }
                  LocationInfo titleInfo = titleViewModel.getLocation();
                  titleInfo.assertThread();
                  if (titleInfo.station == null) {
                     summary = state.extra;
                  } else {
                     WeatherInfoPanel stationViewModel = activity.viewModel;
                     if (stationViewModel == null) {
                        AppUtilsKt.throwUninitialized("viewModel");
                        throw null;
                     }
                     LocationInfo stationInfo = stationViewModel.getLocation();
                     stationInfo.assertThread();
                     ObservationStation station = stationInfo.station;
                     if (station == null) {
                        Failures.illegalState("Required value was null.");
                        return;
                     }
                     summary = yo.lib.mp.model.ui.StationsInfoSummaryUtil.INSTANCE.buildStationSummary(station);
                  }
               } else {
                  summary = state.extra;
               }
            }
            view.setSummary(summary);
            // Summaries are capped at three lines whatever their source.
            view.getSummary().setMaxLines(3);
            EasingBase.setVisible(view, state.visible);
            view.setOnClickListener(new ClickHandler3(18, activity, state));
            return;
         }
         default: {
            // Binds the one fixed button from a ViewStateBase: label, enabled state and
            // visibility, plus a NavigationClickListener.
            ViewStateBase state = (ViewStateBase)event;
            Button button = (Button)activity.findViewById(2131362777);
            button.setText(state.label);
            button.setEnabled(state.enabled);
            EasingBase.setVisible(button, state.visible);
            button.setOnClickListener(new NavigationClickListener(activity, 0));
         }
      }
   }
}
