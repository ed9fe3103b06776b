package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The home-screen widgets' model: the look they share (theme, colours, background alpha, icon
 * set, bold font, rounded corners, whether buttons show) and the widgets themselves, as a list and
 * by app widget id. WidgetSettings reads and writes it as the "widgets" node of the options; a
 * change is committed by setting isDirty and calling apply(), which marks that node for saving and
 * tells changeNotifier's listeners. The configuration screen edits a clone() as its preview.
 */
public final class WidgetInfos implements Cloneable {
    public ThemeMode theme = Build.VERSION.SDK_INT >= 31 ? ThemeMode.THEME_DEVICE : ThemeMode.THEME_DARK;
    public int textColor = -1;
    public int backgroundColor = -1;
    public float backgroundAlpha = 0.4f;
    public String iconSet = "shape";
    public boolean wasCreated;
    public boolean showControls = true;
    public boolean boldFont;
    public boolean roundedCorners = true;
    public ArrayList<WidgetLocation> widgets = new ArrayList<>();
    public HashMap<Integer, WidgetLocation> widgetsById = new HashMap<>();
    public boolean isDirty;
    public ActionDispatcher changeNotifier = new ActionDispatcher(false);
    /**
     * The display the widgets are drawn for, as their settings snapshot copies it
     * (SystemSettingsSnapshot.fromSources): its scale, its size in pixels (0 until known), whether
     * times show in 24-hour form, and whether the colours are adapted for protanopia.
     */
    public float scale = 1.0f;
    public int width;
    public int height;
    public boolean is24h;
    public boolean protanopia;

    /** The language the widgets show their texts in: the app's current locale (LocaleManager). */
    public final String getLocale(yo.host.YoWindowApplication application) {
        return LocaleManager.locale;
    }

    public final WidgetLocation findById(int id) {
        return this.widgetsById.get(id);
    }

    public final void add(WidgetLocation widget) {
        this.widgetsById.put(widget.id, widget);
        this.widgets.add(widget);
        this.isDirty = true;
    }

    public final void setBackgroundAlpha(float alpha) {
        this.backgroundAlpha = alpha;
    }

    public final void setIconStyle(String iconSet) {
        this.iconSet = iconSet;
    }

    public final void apply() {
        if (!this.isDirty) {
            return;
        }
        this.isDirty = false;
        WidgetSettings.DEFAULT.invalidate();
        this.changeNotifier.fireEmpty();
    }

    /** The widget removal's name for apply(). */
    public final void save() {
        apply();
    }

    @Override
    public final WidgetInfos clone() {
        try {
            WidgetInfos copy = (WidgetInfos) super.clone();
            // The preview gets its own containers, so widgets put into it leave this model alone.
            copy.widgets = new ArrayList<>(this.widgets);
            copy.widgetsById = new HashMap<>(this.widgetsById);
            copy.changeNotifier = new ActionDispatcher(false);
            copy.isDirty = false;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
