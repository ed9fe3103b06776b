/*
 * Works out a map of colour and alpha properties from the landscape, sun elevation and cloud
 * state. It publishes the map by setting target.properties and dispatching target.onChange.
 * updateScheme chooses the case, and fillScheme fills one map for one cloud state, starting from a
 * preset copied in with copySchemeKeys. The published map is the same instance every time and is
 * never cleared, so keys a branch does not write keep their earlier values. colorTransform is
 * scratch state shared by every computation, so calls must not interleave.
 */
package unnamed;

import java.util.HashMap;

import kotlin.ranges.RangesKt;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.landscape.LandscapeInfo;

public final class UiSchemeController {
    /**
     * Published map, handed to target by reference rather than copied.
     */
    public final HashMap scheme;
    /**
     * During a blend this holds fillScheme's result for the current clouds, while nightScheme
     * holds the result for the secondary clouds.
     */
    public final HashMap dayScheme;
    public final HashMap nightScheme;
    /**
     * Reused colour vector: it is set from a colour, adjusted in its y and z components, and
     * converted back with AnimatableOps.toColor.
     */
    public final MixedVector colorTransform;
    /**
     * Preset copied under overcast skies before its colours are overridden.
     */
    public final HashMap defaultScheme;
    /**
     * Preset copied when the sky is not overcast and the sun is at or above -7 degrees.
     */
    public final HashMap fallbackScheme;
    /**
     * Preset copied below -7 degrees. Its alpha is also the low end of the alpha fades in
     * fillScheme.
     */
    public final HashMap baseScheme;
    public final LandscapePresenter weatherModel;
    public final ScaleProvider target;
    /**
     * Runs onValidate, which recomputes the scheme.
     */
    public final DispatchedTask validator;
    public final ActionContinuation updateTask;
    public final DispatchListener reloadTask;
    /** The sky that the scheme reads, on the engine's context: a swapped landscape's view leaves the tree at its attach. */
    public final SkyModel sky;

    public UiSchemeController(ScaleProvider target, LandscapePresenter weatherModel) {
        Integer num = 6984515;
        Integer num2 = 15658734;
        this.target = target;
        this.weatherModel = weatherModel;
        this.scheme = new HashMap();
        this.dayScheme = new HashMap();
        this.nightScheme = new HashMap();
        this.colorTransform = new MixedVector(1);

        // 初始化成员变量
        {
            HashMap defaultScheme = new HashMap();
            defaultScheme.put("color", 16777215);
            defaultScheme.put("alpha", Float.valueOf(1.0f));
            defaultScheme.put("minorColor", 16777215);
            // When AnalyticsAsserts.debugLogged is set, the background alphas are raised: 0.8
            // instead of 0.6 here, and 0.9 instead of 0.65 in the fallback preset.
            defaultScheme.put("backgroundAlpha", Float.valueOf(AnalyticsAsserts.debugLogged ? 0.8f : 0.6f));
            defaultScheme.put("backgroundColor", 11317429);
            defaultScheme.put("darkBackgroundAlpha", Float.valueOf(AnalyticsAsserts.debugLogged ? 0.8f : 0.6f));
            defaultScheme.put("darkBackgroundColor", 9212054);
            defaultScheme.put("highlightColor", num);
            this.defaultScheme = defaultScheme;
            
            HashMap fallbackScheme = new HashMap();
            fallbackScheme.put("color", 16777215);
            fallbackScheme.put("alpha", Float.valueOf(1.0f));
            fallbackScheme.put("minorColor", 16777215);
            fallbackScheme.put("backgroundAlpha", Float.valueOf(AnalyticsAsserts.debugLogged ? 0.9f : 0.65f));
            fallbackScheme.put("darkBackgroundAlpha", Float.valueOf(AnalyticsAsserts.debugLogged ? 0.9f : 0.65f));
            fallbackScheme.put("backgroundColor", 6199234);
            fallbackScheme.put("darkBackgroundColor", 6391459);
            fallbackScheme.put("highlightColor", num);
            this.fallbackScheme = fallbackScheme;
            
            HashMap baseScheme = new HashMap();
            baseScheme.put("color", num2);
            baseScheme.put("alpha", Float.valueOf(0.6f));
            baseScheme.put("minorColor", num2);
            baseScheme.put("backgroundAlpha", Float.valueOf(0.55f));
            baseScheme.put("backgroundColor", 2105376);
            baseScheme.put("darkBackgroundAlpha", Float.valueOf(0.55f));
            baseScheme.put("darkBackgroundColor", 0);
            baseScheme.put("highlightColor", num);
            this.baseScheme = baseScheme;
        }

        this.validator = new DispatchedTask(new CallbackTask(0, this, UiSchemeController.class, "onValidate", "onValidate()V", 0, 1), "UiSchemeController", null);

        this.updateTask = new ActionContinuation(this, 17);
        this.reloadTask = new DispatchListener(this, 18);
        this.sky = new SkyModel(weatherModel.landscapeContext);
    }

