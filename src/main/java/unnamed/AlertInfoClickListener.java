package unnamed;

import android.view.View;

/**
 * The click on a row of the weather alert list (LandscapeListAdapter): runs the alert's info
 * action, or else opens its info page in the browser.
 */
public final class AlertInfoClickListener implements View.OnClickListener {
    public final WeatherAlert alert;

    public AlertInfoClickListener(WeatherAlert alert) {
        this.alert = alert;
    }

    @Override
    public final void onClick(View view) {
        if (this.alert.infoAction != null) {
            this.alert.infoAction.run();
            return;
        }
        GeoUtils.openUrl(this.alert.infoUrl);
    }
}
