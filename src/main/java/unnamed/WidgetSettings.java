/*
 * Reads and writes widget preferences as JSON. All values live in the single static settingsData
 * object rather than in the node instance, so every WidgetSettings instance, DEFAULT included,
 * shares them. doReadJson copies scalar options and the per-widget list from a JsonObject into
 * that object, and it notifies listeners only when a widget array is present. doWriteJson puts the
 * same options into a map and serializes each widget through saveToMap.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonObject;

public final class WidgetSettings extends JsonTreeNode {

    public static final WidgetSettings DEFAULT = new WidgetSettings("widgets");

    /**
     * Shared by all instances; doReadJson changes its fields in place.
     */
    public static final WidgetInfos settingsData = new WidgetInfos();

    public WidgetSettings(String name) {
        super(name);
    }

    @Override
    public final void doReadJson(JsonObject object) {
        WidgetInfos infos = settingsData;
        infos.getClass();
        // A null object leaves every field as it was.
        if (object == null) {
            return;
        }
        if (object.containsKey("theme")) {
            // The SDK-dependent theme is only the fallback passed to getJsonInt. If the id matches
            // no ThemeMode, the read stops here, and the colors and every later field are left
            // unread.
            ThemeMode defaultTheme = Build.VERSION.SDK_INT >= 31 ? ThemeMode.THEME_DEVICE : ThemeMode.THEME_DARK;
            int themeId = JsonUtils.getJsonInt(object, "theme", defaultTheme.themeId);
            ThemeMode theme = null;
            for (ThemeMode mode : ThemeMode.values()) {
                if (mode.themeId == themeId) {
                    theme = mode;
                    break;
                }
            }
            if (theme == null) {
                Checks.throwError("Unknown value " + themeId);
                return;
            }
            infos.theme = theme;
            // The colors are read only together with a theme, with -1 as their fallback.
            infos.textColor = JsonUtils.getJsonInt(object, "textColor", -1);
            infos.backgroundColor = JsonUtils.getJsonInt(object, "backgroundColor", -1);
        }
        // wasCreated and boldFont are always overwritten and become false when their keys are
        // absent.
        boolean wasCreated = JsonUtils.getJsonBoolean(object, "wasCreated", false);
        infos.wasCreated = wasCreated;
        // backgroundAlpha is reset to 0.4 before reading, so a missing key restores the default.
        // iconSet and showControls, by contrast, keep their previous values when their keys are
        // absent.
        infos.backgroundAlpha = 0.4f;
        if (object.containsKey("backgroundAlpha")) {
            float backgroundAlpha = JsonUtils.getJsonFloatOr(object, "backgroundAlpha", 0.4f);
            infos.backgroundAlpha = backgroundAlpha;
        }
        if (object.containsKey("iconSet")) {
            String iconSet = JsonUtils.getJsonStringOr(object, "iconSet", "shape");
            infos.iconSet = iconSet;
        }
        if (object.containsKey("showControls")) {
            boolean showControls = JsonUtils.getJsonBoolean(object, "showControls", true);
            infos.showControls = showControls;
        }
        boolean boldFont = JsonUtils.getJsonBoolean(object, "boldFont", false);
        infos.boldFont = boldFont;
        JsonArray array = JsonUtils.getJsonArray(object, "widget");
        if (array != null) {
            int size = array.size();
            // Entries are appended to the existing list and map without clearing them first. A
            // duplicate id replaces the map entry but adds a second list entry.
            for (int index = 0; index < size; index++) {
                JsonObject e = (JsonObject) array.get(index);
                int id = JsonUtils.getJsonInt(e, "id", -1);
                int providerId = JsonUtils.getJsonInt(e, "providerId", -1);
                String locationId = JsonUtils.getJsonStringOr(e, "locationId", "#home");
                // Widgets with providerId 3 default to hidden controls; any other provider id,
                // including the fallback -1, defaults to shown.
                boolean defaultShowControls = 3 != providerId;
                boolean showControls = JsonUtils.getJsonBoolean(e, "showControls", defaultShowControls);
                WidgetLocation widgetLocation = new WidgetLocation(id, providerId, locationId);
                widgetLocation.showControls = showControls;
                infos.widgetsById.put(id, widgetLocation);
                infos.widgets.add(widgetLocation);
            }
            // roundedCorners and the change notification are handled only when a widget array
            // exists.
            if (object.containsKey("roundedCorners")) {
                boolean roundedCorners = JsonUtils.getJsonBoolean(object, "roundedCorners", true);
                infos.roundedCorners = roundedCorners;
            }
            infos.changeNotifier.fireEmpty();
        }
    }

    @Override
    public final void doWriteJson(Map object) {
        object.getClass();
        WidgetInfos infos = settingsData;
        infos.getClass();
        JsonUtils.putInt(object, "theme", infos.theme.themeId);
        JsonUtils.putInt(object, "textColor", infos.textColor);
        JsonUtils.putInt(object, "backgroundColor", infos.backgroundColor);
        JsonUtils.putBoolean(object, "wasCreated", infos.wasCreated);
        JsonUtils.putDouble(object, "backgroundAlpha", infos.backgroundAlpha);
        JsonUtils.putString(object, "iconSet", infos.iconSet);
        JsonUtils.putBoolean(object, "showControls", infos.showControls);
        JsonUtils.putBoolean(object, "roundedCorners", infos.roundedCorners);
        JsonUtils.putBoolean(object, "boldFont", infos.boldFont);
        // By the time a widget fails, the scalar keys above are already in the map; only the
        // widget key is left out.
        ArrayList list = new ArrayList<>();
        for (Object element : infos.widgets) {
            JsonObject widgetJson = saveToMap((WidgetLocation) element);
            // An invalid widget aborts the whole write
            if (widgetJson == null) {
                return;
            }
            list.add(widgetJson);
        }
        object.put("widget", new JsonArray(list));
    }

    private static JsonObject saveToMap(WidgetLocation widget) {
        LinkedHashMap json = new LinkedHashMap<>();
        // A locationId whose text after the colon is empty triggers an illegal-argument throw and
        // a null result, which makes doWriteJson stop.
        if ("".equals(StringHelpers.substringAfterColon(widget.locationId))) {
            ThrowHelpers.throwIllegalArgument("locationId is an empty string");
            return null;
        }
        // The id is written as a string, while providerId stays an int.
        JsonUtils.putString(json, "id", String.valueOf(widget.id));
        JsonUtils.putInt(json, "providerId", widget.providerId);
        JsonUtils.putString(json, "locationId", widget.locationId);
        JsonUtils.putBoolean(json, "showControls", widget.showControls);
        return new JsonObject(json);
    }
}
