/*
 * Shows the About settings screen. It adds no preference rows and shows no options menu. Its
 * header holds the translated title "About", a subtitle made of "Version: " followed by the
 * version name, and a drawable resource loaded through the host activity.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public class AboutSettingsFragment extends BaseSettingsFragment {

    @Override
    public final void addPreferences(ArrayList preferences) {}

    @Override
    public final MultiPanelController createHeader() {
        String localizedTitle = LocaleManager.translate("About");

        String subTitle = "Version: ".concat(DeviceQuirks.getVersionName());
        Context context = getActivity();

        return new MultiPanelController(
            localizedTitle, subTitle, null,
            androidx.core.content.ContextCompat.getDrawable(context, 2131231152),
            6
        );
    }

    @Override
    public final boolean showsOptionsMenu() { return false; }
}