    /**
     * Copies the first ten names in InputStreamSource.propertyNames from the source map. A name
     * that is missing or null in the source leaves the target's value unchanged, so a preset can
     * be laid under later overrides.
     */
    public static void copySchemeKeys(HashMap $this$copySchemeKeys, HashMap target) {
        for (int i = 0; i < 10; i++) {
            String key = InputStreamSource.propertyNames[i];
            Object obj = $this$copySchemeKeys.get(key);
            if (obj != null) {
                target.put(key, obj);
            }
        }
    }

    /** The validator's scope: the scheme is worked out again once the changes it waits for are in. */
    public final void onValidate() {
        updateScheme();
    }

    public final void updateScheme() {
        LandscapePresenter landscapePresenter = this.weatherModel;
        LandscapeContext headContext = landscapePresenter.landscapeContext;
        ActionCategories landscapeActor = landscapePresenter.landscape;
        LandscapeInfo landscapeInfo = landscapeActor.landscapeInfo;
        // Landscape info is required; when it is null, the throw helper is called.
        if (landscapeInfo == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return;
        }
        boolean isPicture = Intrinsics.areEqual(landscapeInfo.getManifest().getType(), "picture");
        // picture landscape without a sky of its own
        if (isPicture && !landscapeInfo.getDefaultView().getManifest().getWantSky()) {
            int i;
            int i2;
            MpLoggerKt.p("no sky photo");
            double v = headContext.model.astro.getSun().elevation;
            if (v < 1.5d) {
                i = 6176931;
                i2 = 2386848;
            } else {
                i = 6640780;
                i2 = 2712962;
            }
            MixedVector mixedVector = this.colorTransform;
            AnimatableOps.setFromColor(5004141, mixedVector);
            mixedVector.z = AnalyticsHolder.mapRange((float) v, 0.0f, -7.0f, mixedVector.z, 0.15f);
            int bgColor = AnimatableOps.toColor(mixedVector);
            AnimatableOps.setFromColor(3489869, mixedVector);
            mixedVector.z = AnalyticsHolder.mapRange((float) v, 0.0f, -7.0f, mixedVector.z, 0.08f);
            int darkBgColor = AnimatableOps.toColor(mixedVector);
            float alpha = AnalyticsHolder.mapRange((float) v, 0.0f, -7.0f, 0.9f, 0.5f);
            this.scheme.put("focusColor", Integer.valueOf(i));
            this.scheme.put("selectionColor", Integer.valueOf(i2));
            this.scheme.put("backgroundAlpha", Float.valueOf(0.95f));
            this.scheme.put("darkBackgroundAlpha", Float.valueOf(0.95f));
            this.scheme.put("backgroundColor", Integer.valueOf(bgColor));
            this.scheme.put("darkBackgroundColor", Integer.valueOf(darkBgColor));
            this.scheme.put("color", 16777215);
            this.scheme.put("alpha", Float.valueOf(alpha));
            target.properties = this.scheme;
            target.onChange.dispatch(null);
            return;
        }
        WeatherInfo2 weatherInfo2 = headContext.model.weatherInfo;
        WeatherConditions sky = weatherInfo2.sky;
        String str = (String) sky.clouds.value;
        String str2 = (String) sky.secondaryClouds.value;
        float intensity = weatherInfo2.intensity;
        // An intensity of exactly 0 means only the current cloud state counts.
        if (intensity == 0.0f) {
            fillScheme(this.scheme, str);
            target.properties = this.scheme;
            target.onChange.dispatch(null);
            return;
        }
        // blend the schemes of both cloud states by the transition intensity
        fillScheme(this.dayScheme, str);
        fillScheme(this.nightScheme, str2);
        // Starts from the primary state's keys, then overwrites the blended ones.
        copySchemeKeys(this.dayScheme, this.scheme);
        HashMap hashMap = this.dayScheme;
        HashMap hashMap2 = this.nightScheme;
        Object obj = hashMap.get("backgroundColor");
        if (obj == null) {
            ThrowHelpers.throwIllegalState("missing a.backgroundColor");
            return;
        }
        Integer num = (Integer) obj;
        Object obj2 = hashMap2.get("backgroundColor");
        if (obj2 == null) {
            ThrowHelpers.throwIllegalState("missing b.backgroundColor");
            return;
        }
        Integer num2 = (Integer) obj2;
        // Background colours are blended by intensity through blendColor, and the alphas are
        // mapped over 0 to 1.
        this.scheme.put("backgroundColor", Integer.valueOf(InputStreamSource.blendColor(intensity, num.intValue(), num2.intValue())));
        int intValue = (Integer) hashMap.get("darkBackgroundColor");
        this.scheme.put("darkBackgroundColor", Integer.valueOf(InputStreamSource.blendColor(intensity, intValue, (Integer) hashMap2.get("darkBackgroundColor"))));
        float bgAlpha = AnalyticsHolder.mapRange(intensity, 0.0f, 1.0f, ((Float) hashMap.get("backgroundAlpha")).floatValue(), ((Float) hashMap2.get("backgroundAlpha")).floatValue());
        float darkBgAlpha = AnalyticsHolder.mapRange(intensity, 0.0f, 1.0f, ((Float) hashMap.get("darkBackgroundAlpha")).floatValue(), ((Float) hashMap2.get("darkBackgroundAlpha")).floatValue());
        this.scheme.put("backgroundAlpha", Float.valueOf(bgAlpha));
        this.scheme.put("darkBackgroundAlpha", Float.valueOf(darkBgAlpha));
        HashMap hashMap3 = this.scheme;
        // Text colours are not blended: below 0.5 the primary state's value wins. So 0.3 takes the
        // current clouds' colour and 0.6 takes the secondary clouds' colour.
        Object obj5 = intensity < 0.5d ? hashMap.get("color") : hashMap2.get("color");
        if (obj5 == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return;
        }
        hashMap3.put("color", obj5);
        HashMap hashMap4 = this.scheme;
        Object obj6 = intensity < 0.5d ? hashMap.get("minorColor") : hashMap2.get("minorColor");
        if (obj6 == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return;
        }
        hashMap4.put("minorColor", obj6);
        target.properties = this.scheme;
        target.onChange.dispatch(null);
    }

