/*
 * Runs a widget theme settings screen. It keeps the chosen theme and icon style, writes preset
 * colors into previewWidgetInfos, and restyles the theme and icon tiles found in the activity's
 * views. setTheme() is the central path: it picks an icon style for the custom theme, applies the
 * preset, refreshes both tile lists, and dispatches themeSignal with the new theme. Tile click
 * handlers are given this panel. previewWidgetInfos and both ColorBoxTextView fields must be set
 * before applyTheme() runs.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;

import yo.app.R;
import yo.widget.view.ColorBoxTextView;

public final class ThemeSettingsPanel {

    public final BaseActivity activity;
    public final Signal colorSignal;
    public final Signal themeSignal;

    /**
     * Icon style for the custom theme, one of "shape", "color" or "colorBright", matched against
     * the icon tile tags.
     */
    public String selectedKey;
    /**
     * The theme the tiles show as active; apart from construction, only applyTheme changes it.
     */
    public ThemeMode currentTheme;
    public ThemeMode selectedTheme;
    public ColorBoxTextView backgroundColor;
    public ColorBoxTextView textColor;
    public WidgetInfos previewWidgetInfo;
    /** The widget's own settings that the configuration screen edits (WidgetConfigActivity sets it before the panel shows, and reads it back). */
    public WidgetInfos widgetInfos;
    public boolean isDarkMode;
    public WidgetInfos previewWidgetInfos;

    public ThemeSettingsPanel(BaseActivity activity) {
        this.activity = activity;
        colorSignal = new Signal(false);
        themeSignal = new Signal(false);
        selectedKey = "shape";
        selectedTheme = ThemeMode.THEME_DARK;
        currentTheme = selectedTheme;
    }

    public final void applyTheme(ThemeMode mode) {
        // Presets are chosen by the enum's declaration order
        switch (mode.ordinal()) {
            case 0:
                previewWidgetInfos.setBackgroundAlpha(0.6f);
                previewWidgetInfos.backgroundColor = -1;
                previewWidgetInfos.textColor = -13619152;
                previewWidgetInfos.setIconStyle("color");
                break;

            case 1:
                previewWidgetInfos.setBackgroundAlpha(0.4f);
                previewWidgetInfos.backgroundColor = -16639698;
                previewWidgetInfos.textColor = -1;
                previewWidgetInfos.setIconStyle("shape");
                break;

            case 2:
                break;

            case 3:
                previewWidgetInfos.setBackgroundAlpha(0.4f);
                previewWidgetInfos.backgroundColor = -16639698;
                previewWidgetInfos.textColor = -1;
                previewWidgetInfos.setIconStyle("colorBright");
                break;

            case 4:
                previewWidgetInfos.setIconStyle("shape");
                break;

            default:
                Checks.unreachable();
                return;
        }
        // The color boxes refresh before the DEVICE check, so they mirror the preview even when
        // the theme itself is refused.
        backgroundColor.setBoxColor(previewWidgetInfos.backgroundColor);
        textColor.setBoxColor(previewWidgetInfos.textColor);
        // Below API 31 the DEVICE theme is refused: an error is reported and neither the preview
        // theme nor currentTheme changes, though the preset values written above stay.
        if (mode == ThemeMode.THEME_DEVICE && Build.VERSION.SDK_INT < 31) {
            DebugLog.reportError("Old devices can not have DEVICE theme");
            return;
        }

        previewWidgetInfos.theme = mode;
        currentTheme = mode;
    }

    public final RadioGroup getThemeRadioGroup() {
        View view = activity.findViewById(R.id.theme);
        return (RadioGroup) view;
    }

    public final void updateContainerVisibility() {
        // The device container shows only when the system theme radio is checked on API 31 or
        // later; the custom container always takes the opposite visibility.
        boolean isDeviceTheme = (getThemeRadioGroup().getCheckedRadioButtonId() ==
                R.id.systemTheme) && Build.VERSION.SDK_INT >= 31;
        View deviceContainer = activity.findViewById(R.id.device_theme_container);
        LayoutInflaters.setVisible(deviceContainer, isDeviceTheme);
        View customContainer = activity.findViewById(R.id.custom_theme_container);
        LayoutInflaters.setVisible(customContainer, !isDeviceTheme);
    }

    public final void setTheme(ThemeMode theme) {
        // Switching to the custom theme seeds the icon style from the theme being left, which must
        // be read before applyTheme overwrites currentTheme. Dark gives "shape", light gives
        // "color", and any other theme keeps the last key.
        if (theme == ThemeMode.THEME_CUSTOM) {
            if (currentTheme == ThemeMode.THEME_DARK) {
                selectedKey = "shape";
                updateIconItems();
            }
            else if (currentTheme == ThemeMode.THEME_LIGHT) {
                selectedKey = "color";
                updateIconItems();
            }
        }

        applyTheme(theme);
        updatePredefinedThemes();
        updateIconItems();
        // Listeners receive the requested theme even when applyTheme refused it.
        themeSignal.dispatch(theme);
    }

    public final void showColorPicker(int id) {
        int initialColor;
        int bg = R.id.background_color;
        // Any id other than background_color opens the picker on the text color.
        if (id == bg) {
            initialColor = previewWidgetInfos.backgroundColor;
        } else {
            initialColor = previewWidgetInfos.textColor;
        }
        // The clicked view's id becomes the dialog id, so a picker result can be told apart for
        // background and text.
        com.jaredrummler.android.colorpicker.ColorPickerDialog.Builder builder = com.jaredrummler.android.colorpicker.ColorPickerDialog.newBuilder();
        builder.setDialogType(0);
        builder.setShowAlphaSlider(false);
        builder.setDialogId(id);
        // The alpha slider is hidden, so the initial color is made fully opaque by setting its top
        // 8 bits.
        builder.setColor(initialColor | 0xFF000000);
        builder.create().show(this.activity.getSupportFragmentManager(), "color-picker-dialog");
    }

    public final void updateIconItems() {
        View iconColorsItems = activity.findViewById(R.id.icon_colors_items);
        ViewGroup iconContainer = (ViewGroup) iconColorsItems;

        // Every child must be one of the three icon tile ids. An unknown id raises an error and
        // ends the loop, leaving the later tiles unstyled.
        for (int i = 0; i < iconContainer.getChildCount(); i++) {
            View child = iconContainer.getChildAt(i);
            ViewGroup iconItem = (ViewGroup) child;
            ImageView icon;
            View contentContainer = iconItem.findViewById(R.id.content_container);
            icon = iconItem.findViewById(R.id.icon);
            // Focus and click listeners are replaced on each refresh, so repeated calls do not
            // stack them.
            iconItem.setOnFocusChangeListener(new SelectionFocusListener(0, iconItem));
            int id = iconItem.getId();
            String key;

            if (id == R.id.shape_icon_item) {
                icon.setImageTintList(ColorStateList.valueOf(
                        ReceiverCompat.getColor(activity, R.color.weather_icon_shape_tint)));
                contentContainer.setBackgroundResource(R.drawable.widget_theme_background);
                key = "shape";
            }
            else if (id == R.id.color_icon_item) {
                contentContainer.setBackground(DrawableTints.getTintedDrawable(
                        activity, R.drawable.widget_theme_background, Color.parseColor("#ffffffff")));
                key = "color";
            }
            else {
                if (id != R.id.color_bright_icon_item) {
                    Assert.throwError("NOT implemented");
                    return;
                }
                contentContainer.setBackground(DrawableTints.getTintedDrawable(
                        activity, R.drawable.widget_theme_background, Color.parseColor("#ffffffff")));
                icon.setImageResource(R.drawable.ic_header_icon_color);
                key = "colorBright";
            }

            iconItem.setTag(key);
            // A tile is activated only when the custom theme is current and its key matches
            // selectedKey; custom with "color" activates the color tile alone.
            boolean isSelected = currentTheme == ThemeMode.THEME_CUSTOM && key.equals(selectedKey);
            iconItem.setOnClickListener(new ClickHandler3(20, this, iconItem));
            iconItem.setActivated(isSelected);
        }
    }

    public final void updatePredefinedThemes() {
        View predefinedThemesView = activity.findViewById(R.id.predefined_themes);
        ViewGroup predefinedThemesGroup = (ViewGroup) predefinedThemesView;
        ArrayList<View> viewList = new ArrayList<>();
        int i = 0;
        int childCount = predefinedThemesGroup.getChildCount();
        while (i < childCount) {
            View child = predefinedThemesGroup.getChildAt(i);
            i = i + 1;
            viewList.add(child);
        }

        // The device tile is looked up separately and added only on API 31 or later.
        if (Build.VERSION.SDK_INT >= 31) {
            View deviceAdd = activity.findViewById(R.id.device_theme_item);
            viewList.add(deviceAdd);
        }

        for (View view : viewList) {
            ViewGroup themeContainer = (ViewGroup) view;
            View contentContainer = themeContainer.findViewById(R.id.content_container);
            contentContainer.setBackgroundResource(R.drawable.widget_theme_background);
            themeContainer.setOnFocusChangeListener(new SelectionFocusListener(1, themeContainer));
            TextView text = (TextView) themeContainer.findViewById(R.id.text);
            // Each tile previews a sample temperature value of 5 formatted by WeatherUtils, in
            // white text unless the tile overrides the color.
            String sampleTemp = WeatherUtils.formatTemperature(5.0f, false, true);
            text.setText(sampleTemp);
            text.setTextColor(-1);
            ImageView icon = (ImageView) themeContainer.findViewById(R.id.icon);
            ThemeMode theme;
            int id = themeContainer.getId();

            if (id == R.id.dark_theme_item) {
                icon.setImageTintList(ColorStateList.valueOf(
                        ReceiverCompat.getColor(activity, R.color.weather_icon_shape_tint)));
                theme = ThemeMode.THEME_DARK;
            }
            else if (id == R.id.dark_with_color_theme_item) {
                theme = ThemeMode.THEME_DARK_COLOR;
            }
            else if (id == R.id.light_theme_item) {
                contentContainer.setBackground(DrawableTints.getTintedDrawable(
                        activity, R.drawable.widget_theme_background, Color.parseColor("#ffe6e6e6")));
                text.setTextColor(-13619152);
                theme = ThemeMode.THEME_LIGHT;
            }
            else {
                if (id != R.id.device_theme_item) {
                    Assert.throwError("NOT implemented");
                    return;
                }
                // The device tile resolves accent, background and primary text colors from the
                // DeviceDefault DayNight theme. Its text uses the primary text color, or the
                // background color when isDarkMode is set.
                IntTriple colors = AbstractState.resolveThemeColors(
                        activity,
                        android.R.style.Theme_DeviceDefault_DayNight,
                        new int[]{android.R.attr.colorAccent, android.R.attr.colorBackground, android.R.attr.textColorPrimary}
                );
                int c = activity.getResources().getColor(R.color.dynamic_background_color);
                contentContainer.setBackground(DrawableTints.getTintedDrawable(
                        activity, R.drawable.widget_theme_background, c));
                int textColor = colors.third;
                if (isDarkMode) {
                    textColor = colors.second;
                }
                text.setTextColor(textColor);
                theme = ThemeMode.THEME_DEVICE;
            }
            // Theme tiles are tagged with their themeId, while icon tiles are tagged with their
            // key string.
            themeContainer.setTag(Integer.valueOf(theme.themeId));
            // While the device theme is current, tile activation is left untouched, so the earlier
            // highlight stays.
            if (currentTheme != ThemeMode.THEME_DEVICE) {
                themeContainer.setActivated(theme == currentTheme);
            }
            themeContainer.setOnClickListener(new ItemClickHandler(this, theme, 0));
            // Clicking anywhere on the device container also selects the device theme, through a
            // second ItemClickHandler variant.
            if (theme == ThemeMode.THEME_DEVICE) {
                View deviceContainer = activity.findViewById(R.id.device_theme_container);
                deviceContainer.setOnClickListener(new ItemClickHandler(this, theme, 1));
            }
        }
    }
}
