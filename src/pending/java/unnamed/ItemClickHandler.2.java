package unnamed;

import android.view.View;

public final class ItemClickHandler implements View.OnClickListener {
    public final int kind;
    public final ThemeSettingsPanel panel;
    public final ThemeMode mode;

    public ItemClickHandler(ThemeSettingsPanel panel, ThemeMode mode, int kind) {
        this.kind = kind;
        this.panel = panel;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        ThemeMode mode = this.mode;
        ThemeSettingsPanel panel = this.panel;
        // Both kinds apply the same theme, so kind has no effect on the result.
        switch (kind) {
            case 0:
                panel.setTheme(mode);
                return;
            default:
                panel.setTheme(mode);
        }
    }
}
