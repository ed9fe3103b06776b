/*
 * Holds the settings of one landscape view: readJson fills them from the view's JSON object, and
 * writeJson writes them back, which toString also uses. readJson sets some fields directly and
 * others through setters that call assertSeal and assertThread. It then builds the optional sky
 * level range, depth, parallax and water sub-objects, and an empty water object borrows the water
 * settings of the owning manifest's default view. Unset integers hold -1 and an unset blur radius
 * holds NaN, and writeJson leaves out several keys while they hold these defaults. copy carries
 * the photo, entrance, sky, horizon, rotation and blur settings into a new view for another
 * manifest.
 */
package yo.lib.mp.model.landscape;

import unnamed.CrashlyticsReporter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import unnamed.CrashReporter;
import unnamed.DebugLog;
import unnamed.FloatRange;
import unnamed.JsonElements;
import unnamed.JsonUtils;
import unnamed.Registry;
import unnamed.SealableThreadNode;

public final class LandscapeViewManifest extends SealableThreadNode {
    /**
     * Rotation in degrees; rotate wraps it back into range, while readJson and setRotation store
     * the value exactly as given.
     */
    private int rotation;
    private String photoAuthor;
    private String photoSource;
    private String photoUrl;
    private String description;
    private boolean isOutlineBlurRequired;
    private int entranceMode;
    private int width;
    private int height;
    private String id;
    private boolean wantSky = true;
    private boolean wasSkyAutoMasked;
    /**
     * -1 means no horizon level; isHorizonLevelSet treats any value of 0 or more as set.
     */
    private int _horizonLevel;

    private DepthInfo depthInfo;
    private FloatRange skyLevelRange;
    private ParallaxInfo parallaxInfo;
    private WaterConfig water;

    public static final int ENTRANCE_DELAYED = 0;

    public static final int ENTRANCE_INSTANT = 1;

    /**
     * NaN marks "no explicit radius"; the code tests it with Float.isNaN, since NaN never compares
     * equal to itself.
     */
    public static final float DEFAULT_BLUR_RADIUS = Float.NaN;

    private float maskBlurRadius;

    private float maskBlurScale;

    public static final boolean DEFAULT_WANT_SKY = true;

    public static final Companion Companion = new Companion(null);

    /**
     * The owning manifest, read for its format version in isOutlineBlurRequired and for its
     * default view's water in readWaterJson.
     */
    private final LandscapeManifest manifest;

    private int hudConflictLevel;

    /**
     * Width, height, horizon level and HUD conflict level start at the -1 "unset" value, and the
     * blur scale starts at 1.
     */
    public LandscapeViewManifest(LandscapeManifest manifest) {
        this.manifest = manifest;
        width = -1;
        height = -1;
        _horizonLevel = -1;
        maskBlurRadius = DEFAULT_BLUR_RADIUS;
        maskBlurScale = 1.0f;
        hudConflictLevel = -1;
    }

    /**
     * Every field is overwritten, so a key missing from info resets its field to the default, and
     * a missing sub-object resets it to null.
     */
    public final void readJson(kotlinx.serialization.json.JsonObject info) {
        assertThread();
        setDescription(JsonUtils.getJsonString(info, "description"));
        setPhotoSource(JsonUtils.getJsonString(info, "photoSource"));

        photoAuthor = JsonUtils.getJsonString(info, "photoAuthor");
        photoUrl = JsonUtils.getJsonString(info, "photoUrl");
        entranceMode = entranceModeFromString(JsonUtils.getJsonString(info, "entrance"));
        isOutlineBlurRequired = JsonUtils.getJsonBoolean(info, "outlineBlurRequired", false);
        rotation = JsonUtils.getJsonInt(info, "rotation", 0);
        // wantSky falls back to true unless the key is present.
        setWantSky(DEFAULT_WANT_SKY);
        if (JsonUtils.hasJsonField(info, "wantSky")) {
            setWantSky(JsonUtils.getJsonBoolean(info, "wantSky", DEFAULT_WANT_SKY));
        }

        setWasSkyAutoMasked(JsonUtils.getJsonBoolean(info, "wasSkyAutoMasked", false));
        _horizonLevel = JsonUtils.getJsonInt(info, "horizonLevel", -1);
        // With no key, rImage stays NaN, and Math.min(1, NaN) is NaN, which passes
        // setMaskBlurRadius because both range comparisons are false for NaN. Values above 1 are
        // capped, but a negative value reaches the setter unchanged and makes it throw Error.
        float rImage = JsonUtils.getJsonFloatOr(info, "maskBlurRadius", Float.NaN);
        if (Float.isNaN(rImage)) {
            rImage = DEFAULT_BLUR_RADIUS;
        }
        setMaskBlurRadius(Math.min(1.0f, rImage));

        // The scale is clamped into 0..1 before the setter checks it, so 1.5 becomes 1 and -0.2
        // becomes 0.
        float rScale = JsonUtils.getJsonFloatOr(info, "maskBlurScale", 1.0f);
        if ((double) rScale < 0.0) rScale = 0.0f;
        setMaskBlurScale(Math.min(1.0f, rScale));

        hudConflictLevel = JsonUtils.getJsonInt(info, "hudConflictLevel", -1);

        setWidth(JsonUtils.getJsonInt(info, "width", -1));
        setHeight(JsonUtils.getJsonInt(info, "height", -1));

        // Null when skyLevelRange is absent or lacks either bound.
        skyLevelRange = parseRange(JsonUtils.getJsonObject(info, "skyLevelRange"));

        depthInfo = readDepthMapJson(info);
        parallaxInfo = readParallaxMapJson(info);

        water = readWaterJson(info);
    }

