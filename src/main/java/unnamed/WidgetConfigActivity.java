/*
 * Drives the screen that sets up one home-screen widget. initViews binds the switches, seek bar
 * and theme panel to the shared model's widget settings, keeps a separate preview settings object
 * that every edit goes to, and starts a widget controller that renders a live RemoteViews preview.
 * Color picks arrive through onColorSelected and theme-panel signals, and each redraw goes through
 * updatePreviewLayout, which rebuilds the preview at the widget's reported or default size.
 * saveWidgetInfos copies the preview settings and switch states into the model and tells the
 * widget host, and createWidget then either returns the widget id, location and switch states as
 * the activity result or runs pendingAction for a preset. initViews must run first, because most
 * other methods read views and the controller it assigns, and onDestroy releases what it set up.
 */
package unnamed;

import android.app.WallpaperManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.SeekBar;
import android.widget.TextView;

import rs.core.MpLoggerKt;

import yo.app.R;
import yo.lib.mp.model.YoModel;
import yo.ui.view.YoSwitch;
import yo.widget.view.ColorBoxTextView;

/**
 * Holds the hosting activity rather than extending one, so lifecycle steps such as onDestroy must
 * be called by that activity.
 */
public final class WidgetConfigActivity {

    /**
     * Screen whose views are looked up by id; it is also the context for the wallpaper, the widget
     * manager and resources.
     */
    public final BaseActivity activity;
    /**
     * Android app widget id being configured; it finds this widget's entry in the settings, reads
     * its size options and is sent back in the result.
     */
    public int widgetId;
    /**
     * Provider kind; the code tests values 1 to 6: 1, 2, 3, 5 and 6 count as mini widgets for the
     * theme panel, 3 starts with controls off, and each id picks its own default preview size.
     */
    public int widgetProviderId;
    /**
     * Run by createWidget instead of returning a result when isPreset is true; it must be set by
     * then or createWidget fails.
     */
    public Runnable pendingAction;
    public ColorPickerDialog colorPicker;
    /**
     * Renders the preview; assigned only near the end of initViews, so onDestroy,
     * refreshWidgetPreview and updatePreviewLayout fail if called earlier.
     */
    public WidgetController widgetController;
    /**
     * Preset mode hides the location rows and the controls switch, skips the location label,
     * relabels the button and makes createWidget run pendingAction.
     */
    public boolean isPreset;
    /**
     * True when creating a new widget: shows the create button, keeps locationId at "#home" and
     * seeds the controls switch from the model default; false edits an existing entry.
     */
    public boolean createMode;
    public TextView locationName;
    /**
     * Location chosen for the widget, with "#home" standing for the home location. createWidget
     * rejects null and any id that LocationInfoCache.normalizeId turns into an empty string.
     */
    public String locationId;
    /**
     * Its progress is transparency in percent, so alpha = 1 - progress / 100.
     */
    public SeekBar backgroundAlphaSeekBar;

    /**
     * The model's shared settings; the screen writes into them only through saveWidgetInfos, apart
     * from the forced rounded corners in initViews.
     */
    public WidgetInfos widgetInfos;
    /**
     * Clone of widgetInfos with this widget's entry added; the preview and color picks edit it,
     * and saveWidgetInfos copies its fields into the model.
     */
    public WidgetInfos previewWidgetInfos;

    public YoSwitch toShowControls, isRoundedCorners, toShowLocation, boldFont;
    public final MultiPanelController previewRenderer;
    public final ThemeSettingsPanel themeController;
    public final WidgetPreviewEventHandler locationUpdateListener;
    public final WidgetPreviewEventHandler themeUpdateListener;
    public final ActionRunner4 clickHandler;
    /** The background location prompt while it is open; clickHandler reads its result. */
    public BackgroundLocationPrompt widgetStore;

    /**
     * Read by initViews for the controls switch and by updateFontSection for the font section.
     */
    public FeatureFlags featureFlags = new FeatureFlags();

    /**
     * Only builds helpers; no view is looked up yet, so initViews must follow. The handlers with
     * codes 1 and 2 are hooked to the theme panel's color and theme signals in initViews.
     */
    public WidgetConfigActivity(BaseActivity activity) {
        this.activity = activity;
        this.previewRenderer = new MultiPanelController(activity);
        this.themeController = new ThemeSettingsPanel(activity);
        this.locationUpdateListener = new WidgetPreviewEventHandler(this, 1);
        this.themeUpdateListener = new WidgetPreviewEventHandler(this, 2);
        this.clickHandler = new ActionRunner4(this, 26);
    }

