/*
 * Holds debug settings under the "debug" node of the options JSON tree, with a nested "parallax"
 * node that the static initializer attaches as a child. Every value lives in a static field, so
 * all callers share one set of settings. Each setter calls invalidateOnChange with the old and new
 * values before storing the new one. doReadJson assigns every field from JSON, falling back to
 * defaults for missing keys. doWriteJson writes each boolean only when it differs from false, and
 * always writes the strings and the int.
 */
package yo.lib.mp.model.options;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import rs.core.MpLogger;

import unnamed.JsonTreeNode;
import unnamed.JsonUtils;
import unnamed.StoreType;
import unnamed.StoreFeatures;
import unnamed.Vector2;

public final class DebugOptions extends JsonTreeNode {
    /**
     * Equals the default given for minHoursToFillScreen both in its initializer and in doReadJson.
     */
    private static final int MIN_HOURS_TO_FILL_SCREEN = 15;
    /**
     * Refers to the nested singleton; loading it here creates Parallax.INSTANCE before the static
     * block adds it as a child.
     */
    public static Parallax parallax = Parallax.INSTANCE;
    private static boolean isA;
    private static boolean isB;
    private static boolean isC;
    private static boolean isDebugMode;
    private static boolean isNanoMonitorVisible;
    private static boolean isPanelVisible;
    private static boolean isSplashAdsDisabled;
    private static boolean isVisibilityVisible;
    public static String mapServerName;
    public static String mapServerUrl;
    private static int minHoursToFillScreen = 15;
    public static final DebugOptions INSTANCE = new DebugOptions();
    /**
     * Static initializers run in source order, so this line must stay after INSTANCE, because it
     * calls a method on that instance.
     */
    private static boolean isLandscapesLockingDisabled = INSTANCE.isLandscapeLockingDisabledDefault();

    private DebugOptions() {
        super("debug");
    }

    private final boolean isLandscapeLockingDisabledDefault() {
        // True only on the Sber store or when the store type is RUSTORE_TV or YAOS.
        return StoreFeatures.isSberStore() || StoreFeatures.storeType == StoreType.RUSTORE_TV || StoreFeatures.storeType == StoreType.YAOS;
    }

    @Override
    public void doReadJson(JsonObject json) {
        // Every field is assigned on each read, so a key missing from the JSON resets its value to
        // the default given here rather than keeping the old one.
        setPanelVisible(JsonUtils.getJsonBoolean(json, "panel", false));
        setVisibilityVisible(JsonUtils.getJsonBoolean(json, "visibility", false));
        setNanoMonitorVisible(JsonUtils.getJsonBoolean(json, "nanoMonitor", false));
        setA(JsonUtils.getJsonBoolean(json, "a", false));
        setB(JsonUtils.getJsonBoolean(json, "b", false));
        setC(JsonUtils.getJsonBoolean(json, "c", false));
        // When "on" is missing, the default comes from MpLogger's getRd value instead of false.
        setDebugMode(JsonUtils.getJsonBoolean(json, "on", MpLogger.INSTANCE.getRd()));
        // When the key is missing, the default depends on the store type through
        // isLandscapeLockingDisabledDefault.
        setLandscapesLockingDisabled(JsonUtils.getJsonBoolean(json, "isLandscapesLockingDisabled", isLandscapeLockingDisabledDefault()));
        setSplashAdsDisabled(JsonUtils.getJsonBoolean(json, "isSplashAdsDisabled", false));
        setMapServerName(JsonUtils.getJsonString(json, "mapServerName"));
        setMapServerUrl(JsonUtils.getJsonString(json, "mapServerUrl"));
        // A missing key yields 15, the same value as the field's initializer.
        setMinHoursToFillScreen(JsonUtils.getJsonInt(json, "minHoursToFillScreen", 15));
    }

    @Override
    public void doWriteJson(Map<String, JsonElement> json) {
        // Each boolean is compared with false, so a false value is left out of the output and a
        // true one is written.
        JsonUtils.putBooleanIfChanged(json, "panel", isPanelVisible, false);
        JsonUtils.putBooleanIfChanged(json, "visibility", isVisibilityVisible, false);
        JsonUtils.putBooleanIfChanged(json, "nanoMonitor", isNanoMonitorVisible, false);
        JsonUtils.putBooleanIfChanged(json, "a", isA, false);
        JsonUtils.putBooleanIfChanged(json, "b", isB, false);
        JsonUtils.putBooleanIfChanged(json, "c", isC, false);
        // A false debug mode is not written, so the next doReadJson falls back to the MpLogger
        // default, which may be true.
        JsonUtils.putBooleanIfChanged(json, "on", isDebugMode, false);
        // Likewise, a false value is omitted and reads back as the store-type default; a true
        // value is written even when it matches that default.
        JsonUtils.putBooleanIfChanged(json, "isLandscapesLockingDisabled", isLandscapesLockingDisabled, false);
        JsonUtils.putBooleanIfChanged(json, "isSplashAdsDisabled", isSplashAdsDisabled, false);
        // The strings and the int are written on every call, whatever their values.
        JsonUtils.putString(json, "mapServerName", mapServerName);
        JsonUtils.putString(json, "mapServerUrl", mapServerUrl);
        JsonUtils.putInt(json, "minHoursToFillScreen", minHoursToFillScreen);
    }

