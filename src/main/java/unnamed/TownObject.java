/*
 * Drives one of three town landscape parts, chosen by variant. Variant 0 adds a layer of moving
 * car-light dots next to its display object. Variant 1 shows either an angel figure or a sweeper,
 * depending on the day's weather. Variant 2 adds a garland light and a town-name label tinted like
 * the ground. The four Object fields are reused per variant, so each method casts them to the type
 * its variant stores. Attaching builds the variant's pieces and subscribes to timer or weather
 * signals, onLandscapeUpdate refreshes them on all, weather, day or light flags, and detaching
 * removes them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class TownObject extends LandscapePart {
    /**
     * Body colors for car lights when the scene is not dark; createCarLight picks one entry at
     * random and dims it.
     */
    public static final int[] palette = {1074958, 2827915, 2827915, 0, 0, 8872611, 11150864, 11150864, 11150864, 13318412,
            9264653};
    // Car lights sprite (variant 0), angel part (variant 1) or label text field (variant 2)
    public Object display;
    // Car lights list (variant 0), current angel id (variant 1) or body (variant 2)
    public Object data;
    /**
     * Fixed at construction; it selects the asset name and every per-variant branch below, and any
     * value other than 1 or 2 acts as the car-light variant.
     */
    public final int variant;
    // Timer (variant 0), sweeper (variant 1) or color transform (variant 2)
    public Object extra;
    // Timer tick listener (variant 0), change listener (variant 1) or snow (variant 2)
    public Object attachment;

    public TownObject(int variant) {
        // For example, variant 0, or any value other than 1 and 2, loads ramp_mc.
        super(variant == 1 ? "monument" : variant == 2 ? "waterTower" : "ramp_mc", 2);
        this.variant = variant;
        switch (variant) {
            case 1:
                // Variant 1 only needs its weather-change listener here; the sweeper and angel are
                // resolved on attach.
                this.attachment = new LambdaAccessor2(this, 1);
                return;
            case 2: {
                // Variant 2 keeps one color array, which applySnowTint rewrites on every tint
                // pass.
                this.extra = ColorTransforms.createColorArray(0.0F, 3);
                LightOverlay lightOverlay = new LightOverlay("garland");
                // The garland sits at distance 1200, the same distance applySnowTint uses for the
                // body and label, on light layer 4 at half alpha.
                lightOverlay.setDistance(1200.0f);
                lightOverlay.setLightLayer(4);
                lightOverlay.lightAlpha = 0.5f;
                addChild2(lightOverlay);
                return;
            }
            default: {
                boolean isRelease = yo.lib.mp.model.Version.RELEASE;
                // Created stopped. onAttachShallow subscribes the tick action and enables the
                // timer from isPlay().
                this.extra = new RsTimer(40L, 0);
                // Parallax distance 1500 matches the distance applyGround uses in spawnCarLights.
                setParallaxDistance(1500.0f);
                // The tick listener is added to the timer in onAttachShallow and removed in
                // onDetachHook.
                this.attachment = new RemoveTownAction(this, 2);
                return;
            }
        }
    }

    /**
     * Fits the location name into the label. It measures the name at a base scale, breaks it into
     * at most two lines, picks a font step from the widest line, centers the text at a fixed point
     * and then reapplies the snow tint. It requires display to hold the label TextField created in
     * onAttachShallow, and throws otherwise.
     */
    public void updateLabelText() {
        String text = getContext2().model.location.getInfo().getName();
        TextField textField = (TextField) this.display;
        if (textField == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txt");
            throw null;
        }
        textField.setText(text);
        TextField textField2 = (TextField) this.display;
        if (textField2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txt");
            throw null;
        }
        float fontSize = textField2.style.size;
        float pixelRatio = getView().pixelRatio;
        // The base scale brings the style's font size to 12 per pixel ratio; for example, size 24
        // at pixel ratio 2 gives 1.0.
        float scale = 12.0f * pixelRatio / fontSize;
        TextField textField3 = (TextField) this.display;
        if (textField3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txt");
            throw null;
        }
        textField3.setText(text);
        TextField textField4 = (TextField) this.display;
        if (textField4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txt");
            throw null;
        }
        textField4.setScaleX(scale);
        TextField textField5 = (TextField) this.display;
        if (textField5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txt");
            throw null;
        }
        textField5.setScaleY(scale);
        TextField textField6 = (TextField) this.display;
        if (textField6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txt");
            throw null;
        }
        // Width of the whole name at base scale; it only decides a middle split when the name has
        // no space or dash.
        int width = (int) (textField6.getWidth() * scale);
        // Split the name into two lines at a space, after a dash, or in the middle when too wide
        ArrayList arrayList = new ArrayList();
        // At a space the space is dropped, while at a dash the dash stays on the first line; for
        // example, a dash at index 5 in Saint-Denis gives Saint- and Denis.
        int spaceIndex = TextSearch.indexOf(text, " ", 0, 6);
        if (spaceIndex != -1) {
            arrayList.add(text.substring(0, spaceIndex));
            arrayList.add(text.substring(spaceIndex + 1));
        } else {
            int dashIndex = TextSearch.indexOf(text, "-", 0, 6);
            if (dashIndex != -1) {
                arrayList.add(text.substring(0, dashIndex + 1));
                arrayList.add(text.substring(dashIndex + 1));
            } else if (width > 62.0f * pixelRatio) {
                // The middle split truncates toward zero; for example, a 9-character name breaks
                // into 4 and 5 characters.
                int length = (int) (text.length() / 2.0f);
                arrayList.add(text.substring(0, length));
                arrayList.add(text.substring(length));
            } else {
                arrayList.add(text);
            }
        }
        int size = arrayList.size();
        String label = "";
        int maxWidth = 0;
        // Rebuilds the label with newline separators while measuring each line on its own, at base
        // scale, to find the widest one.
        for (int i = 0; i < size; i++) {
            if (i != 0) {
                label = label.concat("\n");
            }
            String line = (String) arrayList.get(i);
            TextField textField7 = (TextField) this.display;
            if (textField7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("txt");
                throw null;
            }
            textField7.setText(line);
            TextField textField8 = (TextField) this.display;
            if (textField8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("txt");
                throw null;
            }
            int width2 = (int) (textField8.getWidth() * scale);
            if (width2 > maxWidth) {
                maxWidth = width2;
            }
            label = label.concat(line);
        }
        float labelWidth = maxWidth;
        // The font step shrinks as the widest line grows, measured in pixel-ratio units: up to 36
        // gives 14, above 36 gives 12, above 50 gives 10, above 60 gives 8 and above 120 gives 4.
        int targetSize = labelWidth > 36.0f * pixelRatio ? 12 : 14;
        if (labelWidth > 50.0f * pixelRatio) {
            targetSize = 10;
        }
        if (labelWidth > 60.0f * pixelRatio) {
            targetSize = 8;
        }
        if (labelWidth > 120.0f * pixelRatio) {
            targetSize = 4;
        }
        // The final scale is the base scale times the step over 14; for example, base 1.0 with
        // step 10 gives about 0.714.
        float f = (scale * targetSize) / 14.0f;
        TextField textField9 = (TextField) this.display;
        if (textField9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txt");
            throw null;
        }
        textField9.setScaleX(f);
        TextField textField10 = (TextField) this.display;
        if (textField10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txt");
            throw null;
        }
        textField10.setScaleY(f);
        // The label is centered on (40, 43) in pixel-ratio units, using its width and height after
        // the final text and scale are in place.
        float centerX = 40.0f * pixelRatio;
        float centerY = 43.0f * pixelRatio;
        TextField textField11 = (TextField) this.display;
        if (textField11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txt");
            throw null;
        }
        textField11.setText(label);
        TextField textField12 = (TextField) this.display;
        if (textField12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txt");
            throw null;
        }
        textField12.setX(centerX - ((textField12.getWidth() * f) / 2.0f));
        TextField textField13 = (TextField) this.display;
        if (textField13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txt");
            throw null;
        }
        textField13.setY(centerY - ((textField13.getHeight() * f) / 2.0f));
        // Layout ends by retinting the body, label and snow for the current light.
        applySnowTint();
    }

    @Override
    public void onInitialize() {
        // Only the monument variant changes its distance, to 270.
        if (this.variant == 1) {
            setDistance(270.0f);
        }
    }

    /**
     * Updates variant 1 for the current day. It hides the part during a forecast and shows an
     * angel on days of weather type 2, or the sweeper child otherwise, then tints the visible
     * pieces with ground colors. The angel is rebuilt only when the id stored in data changes, so
     * repeated calls for the same day keep the existing figure.
     */
    public void refreshSweeper() {
        DisplayObject displayObject = this.dob;
        if (displayObject != null) {
            boolean isForecast = getContext2().weatherState.isForecast;
            displayObject.setVisible(!isForecast);
            // A null id means no angel; comparing it with the stored id skips any rebuild when
            // nothing changed.
            String str = null;
            if (getContext2().model.day.isWeatherType(2)) {
                str = "angel";
            }
            if (!Intrinsics.areEqual((String) this.data, str)) {
                this.data = str;
                AngelLandscape angelLandscape = Intrinsics.areEqual(str, "angel") ? new AngelLandscape("landscape/town/angel", "angel", null) : null;
                AngelLandscape landscapePart = (AngelLandscape) this.display;
                // The previous angel is disposed before display takes the new one or null.
                if (landscapePart != angelLandscape) {
                    if (landscapePart != null) {
                        landscapePart.dispose2();
                    }
                    this.display = angelLandscape;
                    if (angelLandscape != null) {
                        addChild2(angelLandscape);
                    }
                }
            }
            DisplayObject childByName = getContainer2().getChildByName("sweeper");
            // The sweeper shows only outside a forecast and when no angel is present; extra keeps
            // it for the light-only retints in onLandscapeUpdate.
            childByName.setVisible(!getContext2().weatherState.isForecast && (AngelLandscape) this.display == null);
            this.extra = childByName;
            if (childByName.isVisible()) {
                tintGround((DisplayObject) this.extra);
            }
            // The base child is tinted whether or not the sweeper shows.
            tintGround(getContainer2().getChildByNameOrNull("base"));
            return;
        }
        // Fails when dob is null.
        Checks.fail("Required value was null.");
    }

    /**
     * Routes change flags to the variant's refresh. Variant 0 respawns car lights on all, weather
     * or light changes. Variant 1 rebuilds on all or day changes and only retints on light
     * changes. Variant 2 lays out the label again on all changes and only retints on light
     * changes.
     */
    @Override
    public final void onLandscapeUpdate(WeatherChangeFlags changeFlags) {
        switch (this.variant) {
            case 0:
                if (changeFlags.allChanged || changeFlags.weatherChanged) {
                    spawnCarLights();
                    return;
                } else {
                    if (changeFlags.lightChanged) {
                        spawnCarLights();
                        return;
                    }
                    return;
                }
            case 1:
                if (changeFlags.allChanged || changeFlags.dayChanged) {
                    refreshSweeper();
                    return;
                } else {
                    if (changeFlags.lightChanged) {
                        // The retint uses the sweeper stored by the last refreshSweeper, so
                        // refreshSweeper must have run first, as it does in onAttachShallow.
                        if (((DisplayObject) this.extra).isVisible()) {
                            tintGround((DisplayObject) this.extra);
                        }
                        tintGround(getContainer2().getChildByNameOrNull("base"));
                    }
                    return;
                }
            default:
                if (changeFlags.allChanged) {
                    updateLabelText();
                    return;
                }
                if (changeFlags.lightChanged) {
                    applySnowTint();
                }
                return;
        }
    }

    /**
     * Retints the ramp and the car-light layer for the current light, discards the existing lights
     * and creates new ones. It requires display to hold the car-light group and data to hold the
     * light list, both set up in onAttachShallow.
     */
    public void spawnCarLights() {
        applyGround(this.dob, 1500.0f);
        GroupActor groupActor = (GroupActor) this.display;
        if (groupActor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("carLightsSprite");
            throw null;
        }
        float[] colorTransform = groupActor.requestColorTransform();
        // The layer's transform is computed from the light channel at distance 500 and then
        // applied.
        LandscapeContext.updateColorTransform(getContext2(), colorTransform, 500.0f, "light", 8);
        GroupActor groupActor2 = (GroupActor) this.display;
        if (groupActor2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("carLightsSprite");
            throw null;
        }
        groupActor2.applyColorTransform();
        boolean isDark = getContext2().lightRig.isDark();
        clearCarLights();
        float f = getView().pixelRatio;
        clearCarLights();
        // Spawns twenty lights, plus one more when the scene is dark (21 in all). Each sits at y
        // 0, at an x from ListUtils.lerpRandom over 10 to 830, scaled by pixel ratio.
        for (int i = 0; i < 20; i++) {
            AnimatedItem carLight = createCarLight(isDark);
            carLight.setX(ListUtils.lerpRandom(10.0f, 830.0f, Float.NaN) * f);
            carLight.setY(0.0f);
        }
        if (isDark) {
            AnimatedItem carLight = createCarLight(isDark);
            carLight.setX(ListUtils.lerpRandom(10.0f, 830.0f, Float.NaN) * f);
            carLight.setY(0.0f);
        }
    }

    /**
     * Tints variant 2's pieces through the shared color array at distance 1200. The body gets the
     * plain transform, the label gets its own color multiplied by that transform at 0.4 alpha, and
     * the snow child, if any, gets the snow channel.
     */
    public void applySnowTint() {
        float[] fArr = (float[]) this.extra;
        LandscapeContext.updateColorTransform(getContext2(), fArr, 1200.0f, null, 12);
        DisplayObject displayObject = (DisplayObject) this.data;
        if (displayObject == null) {
            Intrinsics.throwUninitializedPropertyAccessException("body");
            throw null;
        }
        displayObject.setColorTransform(fArr);
        LandscapeContext.updateColorTransform(getContext2(), fArr, 1200.0f, null, 12);
        TextField textField = (TextField) this.display;
        if (textField == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txt");
            throw null;
        }
        float[] colorTransform = textField.requestColorTransform();
        // The label's own transform is reset from ARGB 0 and then multiplied by the ground
        // transform held in fArr.
        ColorTransforms.setColorFromArgbOffset(0, colorTransform);
        ColorTransforms.multiplyRgba(colorTransform, fArr, null);
        TextField textField2 = (TextField) this.display;
        if (textField2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txt");
            throw null;
        }
        textField2.applyColorTransform();
        TextField textField3 = (TextField) this.display;
        if (textField3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txt");
            throw null;
        }
        textField3.setAlpha(0.4f);
        // Snow is optional, because onAttachShallow stores null when the container has no snow
        // child.
        if ((DisplayObject) this.attachment != null) {
            LandscapeContext.updateColorTransform(getContext2(), fArr, 1200.0f, "snow", 8);
            DisplayObject displayObject2 = (DisplayObject) this.attachment;
            displayObject2.setColorTransform(fArr);
        }
    }

    /**
     * Tints one ground object for distance 225. When it is a group with a snow child, the snow
     * gets the snow channel and the body child gets the ground channel; otherwise the object
     * itself gets the ground channel.
     */
    public void tintGround(DisplayObject displayObject) {
        DisplayObject snow;
        if (displayObject instanceof GroupActor) {
            snow = ((GroupActor) displayObject).getChildByNameOrNull("snow");
        } else {
            snow = null;
        }
        if (snow != null) {
            float[] snowColorTransform = snow.requestColorTransform();
            LandscapeContext.updateColorTransform(getContext2(), snowColorTransform, 225.0f, "snow", 8);
            snow.applyColorTransform();
            // The target switches to the body child, which must exist whenever a snow child does.
            displayObject = ((GroupActor) displayObject).getChildByNameOrNull("body");
        }
        float[] colorTransform = displayObject.requestColorTransform();
        LandscapeContext.updateColorTransform(getContext2(), colorTransform, 225.0f, "ground", 8);
        displayObject.applyColorTransform();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // The car light timer is enabled only while isPlay() holds, checked again on every
        // visibility change.
        if (this.variant == 0) {
            ((RsTimer) this.extra).setEnabled(isPlay());
        }
    }

    /**
     * Builds the variant's visuals once the part is attached. Variant 0 inserts a car-light group
     * next to its display object, matching its position and scale, then spawns lights and enables
     * the timer when playing. Variant 1 refreshes and listens for weather changes. Variant 2
     * collects the body and snow children and creates the label.
     */
    @Override
    public final void onAttachShallow() {
        switch (this.variant) {
            case 0: {
                RsTimer timer = (RsTimer) this.extra;
                DisplayObject displayObject = this.dob;
                if (displayObject != null) {
                    GroupActor groupActorRequireParent = displayObject.requireParent();
                    GroupActor groupActor = new GroupActor();
                    groupActor.setName("carLights_" + displayObject.getName());
                    // Inserted at the index just after the display object, so the lights directly
                    // follow it in the parent's child order.
                    groupActorRequireParent.addChildAt(groupActor, groupActorRequireParent.getChildren().indexOf(displayObject) + 1);
                    groupActor.setX(displayObject.getX());
                    groupActor.setY(displayObject.getY());
                    groupActor.setScaleX(displayObject.getScaleX());
                    groupActor.setScaleY(displayObject.getScaleY());
                    this.display = groupActor;
                    // The list must exist before spawnCarLights, which clears it first.
                    this.data = new ArrayList();
                    spawnCarLights();
                    // The listener is added on each attach and removed in onDetachHook, so attach
                    // and detach cycles stay paired.
                    timer.tickSignal.add((RemoveTownAction) this.attachment);
                    timer.setEnabled(isPlay());
                } else {
                    Checks.fail("Required value was null.");
                }
                return;
            }
            case 1:
                refreshSweeper();
                getContext2().weatherState.onChange.add((LambdaAccessor2) this.attachment);
                return;
            default: {
                this.data = getContainer2().getChildByName("body");
                this.attachment = getContainer2().getChildByNameOrNull("snow");
                TextStyle style = getContext2().ground;
                // Fails when the context has no ground text style, before any label exists.
                if (style != null) {
                    HashMap fontCache = Stage.cache;
                    SelectionHolder fonts = AngleMath.currentForThread().getFontFace();
                    TextField textField = new TextField(fonts, style);
                    this.display = textField;
                    textField.setName("label");
                    TextField textField2 = (TextField) this.display;
                    if (textField2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txt");
                        throw null;
                    }
                    // Color and depth are set before the label joins the container;
                    // updateLabelText then lays it out and tints it.
                    textField2.setMultColor(0);
                    TextField textField3 = (TextField) this.display;
                    if (textField3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txt");
                        throw null;
                    }
                    textField3.depth = 2;
                    GroupActor container = getContainer2();
                    TextField textField4 = (TextField) this.display;
                    if (textField4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txt");
                        throw null;
                    }
                    container.addChild(textField4);
                    updateLabelText();
                } else {
                    Checks.fail("Required value was null.");
                }
                return;
            }
        }
    }

    @Override
    public final void onDetachHook() {
        switch (this.variant) {
            case 0: {
                RsTimer timer = (RsTimer) this.extra;
                timer.stop();
                clearCarLights();
                GroupActor groupActor = (GroupActor) this.display;
                if (groupActor == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("carLightsSprite");
                    throw null;
                }
                GroupActor groupActorRequireParent = groupActor.requireParent();
                GroupActor groupActor2 = (GroupActor) this.display;
                if (groupActor2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("carLightsSprite");
                    throw null;
                }
                groupActorRequireParent.removeChild(groupActor2);
                timer.tickSignal.remove((RemoveTownAction) this.attachment);
                return;
            }
            case 1:
                getContext2().weatherState.onChange.remove((LambdaAccessor2) this.attachment);
                return;
            default: {
                GroupActor container = getContainer2();
                TextField textField = (TextField) this.display;
                if (textField == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txt");
                    throw null;
                }
                container.removeChild(textField);
                return;
            }
        }
    }

    /**
     * Detaches every tracked light from its parent, then replaces the list with a new empty one.
     * It requires data to hold the list, so it throws if called before onAttachShallow has created
     * it.
     */
    public void clearCarLights() {
        ArrayList arrayList = (ArrayList) this.data;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("carLights");
            throw null;
        }
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ArrayList arrayList2 = (ArrayList) this.data;
            if (arrayList2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("carLights");
                throw null;
            }
            Object obj = arrayList2.get(i);
            AnimatedItem animatedItem = (AnimatedItem) obj;
            animatedItem.requireParent().removeChild(animatedItem);
        }
        this.data = new ArrayList();
    }

    /**
     * Creates one light, 2 by 2 pixel-ratio units, inside the car-light group and records it in
     * data. About half of the lights are marked finished, and that flag sets the sign of the
     * stored speed and, when dark, picks headlight or tail-light color.
     */
    public AnimatedItem createCarLight(boolean isDark) {
        float width = getView().pixelRatio * 2.0f;
        float height = 2.0f * getView().pixelRatio;
        AnimatedItem animatedItem = new AnimatedItem();
        animatedItem.setSize(width, height);
        GroupActor groupActor = (GroupActor) this.display;
        if (groupActor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("carLightsSprite");
            throw null;
        }
        groupActor.addChild(animatedItem);
        RandomSource random = RandomGenerator.PROVIDER;
        animatedItem.finished = random.nextFloat() < 0.5f;
        // About one light in ten gets speed 1.0 instead of the spread value. For example, speed
        // 1.0 at pixel ratio 2 stores 2.0 for a finished light and -2.0 otherwise.
        float speed = ArrayUtil.spread(random, 0.4f, 0.2f);
        if (random.nextFloat() < 0.1f) {
            speed = 1.0f;
        }
        float scale = speed * getView().pixelRatio;
        if (!animatedItem.finished) {
            scale = -scale;
        }
        animatedItem.scale = scale;
        ArrayList arrayList = (ArrayList) this.data;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("carLights");
            throw null;
        }
        arrayList.add(animatedItem);
        // Headlights are white and tail lights red when dark, otherwise a dimmed body color
        animatedItem.setColor(isDark ? animatedItem.finished ? 16777215 : 16711680 : InputStreamSource.applyBrightness2(0.2f, RandomPicks.randomElementOf(palette)));
        return animatedItem;
    }
}
