/*
 * Tints a block display group and its parts with the landscape's light colours, and keeps
 * wind-derived sway values for it. The constructor makes one part entry for each child except the
 * block_mc child and any child named p_mc. It makes one main entry for block_mc, or for the group
 * itself when there is no such child. Each entry gets a random phase, and the constructor then
 * calls updateAngle. updateAngle recomputes the sway, lean and stretch values only when the signed
 * wind speed has changed, then always calls applyTransforms. applyTransforms fills the colour
 * buffers and applies them to each body and snow object.
 */
package unnamed;

import java.util.ArrayList;

public final class BlockSwayController {

    public final SnowBodyRefs blockBlade;
    public final ArrayList bladeList;
    public final LandscapeContext weather;
    /**
     * lastAngle starts as NaN. NaN compares unequal to every float, so the first updateAngle
     * always recomputes.
     */
    public float lastAngle = Float.NaN;
    public float baseAmplitude;

    public float swayAngle;

    public float swayStep;

    public float leanScale;

    public float stretchScale;

    /**
     * This buffer for snow colours is owned here. It is refilled only in winter, so outside winter
     * it keeps whatever it last held.
     */
    public final float[] snowBuffer;

    public BlockSwayController(LandscapeContext landscapeContext, GroupActor block, float amplitude) {
        this.weather = landscapeContext;
        this.baseAmplitude = 1.0f;
        this.leanScale = 1.0f;
        this.stretchScale = 1.0f;
        this.snowBuffer = Constants2.createColorArray(0.0f, 3);
        // amplitude overwrites the 1.0f default set above; baseAmplitude then scales every value
        // that updateAngle derives.
        this.baseAmplitude = amplitude;
        this.bladeList = new ArrayList();
        ArrayList list = new ArrayList();
        DisplayObject displayObject = block.getChildByNameOrNull("block_mc");

        int numChildren = block.getChildren().size();

        for (int i = 0; i < numChildren; i++) {
            DisplayObject c = block.getChildAt(i);
            // A child is skipped when it is the block_mc child or is named p_mc; every other child
            // becomes a part entry.
            boolean isBlock = (c == displayObject);
            boolean isPart = AppUtilsKt.equalsNullSafe(c.getName(), "p_mc");
            if (!isBlock && !isPart) {
                list.add(c);
            }
        }

        int count = list.size();
        for (int i = 0; i < count; i++) {
            DisplayObject displayObject2 = (DisplayObject) list.get(i);
            SnowBodyRefs snowBodyRefs = new SnowBodyRefs(displayObject2);
            // Each part gets a random phase: nextFloat2 scaled by 2π.
            snowBodyRefs.scale = (float) ((RandomGenerator.PROVIDER.nextFloat2() * 3.141592653589793d) * 2.0d);
            this.bladeList.add(snowBodyRefs);
        }
        // A missing block_mc casts to null without error, and the group itself then serves as the
        // main entry.
        GroupActor displayObjectContainer = (GroupActor) displayObject;
        if (displayObjectContainer == null) {
            displayObjectContainer = block;
        }
        this.blockBlade = new SnowBodyRefs(displayObjectContainer);
        this.blockBlade.scale = (float) ((RandomGenerator.PROVIDER.nextFloat2() * 3.141592653589793d) * 2.0d);
        updateAngle();
    }

    public final void updateAngle() {
        float signedWindSpeed = this.weather.signedWindSpeed();
        if (this.lastAngle != signedWindSpeed) {
            this.lastAngle = signedWindSpeed;
            float absSpeed = Math.abs(signedWindSpeed);
            // Below speed 5 the tilt is zero. From 5 to 10, mapRange maps the speed onto 0..2, and
            // multiplying by π then dividing by 180 treats that value as degrees and converts it
            // to radians. For example, a signed speed of -4 gives swayAngle 0.
            double angle = (absSpeed < 5.0f ? 0.0f : AnalyticsHolder.mapRange(absSpeed, 5.0f, 10.0f, 0.0f, 2.0f)) * 3.141592653589793d;
            double amplitude = angle / 180.0d;
            float f = (float) (amplitude * this.baseAmplitude);
            this.swayAngle = f;
            // 5 degrees in radians
            this.swayStep = (float) (0.08726646259971647d * this.baseAmplitude);
            // Unlike the tilt, lean and stretch have no below-5 cut-off. The speed goes straight
            // to mapRange, with targets 0.5–0.75 for lean and 1.0–1.5 for stretch.
            float leanLerpScale = AnalyticsHolder.mapRange(absSpeed, 5.0f, 10.0f, 0.5f, 0.75f);
            this.leanScale = leanLerpScale * this.baseAmplitude;
            float stretchLerpScale = AnalyticsHolder.mapRange(absSpeed, 5.0f, 10.0f, 1.0f, 1.5f);
            this.stretchScale = stretchLerpScale * this.baseAmplitude;
        }
        // This runs on every call, even when the wind is unchanged, so light changes reach the
        // display each time.
        applyTransforms();
    }

    public final void applyTransforms() {
        // colors is the stage's shared colorBuffer, which is overwritten on each call; it is not a
        // buffer owned by this controller.
        float[] colors = this.weather.stage.colorBuffer;
        LandscapeContext landscapeContext = this.weather;

        LandscapeContext.fillSkyColors$default(landscapeContext, colors, 400.0f, null, 12);
        // The snow buffer is refilled with the "snow" variant only when the season id is winter.
        boolean canApplySnow = Checks.equalsNullSafe(this.weather.model.season.getSeasonId(), "winter");
        float[] snowTransform = this.snowBuffer;

        if (canApplySnow) {
            LandscapeContext.fillSkyColors$default(this.weather, snowTransform, 400.0f, "snow", 8);
        }

        SnowBodyRefs refs = this.blockBlade;
        DisplayObject bodyObj = refs.body;

        DisplayUtil.applyLight(bodyObj, colors);
        DisplayObject snowObj = refs.snow;

        // Snow objects are optional, and a null snow reference is skipped.
        if (snowObj != null) {
            DisplayUtil.applyLight(snowObj, snowTransform);
        }

        ArrayList list = this.bladeList;
        int count = list.size();

        for (int i = 0; i < count; i++) {
            Object item = list.get(i);
            SnowBodyRefs partRefs = (SnowBodyRefs) item;

            DisplayUtil.applyLight(partRefs.body, colors);
            DisplayObject partSnow = partRefs.snow;

            if (partSnow != null) {
                DisplayUtil.applyLight(partSnow, snowTransform);
            }
        }
    }
}