    public final String getMapServerName() {
        return mapServerName;
    }

    public final String getMapServerUrl() {
        return mapServerUrl;
    }

    public final int getMinHoursToFillScreen() {
        return minHoursToFillScreen;
    }

    public final boolean isA() {
        return isA;
    }

    public final boolean isB() {
        return isB;
    }

    public final boolean isC() {
        return isC;
    }

    public final boolean isDebugMode() {
        return isDebugMode;
    }

    public final boolean isLandscapesLockingDisabled() {
        return isLandscapesLockingDisabled;
    }

    public final boolean isNanoMonitorVisible() {
        return isNanoMonitorVisible;
    }

    public final boolean isPanelVisible() {
        return isPanelVisible;
    }

    public final boolean isSplashAdsDisabled() {
        return isSplashAdsDisabled;
    }

    public final boolean isVisibilityVisible() {
        return isVisibilityVisible;
    }

    public final void setA(boolean isA) {
        // invalidateOnChange receives the old value before the field is overwritten; the same
        // old-then-store order holds for every setter below.
        invalidateOnChange(Boolean.valueOf(DebugOptions.isA), Boolean.valueOf(isA));
        DebugOptions.isA = isA;
    }

    public final void setB(boolean isB) {
        invalidateOnChange(Boolean.valueOf(DebugOptions.isB), Boolean.valueOf(isB));
        DebugOptions.isB = isB;
    }

    public final void setC(boolean isC) {
        invalidateOnChange(Boolean.valueOf(DebugOptions.isC), Boolean.valueOf(isC));
        DebugOptions.isC = isC;
    }

    public final void setDebugMode(boolean isDebugMode) {
        invalidateOnChange(Boolean.valueOf(DebugOptions.isDebugMode), Boolean.valueOf(isDebugMode));
        DebugOptions.isDebugMode = isDebugMode;
    }

    public final void setLandscapesLockingDisabled(boolean isLandscapesLockingDisabled) {
        invalidateOnChange(Boolean.valueOf(DebugOptions.isLandscapesLockingDisabled), Boolean.valueOf(isLandscapesLockingDisabled));
        DebugOptions.isLandscapesLockingDisabled = isLandscapesLockingDisabled;
    }

    public final void setMapServerName(String mapServerName) {
        // String values, including null from a missing key, go through the same change check as
        // the primitives.
        invalidateOnChange(DebugOptions.mapServerName, mapServerName);
        DebugOptions.mapServerName = mapServerName;
    }

    public final void setMapServerUrl(String mapServerUrl) {
        invalidateOnChange(DebugOptions.mapServerUrl, mapServerUrl);
        DebugOptions.mapServerUrl = mapServerUrl;
    }

    public final void setMinHoursToFillScreen(int minHoursToFillScreen) {
        invalidateOnChange(Integer.valueOf(DebugOptions.minHoursToFillScreen), Integer.valueOf(minHoursToFillScreen));
        DebugOptions.minHoursToFillScreen = minHoursToFillScreen;
    }

    public final void setNanoMonitorVisible(boolean isNanoMonitorVisible) {
        invalidateOnChange(Boolean.valueOf(DebugOptions.isNanoMonitorVisible), Boolean.valueOf(isNanoMonitorVisible));
        DebugOptions.isNanoMonitorVisible = isNanoMonitorVisible;
    }

    public final void setPanelVisible(boolean isPanelVisible) {
        invalidateOnChange(Boolean.valueOf(DebugOptions.isPanelVisible), Boolean.valueOf(isPanelVisible));
        DebugOptions.isPanelVisible = isPanelVisible;
    }

    public final void setSplashAdsDisabled(boolean isSplashAdsDisabled) {
        invalidateOnChange(Boolean.valueOf(DebugOptions.isSplashAdsDisabled), Boolean.valueOf(isSplashAdsDisabled));
        DebugOptions.isSplashAdsDisabled = isSplashAdsDisabled;
    }

    public final void setVisibilityVisible(boolean isVisibilityVisible) {
        invalidateOnChange(Boolean.valueOf(DebugOptions.isVisibilityVisible), Boolean.valueOf(isVisibilityVisible));
        DebugOptions.isVisibilityVisible = isVisibilityVisible;
    }

    /**
     * Holds the "parallax" child settings, also in static fields. focus and speedRps default to
     * NaN and quality to −1, both in their initializers and in doReadJson.
     */
    public static final class Parallax extends JsonTreeNode {
        private static float focus = Float.NaN;
        private static boolean isEnabled;
        private static boolean isPanelVisible;
        private static boolean isRadiusLocked;
        private static boolean isSpeedVisible;
        private static Vector2 radius;
        private static float speedRps = Float.NaN;
        public static final Parallax INSTANCE = new Parallax();
        private static int quality = -1;

