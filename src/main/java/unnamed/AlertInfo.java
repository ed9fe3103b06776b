package unnamed;

import java.util.ArrayList;

/**
 * The alert the warning button shows (AlertController.currentAlert): the weather alert and what
 * it offers to open, its info page when it has one.
 */
public final class AlertInfo {
    public final WeatherAlert alert;
    public final ArrayList options = new ArrayList();

    public AlertInfo(WeatherAlert alert) {
        this.alert = alert;
        if (alert.infoUrl != null) {
            this.options.add(new AlertOption(alert.infoUrl));
        }
    }
}