    /**
     * Returns a range only when both min and max are numbers; a null object leaves both NaN, so
     * the result is null.
     */
    private final FloatRange parseRange(kotlinx.serialization.json.JsonObject o) {
        assertThread();
        float min = Float.NaN;
        float max = Float.NaN;
        if (o != null) {
            min = JsonUtils.getJsonFloat(o, "min");
            max = JsonUtils.getJsonFloat(o, "max");
        }
        if ((Float.isNaN(min)) || (Float.isNaN(max))) return (FloatRange) null;
        return new FloatRange(min, max);
    }

    /**
     * The path is split at "/" into a parent object and a child key. "depthMap" has no slash, so
     * the key is looked up directly in o, and a null o or a missing key yields null instead of a
     * DepthInfo.
     */
    private final DepthInfo readDepthMapJson(kotlinx.serialization.json.JsonObject o) {
        assertThread();
        JsonElement depthMapJson = null;

        String path = "depthMap";
        int i = path.indexOf("/", 0);
        if (i != -1) {
            String decipherPath = path.substring(0, i);
            String remainPath = path.substring(i + 1);
            kotlinx.serialization.json.JsonObject decipherJson = JsonUtils.getJsonObject(o, decipherPath);
            depthMapJson = JsonUtils.getJsonObject(decipherJson, remainPath);
        }
        else if (o != null) {
            JsonObject json = JsonElements.asJsonObject(o);
            depthMapJson = json.get("depthMap");
        }

        if (depthMapJson == null) return (DepthInfo) null;
        DepthInfo depthInfo = new DepthInfo();
        depthInfo.readJson(depthMapJson);
        return depthInfo;
    }

    /**
     * Works like readDepthMapJson with the key "parallaxMap": a null o or a missing key returns
     * null.
     */
    private final ParallaxInfo readParallaxMapJson(kotlinx.serialization.json.JsonObject o) {
        assertThread();
        JsonElement parallaxMapJson = null;

        String path = "parallaxMap";
        int i = path.indexOf("/", 0);
        if (i != -1) {
            String decipherPath = path.substring(0, i);
            String remainPath = path.substring(i + 1);
            kotlinx.serialization.json.JsonObject decipherJson = JsonUtils.getJsonObject(o, decipherPath);
            parallaxMapJson = JsonUtils.getJsonObject(decipherJson, remainPath);
        }
        else if (o != null) {
            JsonObject json = JsonElements.asJsonObject(o);
            parallaxMapJson = json.get("parallaxMap");
        }

        if (parallaxMapJson == null) return (ParallaxInfo) null;
        ParallaxInfo parallaxInfo = new ParallaxInfo();
        parallaxInfo.readJson(parallaxMapJson);
        return parallaxInfo;
    }

    /**
     * No "water" key gives null, an empty object gives the default view's config, and anything
     * else is parsed into a new WaterConfig.
     */
    private final WaterConfig readWaterJson(kotlinx.serialization.json.JsonElement parentJson) {
        assertThread();
        JsonObject waterJson = JsonUtils.getJsonObject(parentJson, "water");
        if (waterJson == null) return (WaterConfig) null;

        // An empty "water" object means the default view's water settings
        if (waterJson.isEmpty()) {
            // The default view's own instance is returned, not a copy, so both views then share
            // one WaterConfig.
            WaterConfig defaultWaterConfig = manifest.getDefaultView().water;
            return defaultWaterConfig;
        }

        WaterConfig water = new WaterConfig();
        water.readJson(waterJson);
        return water;
    }