    /**
     * Fills one map for cloud state str from the sun elevation and the landscape's light and sky
     * colours. There are three cases: overcast, below -7 degrees, and the rest. Focus and
     * selection colours switch at 1.5 degrees in every case.
     */
    public final void fillScheme(HashMap hashMap, String str) {
        int i;
        int i2;
        double v = this.weatherModel.landscapeContext.model.astro.getSun().elevation;
        if (v < 1.5d) {
            i = 6176931;
            i2 = 2386848;
        } else {
            i = 6640780;
            i2 = 2712962;
        }
        hashMap.put("focusColor", Integer.valueOf(i));
        hashMap.put("selectionColor", Integer.valueOf(i2));
        // Overcast: the colour is the light rig's applied colour multiplied by a fixed colour,
        // with y set to 0.2 and z scaled by 0.85 into [0.25, 0.45]. The dark variant is 0.2 lower
        // in z but not below 0.15, so a z of 0.4 gives 0.34 and 0.15.
        if (Intrinsics.areEqual(str, "overcast")) {
            int b = this.weatherModel.landscapeContext.lightRig.appliedColor;
            AnimatableOps.setFromColor(b, this.colorTransform);
            // The z component of the unmodified light colour is kept to fade the text alpha when
            // the light is dim.
            float f = this.colorTransform.z;
            AnimatableOps.setFromColor(InputStreamSource.multiplyColors(11322326, b), this.colorTransform);
            MixedVector mixedVector = this.colorTransform;
            mixedVector.y = 0.2f;
            mixedVector.z = RangesKt.coerceIn(mixedVector.z * 0.85f, 0.25f, 0.45f);
            int bgColor = AnimatableOps.toColor(this.colorTransform);
            MixedVector mixedVector2 = this.colorTransform;
            mixedVector2.z = RangesKt.coerceAtLeast(mixedVector2.z - 0.2f, 0.15f);
            int darkBgColor = AnimatableOps.toColor(this.colorTransform);
            copySchemeKeys(this.defaultScheme, hashMap);
            hashMap.put("backgroundColor", Integer.valueOf(bgColor));
            hashMap.put("darkBackgroundColor", Integer.valueOf(darkBgColor));
            hashMap.put("backgroundAlpha", Float.valueOf(0.5f));
            hashMap.put("darkBackgroundAlpha", Float.valueOf(0.5f));
            // Fades alpha from 1 at light z 0.75 toward the base preset's alpha at 0.3. Brighter
            // light keeps the copied alpha.
            if (f <= 0.75f) {
                hashMap.put("alpha", Float.valueOf(AnalyticsHolder.mapRange(f, 0.75f, 0.3f, 1.0f, ((Float) this.baseScheme.get("alpha")).floatValue())));
            }
            return;
        }
        SkyModel sky = this.sky;
        // Below -7 degrees: the base preset plus the sky colour at fraction 0, raised by 0.27 in z
        // with y capped at 0.6. The dark variant is 0.2 lower in z.
        if (!(v >= -7.0d)) {
            copySchemeKeys(this.baseScheme, hashMap);
            AnimatableOps.setFromColor(sky.getColorForFraction(0), this.colorTransform);
            MixedVector mixedVector3 = this.colorTransform;
            mixedVector3.z += 0.27f;
            mixedVector3.y = Math.min(mixedVector3.y, 0.6f);
            int bgColor = AnimatableOps.toColor(this.colorTransform);
            MixedVector mixedVector4 = this.colorTransform;
            mixedVector4.z -= 0.2f;
            int darkBgColor = AnimatableOps.toColor(this.colorTransform);
            float f2 = v > -7.0d ? (float) ((v - 0.0d) / (-7.0d)) : 1.0f;
            if (v > -7.0d) {
                bgColor = InputStreamSource.blendColor(f2, 5001818, bgColor);
                darkBgColor = InputStreamSource.blendColor(f2, 4014148, darkBgColor);
            }
            hashMap.put("backgroundColor", Integer.valueOf(bgColor));
            hashMap.put("darkBackgroundColor", Integer.valueOf(darkBgColor));
            return;
        }
        // The fixed selection colour is written before the fallback preset is copied, so a
        // selectionColor in that preset would override it.
        hashMap.put("selectionColor", 5263440);
        copySchemeKeys(this.fallbackScheme, hashMap);
        float fallbackAlpha = ((Float) this.fallbackScheme.get("backgroundAlpha")).floatValue();
        // Base background alpha by clouds: 0.45 for clear, 0.8 for partlyCloudy, and the fallback
        // preset's value for other states.
        float f3 = 0.45f;
        if (!Intrinsics.areEqual(str, "clear")) {
            if (Intrinsics.areEqual(str, "partlyCloudy")) {
                f3 = 0.8f;
            } else {
                f3 = fallbackAlpha;
            }
        }
        AnimatableOps.setFromColor(sky.getColorForFraction(25), this.colorTransform);
        // Below 9 degrees, d = (v - 9) / -16 runs from 0 at 9 degrees to 1 at -7. At v = 1, d is
        // 0.5, so with a base alpha of 0.6 the text alpha becomes 0.8. A clear sky's 0.45 drops to
        // 0.45 × 0.7 = 0.315.
        if (v < 9.0d) {
            float d = (float) ((v - 9.0d) / -16.0d);
            hashMap.put("alpha", Float.valueOf(1.0f - ((1.0f - (((Float) this.baseScheme.get("alpha")).floatValue() / 1.0f)) * d)));
            f3 *= 1.0f - (d * 0.6f);
        }
        hashMap.put("backgroundAlpha", Float.valueOf(f3));
        // mostlyCloudy replaces both alphas with a fade from 0.8 at 5 degrees to 0.6 at 2. It also
        // maps y from 0.4 at 10 degrees to 0.2 at 5, and keeps the dark variant's z within [0.15,
        // 0.5].
        if (Intrinsics.areEqual(str, "mostlyCloudy")) {
            float f5 = (float) v;
            MixedVector mixedVector5 = this.colorTransform;
            float saturation = AnalyticsHolder.mapRange(f5, 10.0f, 5.0f, 0.4f, 0.2f);
            mixedVector5.y = saturation;
            mixedVector5.z *= 0.8f;
            int bgColor = AnimatableOps.toColor(mixedVector5);
            MixedVector mixedVector6 = this.colorTransform;
            mixedVector6.z = RangesKt.coerceAtMost(RangesKt.coerceAtLeast(mixedVector6.z - 0.1f, 0.15f), 0.5f);
            int darkBgColor = AnimatableOps.toColor(this.colorTransform);
            float alpha = AnalyticsHolder.mapRange(f5, 5.0f, 2.0f, 0.8f, 0.6f);
            hashMap.put("backgroundAlpha", Float.valueOf(alpha));
            hashMap.put("darkBackgroundAlpha", Float.valueOf(alpha));
            hashMap.put("backgroundColor", Integer.valueOf(bgColor));
            hashMap.put("darkBackgroundColor", Integer.valueOf(darkBgColor));
            return;
        }
        // Other states cap y at 0.5 and make the dark variant 0.15 lower in z. Both alphas are set
        // 0.1 above the base, so a clear sky above 9 degrees gets 0.55.
        MixedVector mixedVector7 = this.colorTransform;
        mixedVector7.y = Math.min(mixedVector7.y, 0.5f);
        int bgColor = AnimatableOps.toColor(this.colorTransform);
        MixedVector mixedVector8 = this.colorTransform;
        mixedVector8.z -= 0.15f;
        int darkBgColor = AnimatableOps.toColor(this.colorTransform);
        float f6 = f3 + 0.1f;
        hashMap.put("backgroundAlpha", Float.valueOf(f6));
        hashMap.put("darkBackgroundAlpha", Float.valueOf(f6));
        hashMap.put("backgroundColor", Integer.valueOf(bgColor));
        hashMap.put("darkBackgroundColor", Integer.valueOf(darkBgColor));
    }
}
