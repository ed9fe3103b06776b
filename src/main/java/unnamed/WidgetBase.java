package unnamed;

import android.widget.RemoteViews;

import yo.host.YoWindowApplication;

/**
 * Base for widgets; requires RsSystemContext.instance to be set before any subclass is
 * constructed, otherwise construction fails.
 */
public abstract class WidgetBase {
    public final YoWindowApplication app;
    public float alpha;
    public int opacity;
    public int widgetHeight;
    public int widgetWidth;
    public int layerIndex;
    public boolean visible;
    public boolean dirty;
    /** Whether the widget's text is drawn bold (the widget style's bold setting, SystemSettingsSnapshot.bold). */
    public boolean textStyle;

    public WidgetBase() {
        RsSystemContext creatureContext = RsSystemContext.instance;
        if (creatureContext == null) {
            Checks.fail("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
            // Reached only after Log3.fail; throwing null raises a NullPointerException so no
            // half-built widget escapes.
            throw null;
        }
        this.app = (YoWindowApplication) creatureContext.application;
        this.alpha = 255f;
        this.opacity = 0;
        this.layerIndex = -1;
        this.dirty = false;
    }

    public abstract RemoteViews createRemoteViews();
}