    /**
     * Wraps at most once: a rotation of 270 turned by 180 gives 450 and then 90, and 30 turned by
     * -90 gives 300. A sum of 720 or more, or below -360, stays outside 0..359.
     */
    public final void rotate(int rotationDegree) {
        assertThread();
        rotation += rotationDegree;
        if (rotation >= 360) {
            rotation -= 360;
        } else if (rotation < 0) {
            rotation += 360;
        }
    }

    public final boolean getWantSky() {
        assertThread();
        return wantSky;
    }

    public final void setWantSky(boolean value) {
        assertSeal();
        assertThread();
        wantSky = value;
    }

    /**
     * An explicit blur radius always wins and gives false. Otherwise manifests below format
     * version 2 always require outline blur, and newer ones use the stored flag.
     */
    public final boolean isOutlineBlurRequired() {
        if (!Float.isNaN(getMaskBlurRadius())) {
            return false;
        }
        if (manifest.getFormatVersion() < 2) {
            return true;
        }

        return this.isOutlineBlurRequired;
    }

    /**
     * Returns both blur values to their constructor defaults, so writeJson omits them again.
     */
    public final void resetMaskBlur() {
        assertSeal();
        assertThread();
        setMaskBlurScale(1.0f);
        setMaskBlurRadius(DEFAULT_BLUR_RADIUS);
    }

    @Override
    public String toString() {
        // LinkedHashMap keeps insertion order, so the text lists keys in the order writeJson puts
        // them.
        Map<String, JsonElement> json = new LinkedHashMap<String, JsonElement>();
        writeJson(json);
        JsonObject o = new JsonObject(json);
        return JsonUtils.jsonToString(o);
    }

    public final String getDescription() {
        return description;
    }

    public final void setDescription(String description) {
        assertSeal();
        assertThread();
        this.description = description;
    }

    public final boolean isHorizonLevelSet() {
        assertThread();
        return getHorizonLevel() >= 0;
    }

    public final int getHorizonLevel() {
        assertThread();
        return _horizonLevel;
    }

    /**
     * Only -1 or values of 0 and up are kept. Any other value, such as -5, is reported to the
     * crash reporter and stored as 0.
     */
    public final void setHorizonLevel(int horizonLevel) {
        assertSeal();
        assertThread();
        _horizonLevel = horizonLevel;
        if (this._horizonLevel >= 0 || this._horizonLevel == -1) return;

        CrashlyticsReporter.logException(new IllegalArgumentException("Invalid horizon level " + this._horizonLevel));
        this._horizonLevel = 0;
    }

    /**
     * Unlike setHorizonLevel, this does not call assertSeal.
     */
    public final void resetHorizonLevel() {
        assertThread();
        _horizonLevel = -1;
    }

    public final String getPhotoSource() {
        return photoSource;
    }

    public final void setPhotoSource(String photoSource) {
        assertSeal();
        assertThread();
        this.photoSource = photoSource;
    }

    public final String getPhotoAuthor() {
        return photoAuthor;
    }

    public final void setPhotoAuthor(String photoAuthor) {
        this.photoAuthor = photoAuthor;
    }

    public final String getPhotoUrl() {
        return photoUrl;
    }

    public final void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public final int getEntranceMode() {
        return entranceMode;
    }

    public final int getHudConflictLevel() {
        assertThread();
        return hudConflictLevel;
    }

    public final void setOutlineBlurRequired(boolean isOutlineBlurRequired) {
        this.isOutlineBlurRequired = isOutlineBlurRequired;
    }

    public final FloatRange getSkyLevelRange() {
        assertThread();
        return skyLevelRange;
    }

    public final boolean getWasSkyAutoMasked() {
        assertThread();
        return this.wasSkyAutoMasked;
    }

    public final void setWasSkyAutoMasked(boolean wasSkyAutoMasked) {
        assertSeal();
        assertThread();
        this.wasSkyAutoMasked = wasSkyAutoMasked;
    }

    public final ParallaxInfo getParallaxInfo() {
        return parallaxInfo;
    }

    public final DepthInfo getDepthInfo() {
        return depthInfo;
    }

    public final WaterConfig getWater() {
        return water;
    }

