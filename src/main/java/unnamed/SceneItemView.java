/*
 * Drives one kind of landscape scene element, chosen by the integer variant fixed at construction,
 * and switches on that variant in every lifecycle hook. The untyped item field holds the variant's
 * helper. For variant 2 it is a clip rect, for 4 and 11 a sky, for 5 a clock controller, for 6 a
 * text label, for 8 a vector, for 10 a snowman and for 12 a wind sock controller. Some helpers are
 * made in a constructor, some in onInitialize and others in onAttachShallow. Hooks that read item
 * therefore rely on that earlier step and end in throwUninitialized when it has not run. The
 * update methods retint named child display objects from the landscape context whenever weather
 * flags change.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import rs.core.MpLoggerKt;

public final class SceneItemView extends BaseScene {
    // Selects which kind of scene item this instance drives.
    public final int variant;
    // Per-variant state: clip rect, clock, sky, label, shadow vector, actor, box or wind sock.
    public Object item;

    public SceneItemView(int stage) {
        // The base gets the name booth for variant 2, shadow for 8 and null otherwise, and its
        // second argument is 3 for variant 7 and 2 for every other variant.
        super(stage == 2 ? "booth" : stage == 8 ? "shadow" : null, stage == 7 ? 3 : 2);
        this.variant = stage;
        // Only this constructor builds children up front; the other constructors leave item null
        // for later hooks to fill.
        switch (stage) {
            case 2:
                this.item = new FloatRect();
                break;
            case 7:
                // Both children of variant 7 are moved to vertical offset 425, but only the
                // PlaneLayer is kept in item.
                BaseScene subCounter2 = new BeaconLightView();
                subCounter2.setVectorY(425.0f);
                addChild2(subCounter2);
                BaseScene subCounter3 = new PlaneLayer();
                this.item = subCounter3;
                subCounter3.setVectorY(425.0f);
                addChild2(subCounter3);
                break;
            case 8:
                // updateShadowColor casts item to this vector, so it may run only for variant 8.
                this.item = new MixedVector(1);
                setDistance(245.0f);
                break;
            case 9:
                BaseScene subCounter4 = new ShopPart();
                this.item = subCounter4;
                addChild2(subCounter4);
                // The shop part starts with whatever visibility this scene has at construction
                // time.
                subCounter4.setVisible2(getVisible2());
                addChild2(new Gate("orangeTree", 245.0f));
                addChild2(new Gate("fruitStall", 245.0f));
                break;
            default:
                BaseScene subCounter5 = new RoomLayoutScene(245.0f, 12, "first_line_house_1");
                int defaultValue = ActionCategories.DEFAULT_MODE;
                SmokeEffect scaledHouse = new SmokeEffect(245.0f);
                scaledHouse.posX = 137.0f;
                scaledHouse.posY = 5.0f;
                // The position is pushed to the smoke object right away only when the effect is
                // already attached; otherwise it stays only in posX and posY.
                if (scaledHouse.attached) {
                    scaledHouse.getSmoke().setX(scaledHouse.posX);
                    scaledHouse.getSmoke().setY(scaledHouse.posY);
                }
                // The smoke effect is a child of the house layout rather than of this scene.
                subCounter5.addChild2(scaledHouse);
                this.item = subCounter5;
                addChild2(subCounter5);
                subCounter5.setVisible2(getVisible2());
                addChild2(new Gate("bush1", 245.0f));
                addChild2(new Gate("bush3", 245.0f));
                addChild2(new Gate("fence1", 245.0f));
                addChild2(new Gate("thuya1", 245.0f));
                addChild2(new Gate("thuya2", 245.0f));
                addChild2(new Gate("thuya3", 245.0f));
                addChild2(new Gate("thuya7", 245.0f));
                addChild2(new Gate("thuya8", 245.0f));
                addChild2(new Gate("thuya9", 245.0f));
                break;
        }
    }

    /**
     * Leaves item null, so a variant chosen here gets a helper only if one of the hooks below
     * creates it.
     */
    public SceneItemView(String name, int type, int variant) {
        super(name, type);
        this.variant = variant;
    }

    /**
     * This constructor always yields variant 4, whose sky is built lazily by getSkyPlane.
     */
    public SceneItemView(ActionCategories config, String name, String path) {
        super(config, name, path);
        this.variant = 4;
    }

    /**
     * Variant 5 is named clock; its controller is not created until onAttachShallow.
     */
    public SceneItemView(float distance) {
        super("clock", 2);
        this.variant = 5;
        setDistance(distance);
    }

    private final void noOp() {
    }

    private final void doNothing() {
    }

    private final void skipStep() {
    }

    private final void ignoreCall() {
    }

    @Override
    public void onInitialize() {
        int i = this.variant;
        if (i == 2) {
            setDistance(205.0f);
        } else if (i == 10) {
            this.item = new SnowmanActor(Objects.requireNonNull(((SeasonalLandscapeScreen) getLandscape()).landscapeModel));
        }
    }

    @Override
    public void onLandscapeUpdate(WeatherChangeFlags weatherChangeFlags) {
        DataSourceState dataSourceType = null;
        // Each variant reacts only to the flags that affect it, and unlisted variants ignore
        // updates.
        switch (this.variant) {
            case 2:
                // A full change and a light-only change both retint; any other change is ignored.
                if (weatherChangeFlags.allChanged) {
                    updateSnowCover();
                    return;
                } else if (weatherChangeFlags.lightChanged) {
                    updateSnowCover();
                    return;
                } else {
                    return;
                }
            case 5:
                // On a full change or a time change the hands move to the context time only while
                // the clock is lastActive, and are then retinted. A light-only change just
                // retints.
                if (weatherChangeFlags.allChanged || weatherChangeFlags.momentDelta != null) {
                    Object obj = this.item;
                    if (obj == null) {
                        AppUtilsKt.throwUninitialized("clock");
                        throw null;
                    }
                    ClockController clockController = (ClockController) obj;
                    if (clockController.lastActive) {
                        clockController.updateHands(clockController.context.getTime());
                    }
                    updateClockHands();
                    return;
                } else if (weatherChangeFlags.lightChanged) {
                    updateClockHands();
                    return;
                } else {
                    return;
                }
            case 6:
                if (weatherChangeFlags.allChanged) {
                    updateLabelText();
                    return;
                }
                // The label is refreshed on a full change, or when the moment delta exists and
                // reports a non-null data source.
                ShowFlags showFlags = weatherChangeFlags.momentDelta;
                if (showFlags != null) {
                    dataSourceType = showFlags.dataSource;
                }
                if (dataSourceType != null) {
                    updateLabelText();
                    return;
                }
                return;
            case 8:
                // The shadow is retinted on a full change or a light change.
                if (weatherChangeFlags.allChanged || weatherChangeFlags.lightChanged) {
                    updateShadowColor();
                    return;
                }
                return;
            case 12:
                // A full or other change recomputes the wind speed, which also retints the pole. A
                // light-only change retints the pole alone.
                if (weatherChangeFlags.allChanged || weatherChangeFlags.otherChanged) {
                    updateWindSpeed();
                    return;
                } else if (weatherChangeFlags.lightChanged) {
                    updateWindsockPole();
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Returns the snowman set in onInitialize. Before that it ends in throwUninitialized and never
     * returns normally.
     */
    public SnowmanActor getActor() {
        Object obj = this.item;
        if (obj != null) {
            return (SnowmanActor) obj;
        }
        AppUtilsKt.throwUninitialized("actor");
        throw null;
    }

    /**
     * Builds the sky on the first call from the shared sky atlas and overcast texture tasks, and
     * caches it in item. Both tasks must already be set on the AppContainer, or the call fails.
     * Later calls only cast item, so calling this for a variant whose item holds another type
     * throws ClassCastException.
     */
    public ClassicSky getSkyPlane() {
        Object obj = this.item;
        if (obj == null) {
            LandscapeView2 view = getView();
            int baseId = ResourceIds.BASE;
            TextureAtlasLoadTask textureAtlasLoadTask = AppContainer.getInstance().tasks.skyAtlasTask;
            if (textureAtlasLoadTask == null) {
                AppUtilsKt.throwUninitialized("skyAtlasTask");
                throw null;
            }
            TextureLoadTask textureLoadTask = AppContainer.getInstance().tasks.overcastTextureTask;
            if (textureLoadTask == null) {
                AppUtilsKt.throwUninitialized("overcastTextureTask");
                throw null;
            }
            ClassicSky classicSky = new ClassicSky(view, textureAtlasLoadTask, textureLoadTask);
            this.item = classicSky;
            return classicSky;
        }
        return (ClassicSky) obj;
    }

    @Override
    public void onVisibilityChanged(boolean z) {
        int i = this.variant;
        if (i == 4) {
            getSkyPlane().setPlay(z);
        } else if (i == 5) {
            Object obj = this.item;
            if (obj != null) {
                ClockController clockController = (ClockController) obj;
                // Same sequence as in onAttachShallow. The chime scheduler is touched only when
                // its active flag differs: sound is paused while hidden and the current chime, if
                // any, follows the new state. Then the controller refreshes.
                if (clockController.enabled != z) {
                    ChimeScheduler animator = clockController.clockSound;
                    if (animator.active != z) {
                        animator.active = z;
                        animator.updateTimerState();
                        animator.soundPlayer.setPaused(!z);
                        ChimeAlarmTask listener = animator.currentChime;
                        if (listener != null) {
                            listener.setEnabled(animator.active);
                        }
                    }
                    clockController.enabled = z;
                    clockController.refresh();
                }
            } else {
                AppUtilsKt.throwUninitialized("clock");
                throw null;
            }
        } else if (i == 12) {
            Object obj2 = this.item;
            if (obj2 != null) {
                SockController sockController = (SockController) obj2;
                SmoothValue animation = sockController.tweener;
                // The swing is enabled from the tweener's resulting active flag rather than from z
                // directly.
                animation.setActive(z);
                boolean playing = animation.active;
                sockController.swingController.setEnabled(playing);
            } else {
                AppUtilsKt.throwUninitialized("windSock");
                throw null;
            }
        }
    }

    /**
     * A NaN speed is logged and leaves the sock's angle unchanged, and an unchanged speed also
     * skips the recompute. The pole is retinted in every case.
     */
    public void updateWindSpeed() {
        float signedWindSpeed = getContext2().signedWindSpeed();
        Object obj = this.item;
        if (obj == null) {
            AppUtilsKt.throwUninitialized("windSock");
            throw null;
        }
        SockController sockController = (SockController) obj;
        if (Float.isNaN(signedWindSpeed)) {
            MpLoggerKt.severe("Smoke.setWindSpeed(), windSpeed is Float.NaN");
        } else if (sockController.windSpeed != signedWindSpeed) {
            sockController.windSpeed = signedWindSpeed;
            sockController.updateAngle();
            sockController.updateRotation();
        }
        updateWindsockPole();
    }

    @Override
    public void updatePosition() {
        int i = this.variant;
        // Variant 4 skips base positioning entirely.
        if (i != 4) {
            super.updatePosition();
        }
    }

    public void updateLabelText() {
        // Does nothing until attached. Otherwise it centres the label horizontally on 403 scaled
        // pixels and puts its bottom edge at 70 scaled pixels. For example, pixelScale 2, width
        // 100 and scaleX 0.5 give x = 806 - 25 = 781.
        if (!this.attached) {
            return;
        }
        String text = getContext2().model.location.getInfo().getName();
        float f = getView().pixelScale;
        Object obj = this.item;
        if (obj != null) {
            ((TextField) obj).setText(text);
            Object obj2 = this.item;
            if (obj2 != null) {
                TextField textField = (TextField) obj2;
                textField.setX((403.0f * f) - ((textField.getWidth() * ((TextField) this.item).getScaleX()) / 2.0f));
                Object obj3 = this.item;
                if (obj3 != null) {
                    TextField textField2 = (TextField) obj3;
                    textField2.setY((70.0f * f) - (textField2.getHeight() * ((TextField) this.item).getScaleY()));
                    return;
                }
            }
            AppUtilsKt.throwUninitialized("txt");
            throw null;
        }
        AppUtilsKt.throwUninitialized("txt");
        throw null;
    }

    @Override
    public boolean matchesPath(String str) {
        boolean z;
        // Only variant 4 handles commands. amelie makes the star layer controller, if any, play
        // its pending value, and debugSpawnPlane calls spawnDrop on the cloud layer. Both return
        // true and any other string false. Every other variant defers to the base.
        if (this.variant != 4) {
            return super.matchesPath(str);
        }
        if (AppUtilsKt.equalsNullSafe(str, "amelie")) {
            Controller controller = getSkyPlane().starLayer.getController().target;
            if (controller != null) {
                controller.play(controller.pending);
            }
            z = true;
        } else {
            z = AppUtilsKt.equalsNullSafe(str, "debugSpawnPlane");
            if (z) {
                getSkyPlane().cloudLayer.spawnDrop();
            }
        }
        return z;
    }

    public void updateShadowColor() {
        // Tints the display object for this scene's distance and copies the applied light colour
        // into the variant 8 vector. Alpha is then the result of mapRange over the vector's z with
        // the bounds 0.4, 0.7, 1 and 0, scaled by 0.72.
        LandscapeContext context = getContext2();
        DisplayObject requireDob = requireDob();
        LandscapeContext.applyTint$default(context, requireDob.requestColorTransform(), getDistance2(), null, 12);
        requireDob.applyColorTransform();
        int color = context.lightRig.appliedColor;
        MixedVector mixedVector = (MixedVector) this.item;
        AnimatableOps.apply(color, mixedVector);
        requireDob.setAlpha(AnalyticsHolder.mapRange(mixedVector.z, 0.4f, 0.7f, 1.0f, 0.0f) * 0.72f);
    }

    public void updateWindsockPole() {
        // getChildByName is used for poleLight_mc, unlike the other children, so poleLight_mc must
        // exist. The pole light is shown only when the light rig reports dark.
        GroupActor container2 = getContainer2();
        DisplayObject childByNameOrNull = container2.getChildByNameOrNull("sock_mc");
        DisplayObject childByNameOrNull2 = container2.getChildByNameOrNull("pole_mc");
        DisplayObject childByName = container2.getChildByName("poleLight_mc");
        DisplayObject childByNameOrNull3 = container2.getChildByNameOrNull("grass_mc");
        boolean isLit = getContext2().lightRig.isDark();
        childByName.setVisible(isLit);
        float[] fArr = getStage2().dayColors;
        // The day colours are tinted at a fixed distance of 100, not at this scene's distance.
        LandscapeContext.applyTint$default(getContext2(), fArr, 100.0f, null, 12);
        float[] poleColors = fArr;
        // When dark, a fixed colour set through setColorFromArgb is multiplied with the
        // light-tinted night colours. The result lights the pole lamp and replaces the day colours
        // for the sock and pole.
        if (isLit) {
            float[] fArr2 = getStage2().lightColors;
            Constants2.setColorFromArgb(15663035, fArr2);
            float[] fArr3 = getStage2().nightColors;
            LandscapeContext.applyTint$default(getContext2(), fArr3, 100.0f, "light", 8);
            float[] mixColors = Constants2.multiplyRgba(fArr2, fArr3, null);
            DisplayUtil.applyLight(childByName, mixColors);
            poleColors = mixColors;
        }
        DisplayUtil.applyLight(childByNameOrNull, poleColors);
        DisplayUtil.applyLight(childByNameOrNull2, poleColors);
        // The grass is optional and always takes the day colours, even when dark.
        if (childByNameOrNull3 != null) {
            DisplayUtil.applyLight(childByNameOrNull3, fArr);
        }
    }

    public void updateClockHands() {
        // Both colour arrays are tinted for this scene's distance. The face takes the light-tinted
        // colours when dark and the day colours otherwise, while the hands always take the day
        // colours. The face and both hands must exist.
        boolean isLit = getContext2().lightRig.isDark();
        GroupActor container2 = getContainer2();
        float[] fArr = getStage2().dayColors;
        LandscapeContext.applyTint$default(getContext2(), fArr, getDistance2(), null, 12);
        float[] fArr2 = getStage2().lightColors;
        LandscapeContext.applyTint$default(getContext2(), fArr2, getDistance2(), "light", 8);
        DisplayObject childByName = container2.getChildByName("face");
        DisplayObject childByName2 = container2.getChildByName("hour_handle");
        DisplayObject childByName3 = container2.getChildByName("minute_handle");
        childByName.setColorTransform(!isLit ? fArr : fArr2);
        childByName2.setColorTransform(fArr);
        childByName3.setColorTransform(fArr);
    }

    public void updateSnowCover() {
        // All three parts use the fixed distance 205 rather than getDistance2. The snow child is
        // optional and gets the snow tint, body gets the default tint and container gets the light
        // tint. Both body and container must exist.
        DisplayObject childByNameOrNull = getContainer2().getChildByNameOrNull("snow");
        if (childByNameOrNull != null) {
            float[] requestColorTransform = childByNameOrNull.requestColorTransform();
            LandscapeContext.applyTint$default(getContext2(), requestColorTransform, 205.0f, "snow", 8);
            childByNameOrNull.applyColorTransform();
        }
        DisplayObject childByName = getContainer2().getChildByName("body");
        float[] requestColorTransform2 = childByName.requestColorTransform();
        LandscapeContext.applyTint$default(getContext2(), requestColorTransform2, 205.0f, null, 12);
        childByName.applyColorTransform();
        DisplayObject childByName2 = getContainer2().getChildByName("container");
        float[] requestColorTransform3 = childByName2.requestColorTransform();
        LandscapeContext.applyTint$default(getContext2(), requestColorTransform3, 205.0f, "light", 8);
        childByName2.applyColorTransform();
    }

    @Override
    public void onAttachShallow() {
        switch (this.variant) {
            case 2: {
                // Picks a poster index from nextFloat times 10, truncated, plus one; nextFloat
                // 0.37 gives 3 + 1 = 4. The container must be a GroupActor holding a
                // ScalableDisplayObject named stub.
                FloatRect floatRect = (FloatRect) this.item;
                int nextInt = (int) (RandomGenerator.PROVIDER.nextFloat() * 10);
                boolean enabled = AnalyticsAsserts.assertsEnabled;
                String concatInt = StringConcat.appendInt(nextInt + 1, "Poster");
                DisplayObject childByName = getContainer2().getChildByName("container");
                GroupActor groupActor = (GroupActor) childByName;
                DisplayObject childByName2 = groupActor.getChildByName("stub");
                ScalableDisplayObject scalableDisplayObject = (ScalableDisplayObject) childByName2;
                ScalableDisplayObject scalableDisplayObject2 = (ScalableDisplayObject) findDob(concatInt);
                // If the poster is not found, nothing is placed and the snow cover is not
                // retinted.
                if (scalableDisplayObject2 != null) {
                    // The poster scale is the larger of the height and width ratios, so the poster
                    // covers the stub. For a 100x50 stub and a 200x200 poster the height ratio is
                    // 0.25. Since 100 > 200 * 0.25 = 50, the width ratio 0.5 is used instead.
                    float height = scalableDisplayObject.getHeight() / scalableDisplayObject2.getHeight();
                    if (scalableDisplayObject.getWidth() > scalableDisplayObject2.getWidth() * height) {
                        height = scalableDisplayObject.getWidth() / scalableDisplayObject2.getWidth();
                    }
                    scalableDisplayObject2.setScaleX(height);
                    scalableDisplayObject2.setScaleY(height);
                    // The poster is moved by a random fraction of the width difference, centred
                    // vertically, and the container is clipped to the stub's size.
                    float nextFloat = -RandomGenerator.PROVIDER.nextFloat();
                    scalableDisplayObject2.setX((scalableDisplayObject2.getWidth() - scalableDisplayObject.getWidth()) * nextFloat);
                    scalableDisplayObject2.setY((scalableDisplayObject.getHeight() / 2.0f) - (scalableDisplayObject2.getHeight() / 2.0f));
                    groupActor.setClipRect(floatRect);
                    floatRect.setX(0.0f);
                    floatRect.setY(0.0f);
                    floatRect.setWidth(scalableDisplayObject.getWidth());
                    floatRect.setHeight(scalableDisplayObject.getHeight());
                    // Inserted at index 0 so the poster is the first child. The stub is removed
                    // only if it still has a parent.
                    groupActor.addChildAt(scalableDisplayObject2, 0);
                    if (scalableDisplayObject.parent != null) {
                        groupActor.removeChild(scalableDisplayObject);
                    }
                    updateSnowCover();
                }
                return;
            }
            case 4:
                // The sky plays only while the scene has a landscape.
                getSkyPlane().setPlay(hasLandscape());
                Float.isNaN(getParallaxDistance2());
                return;
            case 5: {
                GroupActor container2 = getContainer2();
                // The hit rect is made only once. Each side is at least 30 density-scaled units,
                // and the rect is centred on the measured size. A measured size of 20x60 at
                // density 1 gives width 30, x = 10 - 15 = -5, height 60 and y = 0.
                if (container2.getHitRect() == null) {
                    Vector2 vector2 = new Vector2();
                    SizeUtil.measure(container2, vector2);
                    float[] fArr = vector2.components;
                    float f = fArr[0];
                    float density = DeviceQuirks.getDensity() * 30.0f;
                    if (f < density) {
                        f = density;
                    }
                    float f2 = fArr[1];
                    float density2 = DeviceQuirks.getDensity() * 30.0f;
                    if (f2 < density2) {
                        f2 = density2;
                    }
                    Object properties = FloatRect.$$delegatedProperties;
                    container2.setHitRect(new FloatRect((fArr[0] / 2.0f) - (f / 2.0f), (fArr[1] / 2.0f) - (f2 / 2.0f), f, f2));
                }
                ActionCategories landscape = getLandscape();
                // Every attach replaces item with a new controller. Its enabled state is synced to
                // hasLandscape using the same sequence as onVisibilityChanged, and then the hands
                // are set and tinted as on a full weather change.
                ClockController clockController = new ClockController(landscape, container2);
                this.item = clockController;
                boolean hasLandscape = hasLandscape();
                if (clockController.enabled != hasLandscape) {
                    ChimeScheduler animator = clockController.clockSound;
                    if (animator.active != hasLandscape) {
                        animator.active = hasLandscape;
                        animator.updateTimerState();
                        animator.soundPlayer.setPaused(!hasLandscape);
                        ChimeAlarmTask listener = animator.currentChime;
                        if (listener != null) {
                            listener.setEnabled(animator.active);
                        }
                    }
                    clockController.enabled = hasLandscape;
                    clockController.refresh();
                }
                ClockController clockController2 = (ClockController) this.item;
                if (clockController2 == null) {
                    AppUtilsKt.throwUninitialized("clock");
                    throw null;
                }
                if (clockController2.lastActive) {
                    clockController2.updateHands(clockController2.context.getTime());
                }
                updateClockHands();
                return;
            }
            case 6: {
                // The label needs the context's ground text style, and illegalState is raised
                // without it. The scale is 18 * pixelScale / fontSize, so pixelScale 2 with font
                // size 24 gives 1.5.
                TextStyle labelStyle = getContext2().ground;
                if (labelStyle != null) {
                    HashMap fonts = FontRegistry.fonts;
                    SelectionHolder textFont = FontRegistry.getInstance().getDefaultFont();
                    DisplayObject label = new TextField(textFont, labelStyle);
                    this.item = label;
                    label.setName("label_mc");
                    float fontSize = labelStyle.fontSize;
                    float scale = 18.0f * getView().pixelScale / fontSize;
                    TextField textField = (TextField) this.item;
                    if (textField == null) {
                        AppUtilsKt.throwUninitialized("txt");
                        throw null;
                    }
                    textField.alignment = 2;
                    textField.setScaleX(scale);
                    TextField textField2 = (TextField) this.item;
                    if (textField2 == null) {
                        AppUtilsKt.throwUninitialized("txt");
                        throw null;
                    }
                    textField2.setScaleY(scale);
                    GroupActor container = getContainer2();
                    TextField textField3 = (TextField) this.item;
                    if (textField3 == null) {
                        AppUtilsKt.throwUninitialized("txt");
                        throw null;
                    }
                    // Added before updateLabelText so the text and position are set on the label
                    // the container now holds.
                    container.addChild(textField3);
                    updateLabelText();
                } else {
                    ErrorUtils.illegalState("Required value was null.");
                }
                return;
            }
            case 8: {
                // The shadow is tinted first and then made non-interactive; dob must be a
                // GroupActor.
                updateShadowColor();
                DisplayObject dob = this.dob;
                GroupActor groupActor2 = (GroupActor) dob;
                groupActor2.setInteractive(false);
                return;
            }
            case 10: {
                // The snowman is placed at graph node 8 offset by (90, -80). The vector's second
                // component becomes world Z and Y is fixed at 0. It is visible only when built
                // recently and the season id is winter.
                SnowmanActor actor = getActor();
                VillageArena landscapeModel = ((SeasonalLandscapeScreen) getLandscape()).landscapeModel;
                float[] position = landscapeModel.navigation.getGraph().getNode(8).position.plus(new Vector2(90.0f, -80.0f)).components;
                actor.setWorldX(position[0]);
                actor.setWorldY(0.0f);
                actor.setWorldZ(position[1]);
                getContainer2().addChild(actor);
                boolean visible = true;
                if (!getActor().isBuiltRecently()) {
                    visible = false;
                } else if (!Checks.equalsNullSafe(getLandscape().getContext().model.season.getSeasonId(), "winter")) {
                    visible = false;
                }
                actor.setVisible(visible);
                return;
            }
            case 11: {
                LandscapeView2 view = getView();
                ClassicSky boxView = getSkyPlane();
                // Adds the sky that getSkyPlane built and cached; the assignment to item stores
                // the same object again.
                getContainer2().addChild(boxView);
                this.item = boxView;
                return;
            }
            case 12: {
                float f3 = getView().pixelScale;
                // The wind sock is set up only if a Sock child is found. Its pivot goes to (0, 6)
                // and its position to (0, -112), both in scaled pixels. Animation activity then
                // follows hasLandscape and the current wind speed is applied.
                FrameCycler frameCycler = (FrameCycler) findDob("Sock");
                if (frameCycler != null) {
                    float f4 = 0.0f * f3;
                    frameCycler.setPivotX(f4);
                    frameCycler.setPivotY(6.0f * f3);
                    frameCycler.setX(f4);
                    frameCycler.setY(f3 * -112.0f);
                    GroupActor container = getContainer2();
                    SockController sockController = new SockController(container, frameCycler);
                    this.item = sockController;
                    boolean hasLandscape = hasLandscape();
                    SmoothValue animation = sockController.tweener;
                    animation.setActive(hasLandscape);
                    boolean playing = animation.active;
                    sockController.swingController.setEnabled(playing);
                    updateWindSpeed();
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public DisplayObject createDob() {
        // Variant 4 uses the sky itself as its display object.
        if (this.variant != 4) {
            return super.createDob();
        }
        return getSkyPlane();
    }

    @Override
    public Task4 createPreloadTask() {
        // The snowman returns a load task only when built recently, and null otherwise. Other
        // variants use the base task.
        if (this.variant != 10) {
            return super.createPreloadTask();
        }
        if (!getActor().isBuiltRecently()) {
            boolean enabled = AnalyticsAsserts.assertsEnabled;
            return null;
        }
        return getActor().createLoadTask(null);
    }

    @Override
    public void onDetachHook() {
        // Undoes the wiring done at attach, variant by variant. Variant 2 and unlisted variants do
        // nothing.
        switch (this.variant) {
            case 2:
                return;
            case 4:
                getSkyPlane().setPlay(false);
                return;
            case 5: {
                // Clock teardown detaches the listener and removes the minute callback. Each hand
                // loses its time listener, and its tick callback too if it is still marked valid,
                // clearing that mark. The minute timer is stopped only when lastActive, and the
                // chime is stopped in every case.
                Object obj = this.item;
                if (obj == null) {
                    AppUtilsKt.throwUninitialized("clock");
                    throw null;
                }
                ClockController clockController = (ClockController) obj;
                RsTimer ticker = clockController.minuteTimer;
                clockController.listener.detach();
                clockController.context.onChange.removeCallback(clockController.minuteListener);
                ArrayList parts = clockController.handles;
                int size = parts.size();
                for (int i = 0; i < size; i++) {
                    ClockHandRotator part = (ClockHandRotator) parts.get(i);
                    ClockController owner = part.controller;
                    Signal onChange = owner.context.onChange;
                    RotationAnimator2 listener = part.timeListener;
                    onChange.removeListener(listener);
                    if (part.valid) {
                        part.valid = false;
                        owner.renderer.ticker.onTick.removeCallback(part.unitListener);
                    }
                }
                if (clockController.lastActive) {
                    ticker.onTick.removeCallback(clockController.handleListener);
                    ticker.stop();
                }
                clockController.clockSound.stop();
                return;
            }
            case 10:
                // Only removes the snowman from the container; onDispose releases its spine
                // object.
                getContainer2().removeChild(getActor());
                return;
            case 11: {
                // Variant 11 disposes its sky on every detach, which needs onAttachShallow to have
                // set item.
                Object obj2 = this.item;
                if (obj2 == null) {
                    AppUtilsKt.throwUninitialized("box");
                    throw null;
                }
                ((ClassicSky) obj2).dispose();
                return;
            }
            case 12: {
                // The wind sock stops listening to tween frames, unregisters the tick and disposes
                // the swing controller.
                Object obj3 = this.item;
                if (obj3 == null) {
                    AppUtilsKt.throwUninitialized("windSock");
                    throw null;
                }
                SockController sockController = (SockController) obj3;
                SmoothValue animation = sockController.tweener;
                Signal onFrame = animation.listeners;
                EventDispatcher4 frameListener = sockController.tweenListener;
                onFrame.removeListener(frameListener);
                animation.unregisterTick();
                sockController.swingController.dispose();
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onDispose() {
        // Variant 4 disposes its sky only if it was ever created. Variant 10 disposes the
        // snowman's spine object and fails if onInitialize never ran.
        int i = this.variant;
        if (i == 4) {
            ClassicSky classicSky = (ClassicSky) this.item;
            if (classicSky != null) {
                classicSky.dispose();
            }
        } else if (i == 10) {
            getActor().spineObject.dispose();
        }
    }
}
