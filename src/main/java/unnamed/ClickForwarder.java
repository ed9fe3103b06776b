/*
 * Forwards a click to the theme settings panel, opening its color picker for the clicked view's
 * id; both kind values take the same path.
 */
package unnamed;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener {
    public final int kind;
    public final ThemeSettingsPanel handler;

    public ClickForwarder(ThemeSettingsPanel themeSettingsPanel, int kind) {
        this.kind = kind;
        this.handler = themeSettingsPanel;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        ThemeSettingsPanel panel = this.handler;
        switch (kind) {
            case 0:
                // A null view throws a NullPointerException here, before the panel is called.
                view.getClass();
                panel.showColorPicker(view.getId());
                return;
            default:
                view.getClass();
                panel.showColorPicker(view.getId());
                return;
        }
    }
}
