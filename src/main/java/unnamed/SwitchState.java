package unnamed;

/**
 * The state of one parameter switch of the weather settings screen (water temperature, UV index,
 * rain chance): WeatherInfoPanel builds it for its waterItem/uvItem/rainItem values,
 * WeatherSettingsEventHandler kind 1 applies it to the row's YoSwitch, and SettingsCheckListener
 * kind 2 names the parameter in its "switch to Foreca?" question.
 */
public final class SwitchState extends ViewStateBase {
    // The switch's text, also the parameter name in the listener's question.
    public String title;
    public boolean isChecked;
    public boolean isEnabled;

    public SwitchState(boolean enabled) {
        super(enabled);
    }
}
