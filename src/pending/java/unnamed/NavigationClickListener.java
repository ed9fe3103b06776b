package unnamed;

import android.view.View;

import yo.ui.settings.WeatherSettingsActivity;

/**
 * The toolbar's navigation (up) button of a settings screen; kind 1: the weather settings
 * screen goes back, as the other settings screens' toolbars do.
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
            case 1:
                ((WeatherSettingsActivity) this.target).onBackPressed();
                return;
            default:
                return;
        }
    }
}