        private Parallax() {
            super("parallax");
        }

        @Override
        public void doReadJson(JsonObject json) {
            setPanelVisible(JsonUtils.getJsonBoolean(json, "panel", false));
            setEnabled(JsonUtils.getJsonBoolean(json, "enabled", false));
            setQuality(JsonUtils.getJsonInt(json, "quality", -1));
            setFocus(JsonUtils.getJsonFloatOr(json, "focus", Float.NaN));
            // Unlike the other fields, radius is only replaced when a "radius" object is present;
            // a missing key keeps the previous vector.
            JsonObject jsonObject = JsonUtils.getJsonObject(json, "radius");
            if (jsonObject != null) {
                // Both components are read from the nested object with getJsonFloat, which takes
                // no default.
                setRadius(new Vector2(JsonUtils.getJsonFloat(jsonObject, "x"), JsonUtils.getJsonFloat(jsonObject, "y")));
            }
            setRadiusLocked(JsonUtils.getJsonBoolean(json, "radiusLock", false));
            setSpeedVisible(JsonUtils.getJsonBoolean(json, "speedVisible", false));
            setSpeedRps(JsonUtils.getJsonFloatOr(json, "speedRps", Float.NaN));
        }

        @Override
        public void doWriteJson(Map<String, JsonElement> json) {
            // All parallax values are written on every call, including NaN floats and the −1
            // quality.
            JsonUtils.putBoolean(json, "panel", isPanelVisible);
            JsonUtils.putBoolean(json, "enabled", isEnabled);
            JsonUtils.putInt(json, "quality", quality);
            JsonUtils.putFloat(json, "focus", focus);
            // When radius is null nothing is written for it; otherwise a nested "radius" object is
            // built from the first two entries of the vector's values array.
            Vector2 vector2 = radius;
            if (vector2 != null) {
                float[] array = vector2.values;
                Map linkedHashMap = new LinkedHashMap();
                // The map is put into the output before x and y are added to it.
                json.put("radius", new JsonObject((Map<String, JsonElement>) linkedHashMap));
                JsonUtils.putFloat(linkedHashMap, "x", array[0]);
                JsonUtils.putFloat(linkedHashMap, "y", array[1]);
            }
            JsonUtils.putBoolean(json, "radiusLock", isRadiusLocked);
            JsonUtils.putBoolean(json, "speedVisible", isSpeedVisible);
            JsonUtils.putFloat(json, "speedRps", speedRps);
        }

        public final float getFocus() {
            return focus;
        }

        public final int getQuality() {
            return quality;
        }

        public final Vector2 getRadius() {
            return radius;
        }

        public final float getSpeedRps() {
            return speedRps;
        }

        public final boolean isEnabled() {
            return isEnabled;
        }

        public final boolean isPanelVisible() {
            return isPanelVisible;
        }

        public final boolean isRadiusLocked() {
            return isRadiusLocked;
        }

        public final boolean isSpeedVisible() {
            return isSpeedVisible;
        }

        public final void setEnabled(boolean isEnabled) {
            invalidateOnChange(Boolean.valueOf(Parallax.isEnabled), Boolean.valueOf(isEnabled));
            Parallax.isEnabled = isEnabled;
        }

        public final void setFocus(float focus) {
            invalidateOnChange(Float.valueOf(Parallax.focus), Float.valueOf(focus));
            Parallax.focus = focus;
        }

        public final void setPanelVisible(boolean isPanelVisible) {
            invalidateOnChange(Boolean.valueOf(Parallax.isPanelVisible), Boolean.valueOf(isPanelVisible));
            Parallax.isPanelVisible = isPanelVisible;
        }

        public final void setQuality(int quality) {
            invalidateOnChange(Integer.valueOf(Parallax.quality), Integer.valueOf(quality));
            Parallax.quality = quality;
        }

        public final void setRadius(Vector2 radius) {
            // Like the other setters, it passes the old and new objects to invalidateOnChange
            // before replacing the field.
            invalidateOnChange(Parallax.radius, radius);
            Parallax.radius = radius;
        }

        public final void setRadiusLocked(boolean isRadiusLocked) {
            invalidateOnChange(Boolean.valueOf(Parallax.isRadiusLocked), Boolean.valueOf(isRadiusLocked));
            Parallax.isRadiusLocked = isRadiusLocked;
        }

        public final void setSpeedRps(float speedRps) {
            invalidateOnChange(Float.valueOf(Parallax.speedRps), Float.valueOf(speedRps));
            Parallax.speedRps = speedRps;
        }

        public final void setSpeedVisible(boolean isSpeedVisible) {
            invalidateOnChange(Boolean.valueOf(Parallax.isSpeedVisible), Boolean.valueOf(isSpeedVisible));
            Parallax.isSpeedVisible = isSpeedVisible;
        }
    }

    static {
        // Runs after both static fields are set, so the child added here is the initialized
        // Parallax singleton.
        INSTANCE.addChild(parallax);
    }
}
