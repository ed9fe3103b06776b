package unnamed;

import android.view.View;

import yo.ui.settings.WeatherSettingsActivity;

/**
 * Click listeners of the weather settings screen. Kind 0: its "Fix Weather" button closes the
 * screen with result 1, which the callers read as "open the send-weather dialog" (MainFragment's
 * weather settings callback, SettingsActivity's result mapping). Kind 1: the toolbar's navigation
 * (up) button goes back, as the other settings screens' toolbars do.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public NavigationClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                WeatherSettingsActivity activity = (WeatherSettingsActivity) this.target;
                activity.setResult(1);
                activity.finish();
                return;
            }
            case 1:
                ((WeatherSettingsActivity) this.target).onBackPressed();
                return;
            default:
                return;
        }
    }
}
