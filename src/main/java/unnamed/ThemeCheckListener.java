/*
 * Applies the theme chosen in a radio group to a ThemeSettingsPanel and refreshes which of its
 * containers are visible.
 */
package unnamed;

import android.widget.RadioGroup;

import yo.app.R;

public final class ThemeCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final ThemeSettingsPanel panel;

    public ThemeCheckListener(ThemeSettingsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Throws NullPointerException for a null group.
        group.getClass();
        ThemeMode theme;
        if (checkedId == R.id.systemTheme) {
            ThemeSettingsPanel settingsPanel = this.panel;
            // Choosing the system option saves the panel's current theme into selectedTheme; any
            // other option applies that saved theme again.
            settingsPanel.selectedTheme = settingsPanel.currentTheme;
            theme = ThemeMode.THEME_DEVICE;
        } else {
            theme = this.panel.selectedTheme;
        }

        this.panel.setTheme(theme);
        this.panel.updateContainerVisibility();
    }
}
