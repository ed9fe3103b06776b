package unnamed;

import android.content.Context;
import android.content.res.Resources;

import rs.core.MpLoggerKt;

import yo.app.R;
import yo.host.YoWindowApplication;

/**
 * Tracks the size of the small clock view and decides whether that size counts as big.
 */
public final class ClockSmallViewController {
    public final LandscapeController2 bridge;
    public HexColor clockView;
    public final YoWindowApplication app;
    public final ActionDispatcher logBuffer;
    public final LiveMomentModel host;
    public boolean isPortrait;
    public boolean isVisible;
    public final LocationModel resources;
    public String tag;
    public int width;
    public int height;
    public int scale;
    public SystemSettingsSnapshot viewConfiguration;
    public Layer clockLayer;
    public Layer sizeLayer;

    /** The moment the clock shows: the live moment model's moment. */
    public final MomentModel moment;

    public ClockSmallViewController(LiveMomentModel liveMomentModel) {
        this.host = liveMomentModel;
        this.moment = liveMomentModel.moment;
        this.tag = "ClockSmallViewController";
        this.logBuffer = new ActionDispatcher(false);
        Scene scene = Scene.instance;
        if (scene == null) {
            Checks.fail("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
            // If fail returns instead of throwing, the NullPointerException from throw null still
            // stops construction with app unset.
            throw null;
        }
        this.app = (YoWindowApplication) scene.source;
        if (DebugFlags3.enabled) {
            this.tag = toString();
        }
        this.resources = liveMomentModel.locationModel;
        this.bridge = liveMomentModel.controller;
    }

    /**
     * Throws when viewConfiguration was never assigned, so it must be set before isBigSize is
     * called.
     */
    public final SystemSettingsSnapshot getViewConfiguration() {
        SystemSettingsSnapshot systemSettingsSnapshot = this.viewConfiguration;
        if (systemSettingsSnapshot != null) {
            return systemSettingsSnapshot;
        }
        AppUtilsKt.throwUninitialized("viewConfiguration");
        throw null;
    }

    public final void log(String str, Object... objArr) {
        if (DebugFlags3.enabled) {
            StringBuilder sb = new StringBuilder(str);
            String sb2 = sb.append(", ").append(java.util.Arrays.toString(objArr)).toString();
            MpLoggerKt.printWithTag(this.tag, sb2);
        }
    }

    /**
     * Width is stored before isBigSize runs because that method reads this.width. The portrait
     * flag is only logged.
     */
    public final void setSize(int i, int i2, boolean z) {
        this.width = i;
        this.height = i2;
        boolean zIsBigSize = isBigSize(i2);
        StringBuilder sbAppend = new StringBuilder().append("setSize: w=").append(i).append(", ").append("h=").append(i2).append(", ").append("port=").append(z).append(", ").append("big=").append(zIsBigSize);
        MpLoggerKt.printWithTag(this.tag, sbAppend.toString());
    }

    // Big when at least 72dp tall and the width in dp reaches the available limit
    public final boolean isBigSize(int i) {
        Context context = this.app;
        // The height argument is in pixels, so 72dp is converted before the comparison.
        int iDpToPx = ViewBridge.dpToPx(context, 72);
        if (i < iDpToPx) {
            return false;
        }
        // With flagC clear, the width limit drops by the config button's touch width in dp. A 48dp
        // button gives 300 - 48 = 252dp.
        boolean z = getViewConfiguration().showControls;
        int iPxToDp = 300;
        if (!z) {
            Resources resources = context.getResources();
            iPxToDp = 300 - Math.round(resources.getDimension(R.dimen.widget_config_button_touch_width) / resources.getDisplayMetrics().density);
        }
        return ViewBridge.pxToDp(context, this.width) >= iPxToDp;
    }

    // Widget state the controllers hand to the small clock's remote views: whether clicks get
    // intents, the background drawable that replaces the default (0 for none), the colours (null
    // for the theme's), whether the view is a preview, and the widget's paused flag.
    public boolean interactionEnabled;
    public int backgroundOverride;
    public ColorScheme colorScheme;
    public boolean preview;
    public boolean extraCallback;
    /** The widget's button intents, set by ClockWidgetController2 (kind 4: refresh broadcast, kind 5: update broadcast). */
    public WidgetCallback refreshCallback;
    public WidgetCallback clickCallback;
    /** The widget's location record (its location id), set by ClockWidgetController2 with the view configuration. */
    public WidgetLocation location;
}
