/*
 * Holds five depth settings for a landscape: near and far distances, a horizon distance, a horizon
 * start depth and a horizon graph shift. They start at the class constants and are replaced by
 * readJson.
 */
package yo.lib.mp.model.landscape;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonElement;

import unnamed.JsonUtils;

public final class DepthInfo {

    public static final Companion Companion;

    private static final float FAR_METERS = 1500.0f;
    private static final float HORIZON_GRAPH_SHIFT_X = 5000.0f;
    /**
     * The constructor does not assign horizonMeters; the field's default of 0 already matches this
     * constant.
     */
    private static final float HORIZON_METERS = 0.0f;
    private static final float HORIZON_START_DEPTH = 1.0f;
    private static final float NEAR_METERS = 300.0f;

    private float farMeters;
    private float horizonGraphShiftX;
    private float horizonMeters;
    private float horizonStartDepth;
    private float nearMeters;

    static {
        Companion = new Companion(null);
    }

    public DepthInfo() {
        nearMeters = NEAR_METERS;
        farMeters = FAR_METERS;
        horizonStartDepth = HORIZON_START_DEPTH;
        horizonGraphShiftX = HORIZON_GRAPH_SHIFT_X;
    }

    public final float getFarMeters() {
        return farMeters;
    }

    public final float getHorizonGraphShiftX() {
        return horizonGraphShiftX;
    }

    public final float getHorizonMeters() {
        return horizonMeters;
    }

    public final float getHorizonStartDepth() {
        return horizonStartDepth;
    }

    public final float getNearMeters() {
        return nearMeters;
    }

    /**
     * Each field is assigned on every call, with the matching constant passed as the fallback, so
     * values from an earlier readJson are not merged in.
     */
    public final void readJson(JsonElement e) {
        JsonElement json = e;
        nearMeters = JsonUtils.getJsonFloatOr(json, "nearMeters", NEAR_METERS);
        farMeters = JsonUtils.getJsonFloatOr(json, "farMeters", FAR_METERS);
        horizonMeters = JsonUtils.getJsonFloatOr(json, "horizonMeters", HORIZON_METERS);
        horizonStartDepth = JsonUtils.getJsonFloatOr(json, "horizonStartDepth", HORIZON_START_DEPTH);
        horizonGraphShiftX = JsonUtils.getJsonFloatOr(json, "horizonGraphShiftX", HORIZON_GRAPH_SHIFT_X);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
