package yo.lib.mp.model.landscape;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import unnamed.FloatPair;
import unnamed.JsonUtils;

/**
 * Parallax settings of a landscape view (the "parallaxMap" object): the focus depth, the swing
 * radius as a share of the scrollable width on x and y, and the swing speed in turns a second.
 */
public final class ParallaxInfo {
    public static final float SPEED_RPS = 0.1f;

    private float focus;
    private FloatPair radiusFactor = new FloatPair(1.0f, 1.0f);
    private float speedRps = SPEED_RPS;

    public final float getFocus() {
        return focus;
    }

    public final FloatPair getRadiusFactor() {
        return radiusFactor;
    }

    public final float getSpeedRps() {
        return speedRps;
    }

    public final void readJson(JsonElement json) {
        focus = JsonUtils.getJsonFloatOr(json, "focus", 0.0f);
        speedRps = JsonUtils.getJsonFloatOr(json, "speedRps", SPEED_RPS);
        JsonObject radius = JsonUtils.getJsonObject(json, "radiusFactor");
        if (radius != null) {
            radiusFactor = new FloatPair(JsonUtils.getJsonFloatOr(radius, "x", 1.0f), JsonUtils.getJsonFloatOr(radius, "y", 1.0f));
        }
    }
}