    /**
     * Saves first, then validates locationId: null fails, and an id that normalizes to an empty
     * string fails with a message. A normal widget returns a result and closes the activity; a
     * preset runs pendingAction instead.
     */
    public final void createWidget() {
        if (Debug.enabled) {
            MathUtils.logIntSuffix(widgetId, "createWidgetAndFinish(), widgetId=");
        }

        // Saving comes first so the model holds the final settings before the activity closes or
        // the preset action runs.
        this.saveWidgetInfos();
        String id = this.locationId;
        if (id == null) {
            Preconditions2.fail("Required value was null.");
            return;
        } else if (!LocationInfoCache.normalizeId(id).equals("")) {
            if (!this.isPreset) {
                AuthorLandscapeState companion = AuthorLandscapeState.INSTANCE;
                WidgetHost widgetHost = AuthorLandscapeState.getWidgetHost();
                int providerId = this.widgetProviderId;
                int ownerWidgetId = this.widgetId;
                String string2 = this.locationId;
                if (string2 == null) {
                    Preconditions2.fail("Required value was null.");
                    return;
                }
                YoSwitch yoSwitch = this.toShowControls;
                if (yoSwitch == null) {
                    Checks.throwUninitializedProperty("toShowControls");
                    throw null;
                }
                boolean isChecked = yoSwitch.isChecked2();
                widgetHost.onWidgetConfigFinish2(string2, providerId, ownerWidgetId, isChecked);
                Intent intent = new Intent();
                BaseActivity baseActivity = this.activity;
                // The result intent names WidgetConfigActivity2 and carries the widget id, the
                // chosen location and both switch states.
                intent.setClass(baseActivity, WidgetConfigActivity2.class);
                intent.putExtra("appWidgetId", this.widgetId);
                intent.putExtra("selectedId", this.locationId);
                YoSwitch yoSwitch2 = this.toShowControls;
                if (yoSwitch2 == null) {
                    Checks.throwUninitializedProperty("toShowControls");
                    throw null;
                }
                intent.putExtra("showControls", yoSwitch2.isChecked2());
                YoSwitch yoSwitch3 = this.toShowLocation;
                if (yoSwitch3 == null) {
                    Checks.throwUninitializedProperty("toShowLocation");
                    throw null;
                }
                intent.putExtra("showLocation", yoSwitch3.isChecked2());
                // -1 is Activity.RESULT_OK; finish() then closes the screen.
                baseActivity.setResult(-1, intent);
                baseActivity.finish();
                return;
            }
            // Preset path: no result intent is built here and the stored action takes over.
            Runnable pendingAction = this.pendingAction;
            if (pendingAction == null) {
                Preconditions2.fail("Required value was null.");
                return;
            }
            pendingAction.run();
        } else {
            Checks.failWithMessage("locationId is an empty string");
        }
    }

    /**
     * Releases what initViews set up: disposes the preview controller, drops every color-signal
     * listener, frees the wallpaper loaded for the preview background and clears the renderer.
     * Fails if initViews never created the controller.
     */
    public final void onDestroy() {
        if (Debug.enabled) {
            MpLoggerKt.p("WidgetConfigurationActivity.onDestroy()");
        }

        WidgetController controller = this.widgetController;
        if (controller == null) {
            Checks.throwUninitializedProperty("widgetController");
            throw null;
        }
        controller.dispose();
        this.themeController.colorSignal.removeAll();

        // WallpaperManager keeps the drawable returned by getDrawable cached; forgetting it lets
        // that memory go.
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this.activity);
        if (wallpaperManager != null) {
            wallpaperManager.forgetLoadedWallpaper();
        }

