/*
 * Runs one of four actions on a CurrentWeatherSettingsViewModel, chosen by the caseIndex fixed at
 * construction. The actions are: build the weather-stations header for the stored location, select
 * the foreca forecast provider, re-check the current-provider prompt, or lock foreca. Cases that
 * change provider settings notify the view model's listener2 afterwards, when it is set.
 */
package unnamed;

public final class ForecastTask implements NoArgAction {
  public final int caseIndex;

  public final CurrentWeatherSettingsViewModel context;

  public ForecastTask(CurrentWeatherSettingsViewModel context, int caseIndex) {
    super();
    this.caseIndex = caseIndex;

    this.context = context;
  }

  @Override
  public final Object invoke() {
    switch(this.caseIndex) {
      case 0:
        {
          // Case 0 needs a location in settingsStore.second; without one it raises an
          // illegal-state error instead of returning a header.
          LocationInfo location = (LocationInfo) context.settingsStore.second;
          ClickableHeaderItem header;
          if (location != null) {
            String title = StringHelpers.concat(location.getName(), " - ", LocaleManager.translate("Weather stations"));
            header = new ClickableHeaderItem(title, "s");
            header.clickable = true;
            header.actionText = LocaleManager.translate("Map");
          } else {
            ThrowHelpers.throwIllegalState("Required value was null.");
            header = null;
          }
          return header;
        }
      case 1:
        // When a forecast is required, the provider is applied at once and listener2 is notified
        // whenever it is set. Otherwise forecasting is only enabled and recorded in the request
        // cache, and listener2 runs only if checkCurrentProviderPrompt returns true.
        if (context.forecastRequired) {
          context.settingsStore.onForecastProviderSelected("foreca");
          context.applyCurrentProvider();
          {
            final WeatherSettingsAction callback = this.context.listener2;
            if (callback != null) {
              callback.invoke();
            }
          }
        } else {
          this.context.forecastEnabled = true;
          WeatherRequestCache.setSourceId("forecast", "foreca");
          if (this.context.checkCurrentProviderPrompt()) {
            final WeatherSettingsAction callback_0 = this.context.listener2;
            if (callback_0 != null) {
              callback_0.invoke();
            }
          }
        }
        return UnitValue.INSTANCE;
      case 2:
        if (this.context.checkCurrentProviderPrompt()) {
          final WeatherSettingsAction callback_1 = this.context.listener2;
          if (callback_1 != null) {
            callback_1.invoke();
          }
        }
        return UnitValue.INSTANCE;
      // Any caseIndex other than 0 to 2 only sets forecaLocked.
      default:
        this.context.forecaLocked = true;
        return UnitValue.INSTANCE;
    }
  }
}
