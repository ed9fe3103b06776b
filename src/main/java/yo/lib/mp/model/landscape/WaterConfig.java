/*
 * Mutable parameter set describing a water surface: textures, wave motion, reflections, camera
 * geometry, colour and named macros. readJson fills it from a landscape JSON object in a fixed
 * order. It first reads camera and reflection values, then flow direction, then colour, and
 * finally a preset block chosen by the "type" string. computeProjection derives dirZ, angleX and
 * biasY from fov, horizonLevel, reflectionShift and the viewport height. The "near" preset reads
 * dirZ, so its normal-map choice depends on whether computeProjection ran before readJson.
 * setIceParameters overwrites part of what readJson set, so it is meant to follow it. color starts
 * null, and getColor and clone throw until some call has set it.
 */
package yo.lib.mp.model.landscape;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlinx.serialization.json.JsonElement;

import rs.core.MpLoggerKt;

import unnamed.AnalyticsHolder;
import unnamed.AppUtilsKt;
import unnamed.CollectionUtils;
import unnamed.DebugFlags3;
import unnamed.EnumList;
import unnamed.JsonUtils;
import unnamed.ObservableList;
import unnamed.SerialNames;
import unnamed.Vector2;
import unnamed.ViewModelScope;

public final class WaterConfig {
    /**
     * RGBA components in the range 0 to 1. The field is null after construction, until readJson,
     * setColor or setIceParameters assigns it.
     */
    public float[] color;
    private boolean allowFoam;
    private boolean allowInteractive;
    private float angleX;
    private float biasY;
    private float camY;
    private float dirZ;
    /**
     * Texture file name. readJson replaces it in the "ocean", "far" and "near" presets.
     */
    private String normals = "normal0.png";
    private float fresnelF0;
    private float opacity;
    private float waveHeight;
    private float lengthyReflections;
    private float smoothReflections;
    private float smoothReflectionsMax;
    private float waterSpeed;
    private float waveFrequency = 1.0f;
    private float waterSpeedLf = 0.07f;
    private float lfWaveHeight = 0.1f;
    private float lfWaveFrequency = 0.1f;
    private float lfWaveChoppy = 0.25f;
    private float lfWindSpeed;
    private float unitsToMeters;
    private float fov = 90.0F;
    private float horizonLevel = 0.5f;
    private float windSpeed;
    private Vector2 flowDirection;
    private float reflectionPercent;
    private float reflectionShift;
    private boolean useRealReflection;
    /**
     * Named flags collected by readJson ("USE_REAL_REFLECTION", "OCEAN"). The LinkedHashSet keeps
     * insertion order and drops duplicates, so calling readJson again adds nothing twice. readJson
     * never removes an entry.
     */
    private Set<String> macros;
    private Type type;
    private FlowDirectionType flowDirectionType;
    public enum FlowDirectionType {
        FREE,
        SEMICIRCLE,
        FIXED,;
        /**
         * Built once from values(), in declaration order FREE, SEMICIRCLE, FIXED.
         */
        private static final ObservableList ENTRIES;
        static {
            FlowDirectionType[] entries = FlowDirectionType.values();
            ENTRIES = new EnumList(entries);
        }
        public static ObservableList getEntries() {
            return ENTRIES;
        }
    }
    public enum Type {
        NEAR,
        FAR,
        OCEAN,;
        /**
         * Built once from values(), in declaration order NEAR, FAR, OCEAN.
         */
        private static final ObservableList ENTRIES;
        static {
            Type[] entries = Type.values();
            ENTRIES = new EnumList(entries);
        }
        public static ObservableList getEntries() {
            return ENTRIES;
        }
    }
    /**
     * color is left null here. All other reference fields get non-null values, which their setters
     * keep non-null through getClass checks.
     */
    public WaterConfig() {
        this.unitsToMeters = 1.0f;
        this.fov = 90.0f;
        this.horizonLevel = 0.5f;
        this.flowDirection = new Vector2();
        this.reflectionPercent = 1.0f;
        this.allowFoam = true;
        this.allowInteractive = true;
        this.macros = new LinkedHashSet();
        this.type = Type.NEAR;
        this.flowDirectionType = FlowDirectionType.FREE;
    }
    public final float getAngleX() {
        return this.angleX;
    }
    public final void setAngleX(float value) {
        this.angleX = value;
    }
    public final float getBiasY() {
        return this.biasY;
    }
    public final void setBiasY(float value) {
        this.biasY = value;
    }
    public final float getCamY() {
        return this.camY;
    }
    public final void setCamY(float value) {
        this.camY = value;
    }
    public final float getDirZ() {
        return this.dirZ;
    }
    public final void setDirZ(float value) {
        this.dirZ = value;
    }
    public final String getNormals() {
        return this.normals;
    }
    public final void setNormals(String value) {
        value.getClass();
        this.normals = value;
    }
    public final float getFresnelF0() {
        return this.fresnelF0;
    }
    public final void setFresnelF0(float value) {
        this.fresnelF0 = value;
    }
    public final float getOpacity() {
        return this.opacity;
    }
    public final void setOpacity(float value) {
        this.opacity = value;
    }
    public final float getLengthyReflections() {
        return this.lengthyReflections;
    }
    public final void setLengthyReflections(float value) {
        this.lengthyReflections = value;
    }
    public final float getSmoothReflections() {
        return this.smoothReflections;
    }
    public final void setSmoothReflections(float value) {
        this.smoothReflections = value;
    }
    public final float getSmoothReflectionsMax() {
        return this.smoothReflectionsMax;
    }
    public final void setSmoothReflectionsMax(float value) {
        this.smoothReflectionsMax = value;
    }
    public final float getWaterSpeed() {
        return this.waterSpeed;
    }
    public final void setWaterSpeed(float value) {
        this.waterSpeed = value;
    }
    public final float getWaterSpeedLf() {
        return this.waterSpeedLf;
    }
    public final void setWaterSpeedLf(float value) {
        this.waterSpeedLf = value;
    }
    public final float getWaveFrequency() {
        return this.waveFrequency;
    }
    public final void setWaveFrequency(float value) {
        this.waveFrequency = value;
    }
    public final float getWaveHeight() {
        return this.waveHeight;
    }
    public final void setWaveHeight(float value) {
        this.waveHeight = value;
    }
    public final float getLfWaveHeight() {
        return this.lfWaveHeight;
    }
    public final void setLfWaveHeight(float value) {
        this.lfWaveHeight = value;
    }
    public final float getLfWaveFrequency() {
        return this.lfWaveFrequency;
    }
    public final void setLfWaveFrequency(float value) {
        this.lfWaveFrequency = value;
    }
    public final float getLfWaveChoppy() {
        return this.lfWaveChoppy;
    }
    public final void setLfWaveChoppy(float value) {
        this.lfWaveChoppy = value;
    }
    public final float getLfWindSpeed() {
        return this.lfWindSpeed;
    }
    public final void setLfWindSpeed(float value) {
        this.lfWindSpeed = value;
    }
    public final float getUnitsToMeters() {
        return this.unitsToMeters;
    }
    public final void setUnitsToMeters(float value) {
        this.unitsToMeters = value;
    }
    public final boolean getAllowFoam() {
        return this.allowFoam;
    }
    public final void setAllowFoam(boolean value) {
        this.allowFoam = value;
    }
    public final float[] getColor() {
        // throwUninitialized is reached only while color is still null, so callers such as clone
        // fail until a colour has been assigned.
        float[] color = this.color;
        if (color == null) {
            AppUtilsKt.throwUninitialized("color");
        }
        return color;
    }
    public final void setColor(float[] value) {
        value.getClass();
        this.color = value;
    }
    public final Set<String> getMacros() {
        return this.macros;
    }
    public final void setMacros(Set<String> value) {
        value.getClass();
        this.macros = value;
    }
    public final float getFov() {
        return this.fov;
    }
    public final void setFov(float value) {
        this.fov = value;
    }
    public final float getHorizonLevel() {
        return this.horizonLevel;
    }
    public final void setHorizonLevel(float value) {
        this.horizonLevel = value;
    }
    public final float getWindSpeed() {
        return this.windSpeed;
    }
    public final void setWindSpeed(float value) {
        this.windSpeed = value;
    }
    public final Vector2 getFlowDirection() {
        return this.flowDirection;
    }
    public final void setFlowDirection(Vector2 value) {
        value.getClass();
        this.flowDirection = value;
    }
    public final boolean getUseRealReflection() {
        return this.useRealReflection;
    }
    public final void setUseRealReflection(boolean value) {
        this.useRealReflection = value;
    }
    public final float getReflectionPercent() {
        return this.reflectionPercent;
    }
    public final void setReflectionPercent(float value) {
        this.reflectionPercent = value;
    }
    public final float getReflectionShift() {
        return this.reflectionShift;
    }
    public final void setReflectionShift(float value) {
        this.reflectionShift = value;
    }
    public final boolean getAllowInteractive() {
        return this.allowInteractive;
    }
    public final void setAllowInteractive(boolean value) {
        this.allowInteractive = value;
    }
    public final Type getType() {
        return this.type;
    }
    public final void setType(Type value) {
        value.getClass();
        this.type = value;
    }
    public final FlowDirectionType getFlowDirectionType() {
        return this.flowDirectionType;
    }
    public final void setFlowDirectionType(FlowDirectionType value) {
        value.getClass();
        this.flowDirectionType = value;
    }
    /**
     * Copies every field into a fresh instance, including dirZ, angleX and biasY from the last
     * computeProjection. The color array is duplicated with Arrays.copyOf. macros and
     * flowDirection go through CollectionUtils.copyOf and the Vector2 constructor instead of being
     * assigned directly. Calls getColor, so it throws if color is unset.
     */
    public final WaterConfig clone() {
        WaterConfig v = new WaterConfig();
        v.setNormals(this.normals);
        v.setAngleX(this.angleX);
        v.setCamY(this.camY);
        v.setBiasY(this.biasY);
        v.setReflectionShift(this.reflectionShift);
        v.setDirZ(this.dirZ);
        v.setFresnelF0(this.fresnelF0);
        v.setOpacity(this.opacity);
        v.setWaveHeight(this.waveHeight);
        v.setLengthyReflections(this.lengthyReflections);
        v.setSmoothReflections(this.smoothReflections);
        v.setSmoothReflectionsMax(this.smoothReflectionsMax);
        v.setWaterSpeed(this.waterSpeed);
        v.setWaterSpeedLf(this.waterSpeedLf);
        v.setWaveFrequency(this.waveFrequency);
        v.setLfWaveHeight(this.lfWaveHeight);
        v.setLfWaveFrequency(this.lfWaveFrequency);
        v.setLfWaveChoppy(this.lfWaveChoppy);
        v.setLfWindSpeed(this.lfWindSpeed);
        v.setWindSpeed(this.windSpeed);
        v.setUnitsToMeters(this.unitsToMeters);
        v.setAllowFoam(this.allowFoam);
        float[] colorClone = this.getColor();
        v.setColor(Arrays.copyOf(colorClone, colorClone.length));
        v.setMacros(CollectionUtils.copyOf((Iterable) this.macros));
        v.setFov(this.fov);
        v.setHorizonLevel(this.horizonLevel);
        v.setFlowDirection(new Vector2(this.flowDirection));
        v.setUseRealReflection(this.useRealReflection);
        v.setReflectionPercent(this.reflectionPercent);
        v.setAllowInteractive(this.allowInteractive);
        v.setType(this.type);
        v.setFlowDirectionType(this.flowDirectionType);
        return v;
    }
    /**
     * dirZ is the reciprocal of the tangent of toRadians(fov * 0.5). angleX is the negated
     * arctangent of (horizonLevel / viewPortHeight * 2 - 1) / dirZ, converted to degrees. Example
     * with dirZ 1, horizonLevel 250 and viewPortHeight 1000: 0.25 * 2 - 1 = -0.5, atan(-0.5) is
     * about -26.57°, so angleX is about 26.57. biasY is reflectionShift divided by the height. All
     * divisions are float, so a zero height yields infinite or NaN results instead of an
     * exception.
     */
    public final void computeProjection(int viewPortHeight) {
        this.dirZ = (float) (1 / Math.tan(AnalyticsHolder.toRadians(this.fov * 0.5)));
        this.angleX = (float) (-(float) Math.atan(((this.horizonLevel / viewPortHeight) * 2 - 1) / this.dirZ) * 180.0 / Math.PI);
        this.biasY = this.reflectionShift / viewPortHeight;
    }
    public final void readJson(JsonElement json) {
        json.getClass();
        // "type" is mandatory: a missing value throws NullPointerException before any field is
        // changed. Its string is only acted on in the switch at the end.
        String typeValue = JsonUtils.getJsonString(json, "type");
        if (typeValue == null) {
            throw new NullPointerException();
        }
        String type = typeValue;
        this.fov = JsonUtils.getJsonFloatOr(json, "cameraFieldOfViewDegrees", 90.0F);
        this.horizonLevel = JsonUtils.getJsonFloatOr(json, "horizonLevel", 0.5f);
        // The altitude is read in meters and later divided by the preset's unitsToMeters. Example:
        // the 2.0 default becomes about 0.267 for "ocean" (2 / 7.5) and 1.0 for "near" (2 / 2).
        this.camY = JsonUtils.getJsonFloatOr(json, "cameraAltitudeMeters", 2.0f);
        this.reflectionShift = JsonUtils.getJsonFloatOr(json, "reflectionShift", 0.0F);
        // The JSON gives the fraction of original reflection, and this stores its complement.
        // Example: 0.3 gives 0.7, while a missing key gives 1.
        this.reflectionPercent = 1.0f - JsonUtils.getJsonFloatOr(json, "originalReflectionFraction", 0.0F);
        // The ocean key is checked first, so it wins when both keys exist. The unit vector (0, -1)
        // is rotated by the negated angle in both cases, and only flowDirectionType differs.
        if (JsonUtils.hasJsonField(json,"oceanFlowDirectionDegrees")) {
            float dir = JsonUtils.getJsonFloatOr(json, "oceanFlowDirectionDegrees", Float.NaN);
            this.flowDirection = new Vector2(0.0F, -1.0F).rotate(-dir);
            this.flowDirectionType = FlowDirectionType.SEMICIRCLE;
        } else if (JsonUtils.hasJsonField(json,"riverFlowDirectionDegrees")) {
            float dir = JsonUtils.getJsonFloatOr(json, "riverFlowDirectionDegrees", Float.NaN);
            this.flowDirection = new Vector2(0.0F, -1.0F).rotate(-dir);
            this.flowDirectionType = FlowDirectionType.FIXED;
        } else {
            // With neither key present, the direction is reset and the type becomes FREE, so a
            // previous call's direction does not survive.
            this.flowDirection = new Vector2(0.0F);
            this.flowDirectionType = FlowDirectionType.FREE;
        }
        this.allowInteractive = true;
        // The threshold just below 1 keeps float rounding from turning on real reflection. Only a
        // fraction above about 0.000001 enables it and adds the macro.
        this.useRealReflection = this.reflectionPercent < 0.999999f;
        if (this.useRealReflection) {
            this.macros.add("USE_REAL_REFLECTION");
        }
        String colorValue = JsonUtils.getJsonString(json, "color");
        // A missing colour becomes opaque black.
        if (colorValue == null) {
            this.setColor(new float[]{0.0f, 0.0f, 0.0f, 1.0f});
        } else {
            String colorS = colorValue;
            // Strip an optional "#" or "0x" prefix before parsing the RRGGBB hex value
            if (SerialNames.indexOf(colorS, "#", 0, 6) == 0) {
                colorS = colorS.substring(1);
            } else if (SerialNames.indexOf(colorS, "0x", 0, 6) == 0) {
                colorS = colorS.substring(2);
            }
            // Only exactly six hex digits are parsed, and any other length leaves colorI 0
            // (black). A six-character string containing a non-hex character makes
            // Integer.parseInt throw NumberFormatException.
            int colorI = 0;
            if (colorS.length() == 6) {
                ViewModelScope.checkRadix(16);
                colorI = Integer.parseInt(colorS, 16);
            }
            if (colorI == -1) {
                colorI = 0;
            }
            // A new array is assigned rather than writing into the old one, so an array shared
            // with a clone or a caller is not modified. Example: "#3366cc" gives 0x33/255 = 0.2,
            // 0x66/255 = 0.4, 0xcc/255 = 0.8, with alpha 1.
            this.setColor(new float[4]);
            this.getColor()[0] = ((colorI >> 16) & 0xFF) / 255.0f;
            this.getColor()[1] = ((colorI >> 8) & 0xFF) / 255.0f;
            this.getColor()[2] = (colorI & 0xFF) / 255.0f;
            this.getColor()[3] = 1.0f;
        }
        // Each preset overwrites the texture, wave, reflection and unit fields together, and then
        // rescales camY by its own unitsToMeters.
        switch (type) {
            case "ocean":
                this.type = Type.OCEAN;
                this.normals = "normal11.png";
                this.fresnelF0 = 0.1f;
                this.opacity = 0.85f;
                this.lengthyReflections = 1.0f;
                this.smoothReflections = 1.0f;
                this.smoothReflectionsMax = 10.0f;
                this.waterSpeed = 0.01f;
                this.waveHeight = 0.3f;
                this.waveFrequency = 1.0f;
                this.windSpeed = 0.5f;
                this.waterSpeedLf = 0.07f;
                this.lfWaveHeight = 0.65f;
                this.lfWaveFrequency = 0.15f;
                this.lfWaveChoppy = 0.4f;
                this.lfWindSpeed = 1.2f;
                this.unitsToMeters = 7.5f;
                this.camY /= 7.5f;
                this.allowFoam = true;
                // Only the "ocean" preset adds a type macro. "far" and "near" leave macros as they
                // were.
                this.macros.add("OCEAN");
                break;
            case "far":
                this.type = Type.FAR;
                this.normals = "normal1.png";
                this.fresnelF0 = 0.2f;
                this.opacity = 0.8f;
                this.lengthyReflections = 1.0f;
                this.smoothReflections = 1.0f;
                this.smoothReflectionsMax = 10.0f;
                this.waterSpeed = 0.005f;
                this.waveHeight = 0.33f;
                this.waveFrequency = 1.0f;
                this.windSpeed = 0.5f;
                this.waterSpeedLf = 0.07f;
                this.lfWaveHeight = 0.65f;
                this.lfWaveFrequency = 0.15f;
                this.lfWaveChoppy = 0.42f;
                this.lfWindSpeed = 0.9f;
                this.unitsToMeters = 7.5f;
                this.camY /= 7.5f;
                this.allowFoam = true;
                break;
            case "near":
                this.type = Type.NEAR;
                this.fresnelF0 = 0.0f;
                this.opacity = 0.75f;
                this.lengthyReflections = 1.0f;
                this.smoothReflections = 1.5f;
                this.smoothReflectionsMax = 4.5f;
                this.waterSpeed = 0.008f;
                this.waveHeight = 0.2f;
                this.waveFrequency = 0.3f;
                this.windSpeed = 1.0f;
                this.waterSpeedLf = 0.07f;
                this.lfWaveHeight = 0.65f;
                this.lfWaveFrequency = 0.1f;
                this.lfWaveChoppy = 0.45f;
                this.lfWindSpeed = 0.7f;
                // dirZ is whatever the last computeProjection stored, or 0 if it never ran. That
                // gives "normal0.png" in the never-run case. A larger dirZ comes from a smaller
                // half-angle, since the tangent grows on that range.
                this.normals = this.dirZ > 2.999f ? "normal02.png" : "normal0.png";
                this.unitsToMeters = 2.0f;
                this.camY /= 2.0f;
                this.allowFoam = true;
                break;
            default:
                // An unknown type is only logged. type, normals and all the wave and unit fields
                // keep their previous values, and camY stays in meters.
                MpLoggerKt.severe("Unknown water type: " + type);
        }
    }
    /**
     * Overwrites only wave frequency and height, reflections, fresnel, opacity, foam and colour,
     * and keeps everything else readJson set, so it belongs after readJson. The colour goes
     * through the same parsing as in readJson. "e8f9ff" gives about 0.910, 0.976 and 1.0, with
     * alpha 1.
     */
    public final void setIceParameters() {
        this.waveFrequency = 0.5f;
        this.waveHeight = 0.14f;
        this.lengthyReflections = 0.8f;
        this.smoothReflections = 10.0f;
        this.fresnelF0 = 0.0f;
        this.opacity = 1.0f;
        this.allowFoam = false;
        String colorS = "e8f9ff";
        if (SerialNames.indexOf(colorS, "#", 0, 6) == 0) {
            colorS = colorS.substring(1);
        } else if (SerialNames.indexOf(colorS, "0x", 0, 6) == 0) {
            colorS = colorS.substring(2);
        }
        int colorI = 0;
        if (colorS.length() == 6) {
            ViewModelScope.checkRadix(16);
            colorI = Integer.parseInt(colorS, 16);
        }
        if (colorI == -1) {
            colorI = 0;
        }
        this.setColor(new float[4]);
        this.getColor()[0] = ((colorI >> 16) & 0xFF) / 255.0f;
        this.getColor()[1] = ((colorI >> 8) & 0xFF) / 255.0f;
        this.getColor()[2] = (colorI & 0xFF) / 255.0f;
        this.getColor()[3] = 1.0f;
    }
}