    /**
     * The four photo and description strings and the entrance are always passed to putString. The
     * other keys are written only when they differ from their defaults.
     */
    public final void writeJson(Map<String, JsonElement> json) {
        assertThread();
        JsonUtils.putString(json, "photoAuthor", photoAuthor);
        JsonUtils.putString(json, "photoUrl", photoUrl);
        JsonUtils.putString(json, "photoSource", photoSource);
        JsonUtils.putString(json, "description", description);
        JsonUtils.putString(json, "entrance", entranceModeToString(entranceMode));
        // Writes the computed value, so a radius-free view in a pre-version-2 manifest emits true
        // even if its stored flag is false.
        JsonUtils.putBooleanIfChanged(
                json, "outlineBlurRequired", isOutlineBlurRequired(),
                false
        );
        JsonUtils.putIntIfChanged(json, this.rotation, 0, "rotation");
        JsonUtils.putBooleanIfChanged(json, "wantSky", getWantSky(), true);
        // wasSkyAutoMasked is written only when true.
        if (getWasSkyAutoMasked()) {
            JsonUtils.putBooleanIfChanged(
                    json,
                    "wasSkyAutoMasked", getWasSkyAutoMasked(),
                    false
            );
        }
        if (this._horizonLevel != -1) {
            JsonUtils.putInt(json, "horizonLevel", _horizonLevel);
        }
        // Radius and scale go out together, so a scale set without a radius is not written.
        if (!Float.isNaN(getMaskBlurRadius())) {
            JsonUtils.putFloat(json, "maskBlurRadius", getMaskBlurRadius());
            JsonUtils.putFloat(json, "maskBlurScale", getMaskBlurScale());
        }
    }

    /**
     * Width, height, id, HUD conflict level, sky range, depth, parallax and water are not copied,
     * so the new view keeps its constructor defaults and nulls for these.
     */
    public final LandscapeViewManifest copy(LandscapeManifest manifest) {
        assertThread();
        LandscapeViewManifest v = new LandscapeViewManifest(manifest);
        v.photoAuthor = photoAuthor;
        v.photoUrl = photoUrl;
        v.setPhotoSource(photoSource);
        v.setDescription(description);
        v.entranceMode = entranceMode;
        // Copies the computed value, so the copy's flag already reflects this view's blur radius
        // and format version.
        v.isOutlineBlurRequired = isOutlineBlurRequired();
        v.rotation = rotation;
        v.setWantSky(getWantSky());
        v.setWasSkyAutoMasked(getWasSkyAutoMasked());
        v._horizonLevel = _horizonLevel;
        v.setMaskBlurRadius(getMaskBlurRadius());
        v.setMaskBlurScale(getMaskBlurScale());
        return v;
    }

    /**
     * Null and "delayed" give ENTRANCE_DELAYED, and "instant" gives ENTRANCE_INSTANT. Any other
     * text is logged and treated as delayed.
     */
    private final int entranceModeFromString(String s) {
        assertThread();
        int mode;
        if (s == null) {
            mode = ENTRANCE_DELAYED;
        }
        else if ("instant".equals(s)) {
            mode = ENTRANCE_INSTANT;
        }
        else if ("delayed".equals(s)) {
            mode = ENTRANCE_DELAYED;
        }
        else {
            DebugLog.error("unexpected mode=" + s);
            mode = ENTRANCE_DELAYED;
        }
        return mode;
    }

    /**
     * Delayed maps to null, so it is written as a null string and read back as delayed.
     */
    private final String entranceModeToString(int mode) {
        assertThread();
        String result = null;
        if (entranceMode == ENTRANCE_DELAYED) {
            result = null;
        } else if (entranceMode == ENTRANCE_INSTANT) {
            result = "instant";
        } else {
            DebugLog.error("unexpected mode=" + mode);
            result = null;
        }
        return result;
    }

    public final String getId() {
        return id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final float getMaskBlurRadius() {
        assertThread();
        return this.maskBlurRadius;
    }

    public final void setMaskBlurRadius(float value) {
        assertSeal();
        assertThread();
        // Accepts 0..1 inclusive and NaN, since NaN fails both comparisons; anything else throws
        // Error.
        if ((value < 0F) || (value > 1)) {
            throw new Error("Invalid value " + value);
        }

        this.maskBlurRadius = value;
    }

    public final float getMaskBlurScale() {
        assertThread();
        return this.maskBlurScale;
    }

    public final void setMaskBlurScale(float value) {
        assertSeal();
        assertThread();
        if ((value < 0F) || (value > 1)) {
            throw new Error("Invalid value " + value);
        }

        this.maskBlurScale = value;
    }

    public final int getRotation() {
        return rotation;
    }

    public final void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public final int getWidth() {
        assertThread();
        return width;
    }

    /**
     * An equal value returns early and leaves the field untouched.
     */
    public final void setWidth(int value) {
        assertSeal();
        assertThread();
        if (width == value) {
            return;
        }

        width = value;
    }

    public final int getHeight() {
        assertThread();
        return height;
    }

    public final void setHeight(int value) {
        assertThread();
        assertSeal();
        if (this.height == value) {
            return;
        }

        this.height = value;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
