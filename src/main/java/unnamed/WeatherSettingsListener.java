/*
 * Event handler that holds a HelpDialogController. Its kind is stored, but both branches run the
 * same steps.
 */
package unnamed;

/**
 * Both kinds do the same: tell the fragment the settings activity closed, then save the location through
 * dialogAction.
 */
public final class WeatherSettingsListener implements EventHandler5 {
    public final int kind;
    public final HelpDialogController host;

    public WeatherSettingsListener(HelpDialogController host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onEvent(Object obj) {
        switch (kind) {
            case 0: {
                ((HorseSource) obj).getClass();
                // The fragment is notified before dialogAction is checked, so the notification
                // happens even when the check below throws.
                host.fragment.onAfterNativeActivityClosed2();
                MultiPanelController settingsContext = host.dialogAction;
                // dialogAction must be set before any event arrives. Otherwise throwUninitialized
                // reports "weatherSettingsContext" and the save never runs.
                if (settingsContext == null) {
                    AppUtilsKt.throwUninitialized("weatherSettingsContext");
                    throw null;
                }
                settingsContext.saveLocation();
                return;
            }
            default: {
                ((HorseSource) obj).getClass();
                host.fragment.onAfterNativeActivityClosed2();
                MultiPanelController settingsContext = host.dialogAction;
                if (settingsContext == null) {
                    AppUtilsKt.throwUninitialized("weatherSettingsContext");
                    throw null;
                }
                settingsContext.saveLocation();
                return;
            }
        }
    }
}
