package unnamed;

import android.view.View;

/**
 * The buttons of the help dialog (HelpDialogController): the dialog closes, then kind 0 ("Change"
 * under the current weather) opens the current weather settings, kind 1 ("Change" under the
 * forecast) the weather (forecast) settings, kind 2 ("Find your location") the location search
 * opened from help, and kind 3 ("Report issue") sends the detailed diagnostic report (GUESS: the
 * report the window keeps for that; the TV menu sends the same one).
 */
public final class ClickActionHandler2 implements View.OnClickListener {
    public final HelpDialogController controller;
    public final int kind;

    public ClickActionHandler2(HelpDialogController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        HelpDialogController controller = this.controller;
        MainFragment fragment = controller.fragment;
        controller.dismissDialog();
        switch (this.kind) {
            case 0:
                fragment.openWeatherSettings2();
                return;
            case 1:
                fragment.openWeatherSettings();
                return;
            case 2:
                fragment.openLocationSearch(true);
                return;
            default:
                ((DiagnosticReport) fragment.getWindowController().lazyNotifications.getValue()).sendDetailedReport();
                return;
        }
    }
}