        this.previewRenderer.clearAll();
    }

    /**
     * Copies the screen's state into the model's WidgetInfos: alpha from the seek bar, icon style
     * from the theme, the controls and bold-font switches, and colors, theme and corners from
     * previewWidgetInfos. It then redraws the preview and notifies the widget host for this
     * widget.
     */
    public final void saveWidgetInfos() {
        AuthorLandscapeState registry = AuthorLandscapeState.INSTANCE;
        WidgetInfos widgetInfos = (WidgetInfos)AuthorLandscapeState.getModel().widgetInfos;

        SeekBar seekBar = this.backgroundAlphaSeekBar;
        if (seekBar == null) {
            Checks.throwUninitializedProperty("backgroundAlphaSeekBar");
            throw null;
        }
        // Progress is transparency, so alpha is its complement: progress 30 gives 1 - 0.3 = 0.7,
        // and progress 0 gives fully opaque 1.0.
        widgetInfos.setBackgroundAlpha(1.0f - ((float)seekBar.getProgress() / 100));

        // Fixed themes force an icon style: light gives "color", dark gives "shape", dark-color
        // and device give "colorBright". Any other theme keeps the panel's selected key when it is
        // "color" or "colorBright" and falls back to "shape" otherwise, including when the key is
        // null.
        ThemeMode currentTheme = this.themeController.currentTheme;
        ThemeMode deviceTheme = ThemeMode.THEME_DEVICE;
        String selectedKey = "color";
        if (currentTheme == ThemeMode.THEME_LIGHT) {
            selectedKey = "color";
        } else if (currentTheme == ThemeMode.THEME_DARK) {
            selectedKey = "shape";
        } else if (currentTheme == ThemeMode.THEME_DARK_COLOR || currentTheme == deviceTheme) {
            selectedKey = "colorBright";
        } else if (!"color".equals(this.themeController.selectedKey)) {
            if ("colorBright".equals(this.themeController.selectedKey)) {
                selectedKey = "colorBright";
            } else {
                selectedKey = "shape";
            }
        }

        widgetInfos.setIconStyle(selectedKey);

        YoSwitch yoSwitch = this.toShowControls;
        if (yoSwitch == null) {
            Checks.throwUninitializedProperty("toShowControls");
            throw null;
        }
        widgetInfos.showControls = yoSwitch.isChecked2();

        WidgetInfos newInfos = this.previewWidgetInfos;
        if (newInfos == null) {
            Checks.throwUninitializedProperty("previewWidgetInfos");
            throw null;
        }

        // Colors come from the preview copy, where onColorSelected wrote them, not from the color
        // boxes.
        widgetInfos.backgroundColor = newInfos.backgroundColor;
        widgetInfos.textColor = newInfos.textColor;

        ThemeMode newInfosTheme = newInfos.theme;
        // The device theme needs SDK 31 or later; on older systems this branch reports a failure
        // instead of storing the theme, corners and bold font or notifying the host.
        if (newInfosTheme == deviceTheme && Build.VERSION.SDK_INT < 31) {
            Checks.failWithMessage("Old devices can not have DEVICE theme");
        } else {
            widgetInfos.theme = newInfosTheme;
            widgetInfos.roundedCorners = newInfos.roundedCorners;
            YoSwitch font = this.boldFont;
            if (font == null) {
                Checks.throwUninitializedProperty("boldFont");
                throw null;
            }
            widgetInfos.boldFont = font.isChecked2();

            this.refreshWidgetPreview();

            AuthorLandscapeState.getWidgetHost().getController(this.widgetId);
            WidgetHost widgetHost = AuthorLandscapeState.getWidgetHost();

            int providerId = this.widgetProviderId;
            int ownerWidgetId = this.widgetId;

            String string2 = this.locationId;
            if (string2 == null) {
                Preconditions2.fail("Required value was null.");
                return;
            }
            YoSwitch yoSwitch2 = this.toShowControls;
            if (yoSwitch2 == null) {
                Checks.throwUninitializedProperty("toShowControls");
                throw null;
            }
            boolean isChecked = yoSwitch2.isChecked2();
            // Hands the host the location, provider id, widget id and controls flag for this
            // widget.
            widgetHost.onWidgetConfigFinish2(string2, providerId, ownerWidgetId, isChecked);
        }
    }

    /**
     * Binds every control to the model and starts the preview. The order matters because later
     * steps read fields earlier ones assign: widgetInfos and previewWidgetInfos before the theme
     * panel, locationId before updateLocationName, and the controller before updatePreviewLayout
     * and the signal listeners. Ends with a failure if the preview copy holds no entry for
     * widgetId.
     */
    public final void initViews() {
        BaseActivity baseActivity = this.activity;
        View findViewById = baseActivity.findViewById(R.id.location_title);

        TextView textView = (TextView)findViewById;
        textView.setText(Localizer.translate("Location"));

        // Preset widgets have no location choice, so the location title and property rows are
        // hidden for them.
        boolean fadeState;
        if (this.isPreset) {
            fadeState = true;
        } else {
            fadeState = false;
        }
        int visibility = fadeState ? View.GONE : View.VISIBLE;
        textView.setVisibility(visibility);

        findViewById = baseActivity.findViewById(R.id.location_name);

        this.locationName = (TextView)findViewById;
        this.locationName.setOnClickListener(new LocationClickListener(this, 0));

        findViewById = baseActivity.findViewById(R.id.location_property);
        if (this.isPreset) {
            fadeState = true;
        } else {
            fadeState = false;
        }

        visibility = fadeState ? View.GONE : View.VISIBLE;
        findViewById.setVisibility(visibility);

        findViewById = baseActivity.findViewById(R.id.bold_font);

        YoSwitch yoSwitch = (YoSwitch)findViewById;
        this.boldFont = yoSwitch;
        yoSwitch.setText(Localizer.translate("Bold font"));

        findViewById = baseActivity.findViewById(R.id.show_location);

        yoSwitch = (YoSwitch)findViewById;
        this.toShowLocation = yoSwitch;
        // The show-location switch always stays hidden; outside presets it still gets its label
        // and is checked, so createWidget reports showLocation as true.
        yoSwitch.setVisibility(View.GONE);
        if (!this.isPreset) {
            yoSwitch = this.toShowLocation;
            if (yoSwitch == null) {
                Checks.throwUninitializedProperty("toShowLocation");
                throw null;
            }

            yoSwitch.setText(Localizer.translate("Show Location"));

            yoSwitch = this.toShowLocation;
            if (yoSwitch == null) {
                Checks.throwUninitializedProperty("toShowLocation");
                throw null;
            }

            yoSwitch.setChecked(true);
        }

        findViewById = baseActivity.findViewById(R.id.show_controls_switch);

        yoSwitch = (YoSwitch)findViewById;
        this.toShowControls = yoSwitch;
        yoSwitch.setText(Localizer.translate("Show controls"));

        yoSwitch = this.toShowControls;
        if (yoSwitch == null) {
            Checks.throwUninitializedProperty("toShowControls");
            throw null;
        }

        // 0 and 8 are View.VISIBLE and View.GONE; the feature flag decides, and presets hide the
        // switch regardless.
        FeatureFlags flags = this.featureFlags;
        fadeState = flags.isControlsEnabled;
        if (fadeState) {
            visibility = 0;
        } else {
            visibility = 8;
        }

        yoSwitch.setVisibility(visibility);
        if (this.isPreset) {
            yoSwitch = this.toShowControls;
            if (yoSwitch == null) {
                Checks.throwUninitializedProperty("toShowControls");
                throw null;
            }

            yoSwitch.setVisibility(View.GONE);
        }

        findViewById = baseActivity.findViewById(R.id.weather_icons_label);

        TextView textView1 = (TextView)findViewById;
        textView1.setText(Localizer.translate("Weather icons"));

        findViewById = baseActivity.findViewById(R.id.theme_label);

        textView1 = (TextView)findViewById;
        textView1.setText(Localizer.translate("Theme"));

        AuthorLandscapeState registry2 = AuthorLandscapeState.INSTANCE;
        WidgetInfos widgetInfos = (WidgetInfos)AuthorLandscapeState.getModel().widgetInfos;

        this.widgetInfos = widgetInfos;
        if (widgetInfos == null) {
            Checks.throwUninitializedProperty("widgetInfos");
            throw null;
        }

        // A widget with no saved entry gets a fresh one bound to the home location.
        WidgetLocation widgetInfo = widgetInfos.findById(this.widgetId);
        if (widgetInfo == null) {
            widgetInfo = new WidgetLocation(this.widgetId, this.widgetProviderId, "#home");
        }

        YoSwitch yoSwitch1 = this.boldFont;
        if (yoSwitch1 == null) {
            Checks.throwUninitializedProperty("boldFont");
            throw null;
        }

        WidgetInfos infos = this.widgetInfos;
        if (infos == null) {
            Checks.throwUninitializedProperty("widgetInfos");
            throw null;
        }

        yoSwitch1.setChecked(infos.boldFont);

        YoSwitch yoSwitch2 = this.boldFont;
        if (yoSwitch2 == null) {
            Checks.throwUninitializedProperty("boldFont");
            throw null;
        }
        yoSwitch2.setOnCheckedChangeListener(new PreviewToggleListener(this, 0));

        infos = this.widgetInfos;
        if (infos == null) {
            Checks.throwUninitializedProperty("widgetInfos");
            throw null;
        }
        this.previewWidgetInfos = infos.clone();
        WidgetInfos previewWidgetInfos = this.previewWidgetInfos;
        // Adding the entry lets findById(widgetId) on the preview copy find it later for
        // locationId and the controller, even for a new widget.
        previewWidgetInfos.add(widgetInfo);

        widgetInfos = this.widgetInfos;
        if (widgetInfos == null) {
            Checks.throwUninitializedProperty("widgetInfos");
            throw null;
        }

        // The panel reads the model for its starting theme, colors and icon set, and also holds
        // the preview copy.
        ThemeSettingsPanel themeSettingsPanel = this.themeController;
        themeSettingsPanel.widgetInfos = widgetInfos;
        previewWidgetInfos = this.previewWidgetInfos;
        if (previewWidgetInfos == null) {
            Checks.throwUninitializedProperty("previewWidgetInfos");
            throw null;
        }

        themeSettingsPanel.previewWidgetInfos = previewWidgetInfos;
        int i = this.widgetProviderId;
        boolean isMiniWidget;
        // Provider ids 1, 2, 3, 5 and 6 count as mini widgets; 4 and any other id do not.
        if (i != 2 && i != 1 && i != 6 && i != 5 && i != 3) {
            isMiniWidget = false;
        } else {
            isMiniWidget = true;
        }

        // The panel keeps this flag as isDarkMode: it is the flag that picks the device theme's text color.
        themeSettingsPanel.isDarkMode = isMiniWidget;
        findViewById = themeSettingsPanel.activity.findViewById(R.id.background_color);

        themeSettingsPanel.backgroundColor = (ColorBoxTextView)findViewById;
        findViewById = themeSettingsPanel.activity.findViewById(R.id.text_color);

        themeSettingsPanel.textColor = (ColorBoxTextView)findViewById;
        ColorBoxTextView colorView = themeSettingsPanel.backgroundColor;
        if (colorView == null) {
            Checks.throwUninitializedProperty("backgroundColor");
            throw null;
        }
        colorView.setText(Localizer.translate("Background color"));
        colorView = themeSettingsPanel.textColor;
        if (colorView == null) {
            Checks.throwUninitializedProperty("textColor");
            throw null;
        }
        colorView.setText(Localizer.translate("Text color"));
        findViewById = themeSettingsPanel.activity.findViewById(R.id.device_theme_title);
        TextView textView2 = (TextView)findViewById;
        textView2.setText(Localizer.translate("System theme"));

        // Taps on the background and text color boxes reach the panel through forwarders 0 and 1.
        View.OnClickListener listener = new ClickForwarder(themeSettingsPanel, 0);
        colorView = themeSettingsPanel.backgroundColor;
        if (colorView == null) {
            Checks.throwUninitializedProperty("backgroundColor");
            throw null;
        }
        colorView.setOnClickListener(listener);
        listener = (View.OnClickListener)(new ClickForwarder(themeSettingsPanel, 1));
        colorView = themeSettingsPanel.textColor;
        if (colorView == null) {
            Checks.throwUninitializedProperty("textColor");
            throw null;
        }
        colorView.setOnClickListener(listener);
        widgetInfos = themeSettingsPanel.widgetInfos;
        if (widgetInfos == null) {
            Checks.throwUninitializedProperty("widgetInfos");
            throw null;
        }

        // The panel starts from the saved theme, and the color boxes show the saved colors.
        themeSettingsPanel.currentTheme = widgetInfos.theme;
        themeSettingsPanel.updatePredefinedThemes();
        themeSettingsPanel.updateIconItems();
        ColorBoxTextView backgroundChildView = themeSettingsPanel.backgroundColor;
        if (backgroundChildView == null) {
            Checks.throwUninitializedProperty("backgroundColor");
            throw null;
        }
        previewWidgetInfos = themeSettingsPanel.widgetInfos;
        if (previewWidgetInfos == null) {
            Checks.throwUninitializedProperty("widgetInfos");
            throw null;
        }

        backgroundChildView.setBoxColor(previewWidgetInfos.backgroundColor);
        ColorBoxTextView textChildView = themeSettingsPanel.textColor;
        if (textChildView == null) {
            Checks.throwUninitializedProperty("textColor");
            throw null;
        }
        widgetInfos = themeSettingsPanel.widgetInfos;
        if (widgetInfos == null) {
            Checks.throwUninitializedProperty("widgetInfos");
            throw null;
        }

        textChildView.setBoxColor(widgetInfos.textColor);
        // The system-or-custom theme choice exists only on SDK 31 and up, where the radio group is
        // shown and checked to match the current theme.
        RadioGroup radios = themeSettingsPanel.getThemeRadioGroup();
        int sdk = Build.VERSION.SDK_INT;
        LayoutInflaters.setVisible(radios, sdk >= 31);
        ThemeMode deviceTheme = ThemeMode.THEME_DEVICE;
        if (sdk >= 31) {
            themeSettingsPanel.getThemeRadioGroup().check(themeSettingsPanel.currentTheme == deviceTheme ? R.id.systemTheme : R.id.customTheme);
            themeSettingsPanel.getThemeRadioGroup().setOnCheckedChangeListener(new ThemeCheckListener(themeSettingsPanel));
            findViewById = themeSettingsPanel.activity.findViewById(R.id.systemTheme);
            RadioButton radioButton = (RadioButton)findViewById;
            radioButton.setText(Localizer.translate("System theme"));

            findViewById = themeSettingsPanel.activity.findViewById(R.id.customTheme);
            radioButton = (RadioButton)findViewById;
            radioButton.setText(Localizer.translate("Custom"));
        }

        // selectedTheme only takes a non-device theme here; with the device theme it keeps its
        // earlier value.
        if (themeSettingsPanel.currentTheme != deviceTheme) {
            themeSettingsPanel.selectedTheme = themeSettingsPanel.currentTheme;
        }

        themeSettingsPanel.updateContainerVisibility();

        // A new widget starts from the model's showControls default, except provider 3, which
        // always starts with controls off; editing uses the widget's own stored flag.
        if (this.createMode) {
            widgetInfos = this.widgetInfos;
            if (widgetInfos == null) {
                Checks.throwUninitializedProperty("widgetInfos");
                throw null;
            }

            boolean showControls = widgetInfos.showControls;
            if (this.widgetProviderId == 3) {
                showControls = false;
            }

            yoSwitch = this.toShowControls;
            if (yoSwitch == null) {
                Checks.throwUninitializedProperty("toShowControls");
                throw null;
            }

            yoSwitch.setChecked(showControls);
            widgetInfo.showControls = showControls;
        } else {
            yoSwitch = this.toShowControls;
            if (yoSwitch == null) {
                Checks.throwUninitializedProperty("toShowControls");
                throw null;
            }

            yoSwitch.setChecked(widgetInfo.showControls);
        }

        yoSwitch2 = this.toShowControls;
        if (yoSwitch2 == null) {
            Checks.throwUninitializedProperty("toShowControls");
            throw null;
        }
        yoSwitch2.setOnCheckedChangeListener(new PreviewToggleListener(this, 1));

        findViewById = baseActivity.findViewById(R.id.background_alpha_seekBar);

        this.backgroundAlphaSeekBar = (SeekBar)findViewById;
        widgetInfos = this.widgetInfos;
        if (widgetInfos == null) {
            Checks.throwUninitializedProperty("widgetInfos");
            throw null;
        }

        // The panel's icon selection starts from the saved icon set, and updateIconItems runs
        // again to show it.
        String selectionKey = widgetInfos.iconSet;

        themeSettingsPanel.selectedKey = selectionKey;
        themeSettingsPanel.updateIconItems();

        findViewById = baseActivity.findViewById(R.id.background_alpha_label);

        TextView textView3 = (TextView)findViewById;
        textView3.setText(Localizer.translate("Transparency"));

        findViewById = baseActivity.findViewById(R.id.rounded_corners);

        yoSwitch = (YoSwitch)findViewById;
        this.isRoundedCorners = yoSwitch;
        // Android 12+ rounds widget corners itself, so the option is hidden and forced on
        boolean systemRoundedCorners;
        if (sdk >= 31) {
            systemRoundedCorners = true;
        } else {
            systemRoundedCorners = false;
        }

        LayoutInflaters.setVisible(yoSwitch, !systemRoundedCorners);
        if (systemRoundedCorners) {
            // Both the model and the preview copy are set, so the switch below shows checked and
            // saveWidgetInfos keeps the value true.
            infos = this.widgetInfos;
            if (infos == null) {
                Checks.throwUninitializedProperty("widgetInfos");
                throw null;
            }

            infos.roundedCorners = true;
            infos = this.previewWidgetInfos;
            if (infos == null) {
                Checks.throwUninitializedProperty("previewWidgetInfos");
                throw null;
            }

            infos.roundedCorners = true;
        }

        yoSwitch = this.isRoundedCorners;
        if (yoSwitch == null) {
            Checks.throwUninitializedProperty("isRoundedCorners");
            throw null;
        }

        infos = this.widgetInfos;
        if (infos == null) {
            Checks.throwUninitializedProperty("widgetInfos");
            throw null;
        }

        yoSwitch.setChecked(infos.roundedCorners);
        yoSwitch = this.isRoundedCorners;
        if (yoSwitch == null) {
            Checks.throwUninitializedProperty("isRoundedCorners");
            throw null;
        }

        yoSwitch.setText(Localizer.translate("Rounded corners"));

        yoSwitch = this.isRoundedCorners;
        if (yoSwitch == null) {
            Checks.throwUninitializedProperty("isRoundedCorners");
            throw null;
        }

        yoSwitch.setOnCheckedChangeListener(new PreviewToggleListener(this, 2));
        // The create button shows only in create mode; it is labeled and wired further below.
        findViewById = baseActivity.findViewById(R.id.create_widget_button);

        findViewById.setVisibility(this.createMode ? View.VISIBLE : View.GONE);
        // Every widget starts at home; in edit mode the stored location of the entry replaces it.
        this.locationId = "#home";
        if (!this.createMode) {
            widgetInfos = this.previewWidgetInfos;
            if (widgetInfos == null) {
                Checks.throwUninitializedProperty("previewWidgetInfos");
                throw null;
            }

            WidgetLocation widgetInfo2 = widgetInfos.findById(this.widgetId);
            this.locationId = widgetInfo2.locationId;
        }

        this.updateLocationName();
        widgetInfos = (WidgetInfos)AuthorLandscapeState.getModel().widgetInfos;

        // The seek bar and the preview both start from the model's saved alpha.
        SeekBar seekBar = this.backgroundAlphaSeekBar;
        if (seekBar == null) {
            Checks.throwUninitializedProperty("backgroundAlphaSeekBar");
            throw null;
        }

        // Inverse of the save formula. For example, alpha 0.7 gives progress (1 - 0.7) * 100 = 30;
        // rounding keeps float error from lowering it by one.
        seekBar.setProgress(Math.round((1.0f - widgetInfos.backgroundAlpha) * 100));

        WidgetInfos newInfos = this.previewWidgetInfos;
        if (newInfos == null) {
            Checks.throwUninitializedProperty("previewWidgetInfos");
            throw null;
        }

        // The preview gets the saved alpha too, so its first drawing matches the slider before it
        // moves.
        newInfos.setBackgroundAlpha(widgetInfos.backgroundAlpha);
        SeekBar seekBar1 = this.backgroundAlphaSeekBar;
        if (seekBar1 == null) {
            Checks.throwUninitializedProperty("backgroundAlphaSeekBar");
            throw null;
        }

        seekBar1.setOnSeekBarChangeListener(new SliderChangeListener(this, 3));
        findViewById = baseActivity.findViewById(R.id.create_widget_button);

        Button button = (Button)findViewById;
        // Label is the localized done text, or "Create Widget" for presets.
        button.setText(LocaleManager.getDoneText());
        if (this.isPreset) {
            button.setText(Localizer.translate("Create Widget"));
        }

        button.setOnClickListener(new LocationClickListener(this, 1));
        ImageView view1 = (ImageView)baseActivity.findViewById(R.id.preview_background);
        // The wallpaper, when readable, backs the preview so the widget is seen over the home
        // screen image; any exception from getDrawable leaves the preview background as laid out.
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(baseActivity);

        Drawable drawable = null;
        try {
            drawable = wallpaperManager.getDrawable();
        } catch (Exception ignored) {
        }

        if (drawable != null) {
            view1.setImageDrawable(drawable);
        }

        previewWidgetInfos = this.previewWidgetInfos;
        if (previewWidgetInfos == null) {
            Checks.throwUninitializedProperty("previewWidgetInfos");
            throw null;
        }

        // This is the entry added to the preview copy earlier; if findById still returns null,
        // initViews ends with a failure and no controller is created.
        WidgetLocation previewWidgetInfo = previewWidgetInfos.findById(this.widgetId);
        if (previewWidgetInfo != null) {
            AuthorLandscapeState registry4 = AuthorLandscapeState.INSTANCE;
            WidgetHost host = AuthorLandscapeState.getWidgetHost();
            int id = this.widgetProviderId;
            WidgetController controller = WidgetHost.createWidgetController(baseActivity, id, previewWidgetInfo);
            this.widgetController = controller;
            WidgetInfos pwi = this.previewWidgetInfos;
            if (pwi == null) {
                Checks.throwUninitializedProperty("previewWidgetInfos");
                throw null;
            }

            // The controller draws from the preview copy, so edits show in the preview before they
            // are saved.
            controller.theme = pwi;
            controller.ready = false;
            controller.disableUpdates();
            controller = this.widgetController;
            if (controller == null) {
                Checks.throwUninitializedProperty("widgetController");
                throw null;
            }

            controller.updateQueue.add(new WidgetPreviewEventHandler(this, 0));
            controller = this.widgetController;
            if (controller == null) {
                Checks.throwUninitializedProperty("widgetController");
                throw null;
            }
            controller.isSuspended = true;
            controller.start();
            // The first preview is built only now, because updatePreviewLayout needs
            // widgetController.
            this.updatePreviewLayout();
            themeSettingsPanel.colorSignal.add(this.locationUpdateListener);
            themeSettingsPanel.themeSignal.add(this.themeUpdateListener);
            this.updateFontSection(themeSettingsPanel.currentTheme);
            return;
        } else {
            Preconditions2.fail("Required value was null.");
            return;
        }
    }

    /**
     * Writes a picked color into the preview copy and its color box, then redraws. A viewId equal
     * to R.id.background_color sets the background; any other id sets the text color.
     */
    public final void onColorSelected(int viewId, int color) {
        this.refreshWidgetPreview();
        int backgroundColorId = R.id.background_color;
        WidgetInfos widgetInfo = this.previewWidgetInfos;
        ThemeSettingsPanel themeSettingsPanel = this.themeController;

        if (viewId == backgroundColorId) {
            if (widgetInfo == null) {
                Checks.throwUninitializedProperty("previewWidgetInfos");
                throw null;
            }

            widgetInfo.backgroundColor = color;
            ColorBoxTextView backgroundColor = themeSettingsPanel.backgroundColor;
            if (backgroundColor == null) {
                Checks.throwUninitializedProperty("backgroundColor");
                throw null;
            }
            backgroundColor.setBoxColor(color);
            this.updatePreviewLayout();
        } else {
            if (widgetInfo == null) {
                Checks.throwUninitializedProperty("previewWidgetInfos");
                throw null;
            }

            widgetInfo.textColor = color;
            ColorBoxTextView textColor = themeSettingsPanel.textColor;
            if (textColor == null) {
                Checks.throwUninitializedProperty("textColor");
                throw null;
            }
            textColor.setBoxColor(color);
            this.updatePreviewLayout();
        }
    }

    /**
     * Fails when widgetController is unset, so it can only run after initViews.
     */
    public final void refreshWidgetPreview() {
        WidgetController controller = this.widgetController;
        if (controller == null) {
            Checks.throwUninitializedProperty("widgetController");
            throw null;
        }
        if (controller instanceof ClockWidgetController2) {
            if (controller == null) {
                Checks.throwUninitializedProperty("widgetController");
                throw null;
            }
            ClockWidgetController2 digitalController = (ClockWidgetController2) controller;
            return;
        }
    }

    /**
     * Shows the font section only when the feature flag is on and either the theme is not the
     * device theme or the provider is not 1, 2, 5 or 6. For example, provider 3 with the device
     * theme shows it, while provider 2 with the device theme hides it.
     */
    public final void updateFontSection(ThemeMode currentTheme) {
        boolean isVisible = false;
        View findViewById = this.activity.findViewById(R.id.font_section);

        FeatureFlags flags = this.featureFlags;

        if (flags.isFontSectionEnabled) {
            if (currentTheme != ThemeMode.THEME_DEVICE) {
                isVisible = true;
            } else {
                if (this.widgetProviderId != 2 && this.widgetProviderId != 1 && this.widgetProviderId != 6 && this.widgetProviderId != 5) {
                    isVisible = true;
                }
            }
        }

        LayoutInflaters.setVisible(findViewById, isVisible);
    }

    /**
     * Labels the location row; presets skip it. A cached location supplies its name, and "#home"
     * becomes the translated "Home" followed by the home location's name in parentheses when
     * known, such as "Home (X)". An id not in the cache leaves an empty label.
     */
    public final void updateLocationName() {
        if (this.isPreset) {
            return;
        }

        String name = "";
        LocationManager2 locationManager = YoModel.INSTANCE.getLocationManager();

        LocationInfo accessor = LocationInfoCache.find(this.locationId);
        if (accessor != null) {
            name = accessor.getName();
        }

        if (Checks.areEqual(this.locationId, "#home")) {
            name = Localizer.translate("Home");

            String idName = null;
            LocationInfo locationInfo = LocationInfoCache.find(locationManager.getHomeId());
            if (locationInfo != null) {
                idName = locationInfo.getName();
            }

            if (idName != null) {
                name = StringConcat.concat4(name, " (", idName, ")");
            }
        }

        TextView tv = this.locationName;
        if (tv == null) {
            Checks.throwUninitializedProperty("locationName");
            throw null;
        }

		tv.setText(name);
    }

    /**
     * Rebuilds the preview from scratch: asks the controller for RemoteViews, picks a size,
     * inflates the views, resizes the container and its outer holder, and on SDK 31 and up clips
     * them to the system widget corner radius. A null RemoteViews or an unknown provider id ends
     * with a failure and leaves the old preview in place.
     */
    public final void updatePreviewLayout() {
        View holder = (ViewGroup) this.activity.findViewById(R.id.preview);
        ViewGroup container = (ViewGroup) this.activity.findViewById(R.id.preview_holder);

        WidgetController controller = this.widgetController;
        if (controller == null) {
            Checks.throwUninitializedProperty("widgetController");
            throw null;
        }
        RemoteViews views = controller.createRemoteViews();
        if (views == null) {
            Checks.failWithMessage("remoteViews is null");
        } else {
            AuthorLandscapeState companion = AuthorLandscapeState.INSTANCE;
            WidgetHost widgetHost = AuthorLandscapeState.getWidgetHost();
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this.activity);
            // Options hold the size last reported for this widget; a widget not yet placed can
            // have none or a zero min width, so the defaults below apply.
            Bundle appWidgetOptions = appWidgetManager.getAppWidgetOptions(this.widgetId);
            WidgetOptions widgetSize = appWidgetOptions != null ? new WidgetOptions(appWidgetOptions) : null;

            // Default sizes in dp per provider: 2 is 58 by 68 and 3 is 304 by 153, while 1, 4, 5
            // and 6 take their width from a dimension resource with heights 68, 145, 145 and 58.
            if (widgetSize == null || widgetSize.minWidth == 0) {
                int i1 = widgetProviderId;
                Context context = widgetHost.context;
                if (i1 == 1) {
                    int i = ViewBridge.dimenToDp(context, R.dimen.mini_widget_min_width);
                    widgetSize = new WidgetOptions(i, 68, i, 68);
                } else if (i1 == 2) {
                    widgetSize = new WidgetOptions(58, 68, 58, 68);
                } else if (i1 == 3) {
                    widgetSize = new WidgetOptions(304, 153, 304, 153);
                } else if (i1 == 4) {
                    int i = ViewBridge.dimenToDp(context, R.dimen.inspector_widget_min_width);
                    widgetSize = new WidgetOptions(i, 145, i, 145);
                } else if (i1 == 5) {
                    int i = ViewBridge.dimenToDp(context, R.dimen.clock_widget_min_width);
                    widgetSize = new WidgetOptions(i, 145, i, 145);
                } else if (i1 == 6) {
                    int i = ViewBridge.dimenToDp(context, R.dimen.small_clock_widget_min_width);
                    widgetSize = new WidgetOptions(i, 58, i, 58);
                } else {
                    Checks.fail(StringConcat.appendInt(i1, "Unexpected widget provider id: "));
                    return;
                }
            }

            controller = this.widgetController;
            if (controller == null) {
                Checks.throwUninitializedProperty("widgetController");
                throw null;
            }
            controller.setWidgetOptions(widgetSize);
            // apply inflates the views using container for layout parameters; they are added at
            // the end, after the old preview is removed.
            View preview = views.apply(this.activity.getApplicationContext(), container);

            // 1 is Configuration.ORIENTATION_PORTRAIT. Portrait uses min width with max height and
            // landscape max width with min height; with the provider 3 defaults, where min equals
            // max, both give 304 by 153 dp.
            int orientation = this.activity.getResources().getConfiguration().orientation;
            boolean isPortrait = orientation == 1;

            int width = DisplayUnits.dpToPx(this.activity, isPortrait ? widgetSize.minWidth : widgetSize.maxWidth);
            int height = DisplayUnits.dpToPx(this.activity, isPortrait ? widgetSize.maxHeight : widgetSize.minHeight);

            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();

            FrameLayout.LayoutParams lpFrame = (FrameLayout.LayoutParams) layoutParams;
			lpFrame.width = width;
            lpFrame.height = height;

            container.setLayoutParams(lpFrame);
            layoutParams = holder.getLayoutParams();

            RelativeLayout.LayoutParams lpRelative = (RelativeLayout.LayoutParams) layoutParams;
			// The outer holder is made twice a fixed dimension taller than the container.
			lpRelative.height = height + 2 * this.activity.getResources().getDimensionPixelSize(2131165292);
            holder.setLayoutParams(lpRelative);
            // The old preview is removed first, so repeated calls keep exactly one preview in the
            // container.
            container.removeAllViews();

            if (Build.VERSION.SDK_INT >= 31) {
                Drawable bgDrawable = ReceiverCompat.getDrawable(this.activity, 2131231580);
                if (bgDrawable == null) {
                    Preconditions2.fail("Required value was null.");
                    return;
                } else {
                    // mutate() keeps the corner change from affecting other drawables loaded from
                    // the same resource; the cast expects that resource to be a GradientDrawable.
                    Drawable bgDrawableClone = bgDrawable.mutate();

                    GradientDrawable grad = (GradientDrawable) bgDrawableClone;
					float cornerRadius = this.activity.getResources().getDimensionPixelSize(android.R.dimen.system_app_widget_inner_radius);
                    grad.setCornerRadius(cornerRadius);

                    container.setBackground(grad);
                    // Clipping to the outline rounds the preview content as well as its
                    // background.
                    container.setClipToOutline(true);
                }
            }

            container.addView(preview);
        }
    }

}
