/*
 * Draws and animates a steam train on a landscape from a root group of named parts. The
 * constructor finds the required parts, places the armature-driven locomotive, smoke puff and
 * headlight, and sizes the wheels. attachEffects then creates the smoke and steam emitters inside
 * shared puff containers and hooks a stop listener onto the model. tick sets the armature speed
 * from the model's velocity, turns the wheels by distance travelled and fades looping steam.
 * updateColors tints every part with sky colors and shows the headlight only at night, and
 * doStageRemoved unhooks the listener and disposes the emitters. steam must exist before tick,
 * applyEnvironment, doPlayStateChange, updateColors or doStageRemoved run, or they throw through
 * throwUninitialized.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Train extends SwingingSprite {

    /**
     * Armature-driven group: tick sets the speed of its context and updates it, and its owner is
     * the display object placed in root and tinted.
     */
    public final @NotNull DisplayObjectGroup locomotive;
    /**
     * Null until attachEffects finds a sprite tree, despite the annotation, so callers test the
     * field before going through getSmoke.
     */
    public @NotNull Smoke smoke;
    /**
     * Also null until attachEffects, but unlike smoke every method that touches it treats null as
     * an error and throws.
     */
    public @NotNull Smoke steam;
    /**
     * Positioned and added to root in the constructor; updateColors hides it by day and tints it
     * by night.
     */
    public final @NotNull GroupActor headLight;
    public final @NotNull GroupActor root;
    public final @NotNull GroupActor locomotiveBody;
    public final @NotNull GroupActor locomotiveColor;
    public final @NotNull GroupActor tenderBlack;
    public final @NotNull GroupActor tenderColor;
    public final @NotNull GroupActor top;
    public final @NotNull GroupActor wheel3;
    /**
     * The turning child of wheel3, found in the constructor after bindParts; tick rotates it on
     * every call.
     */
    public final @NotNull GroupActor rotatedPart;

    /**
     * Reports the steam engine loop path, not the horn path.
     */
    @Override
    public final @Nullable String getClipName() {
        return loopSoundPath;
    }

    /**
     * Reported through getSoundName.
     */
    public final @NotNull String hornSoundPath;

    @Override
    public final @Nullable String getSoundName() {
        return hornSoundPath;
    }

    /**
     * Always 1; reported through getSoundRate.
     */
    public final float hornVolume;

    @Override
    public final float getSoundRate() {
        return hornVolume;
    }

    /**
     * Reported through getClipName.
     */
    public final @NotNull String loopSoundPath;

    @Override
    public final float getSoundGain() {
        return loopVolume;
    }

    /**
     * Always 0.09; reported through getSoundGain.
     */
    public final float loopVolume;
    /**
     * Reusable buffer: updateColors refills it with sky colors each call and applies the same
     * array to every part of the train.
     */
    public final float @NotNull [] colorTint;
    /**
     * Starts at 1; tick lowers it while steam loops without sound, and it must be changed through
     * setSteamIntensity so the emitter parameters follow.
     */
    public float steamIntensity;

    /**
     * The context temperature with NaN mapped to 0; this is the value passed to each emitter's
     * setWindSpeed.
     */
    public final float getTemperature() {
        float temperature = getContext().getTemperature();
        return Float.isNaN(temperature) ? 0.0f : temperature;
    }

    /**
     * If throwUninitialized returns, throw null still raises a NullPointerException, so a null
     * smoke is never returned.
     */
    public final @NotNull Smoke getSmoke() {
        Smoke current = smoke;
        if (current == null) {
            AppUtilsKt.throwUninitialized("smoke");
            throw null;
        }
        return current;
    }

    public final @NotNull MultiTaskEventHandler listener;

    /**
     * Smoke is optional and skipped when absent, but a missing steam emitter throws.
     */
    @Override
    public final void doPlayStateChange(boolean play) {
        if (smoke != null) {
            getSmoke().setPlay(play);
        }
        Smoke steamEmitter = steam;
        if (steamEmitter == null) {
            AppUtilsKt.throwUninitialized("steam");
            throw null;
        }
        steamEmitter.setPlay(play);
    }

    /**
     * Undoes attachEffects: removes the listener added there from the model's stopFlag, then
     * disposes each emitter only if it is not already disposed, so a second removal does not
     * dispose twice.
     */
    @Override
    public final void doStageRemoved() {
        super.doStageRemoved();
        TrainLocomotive model = this.train;
        model.stopFlag.remove(listener);
        if (smoke != null && !getSmoke().isDisposed()) {
            getSmoke().dispose();
        }
        DisplayObject steamView = steam;
        if (steamView == null) {
            AppUtilsKt.throwUninitialized("steam");
            throw null;
        }
        if (!steamView.isDisposed()) {
            DisplayObject steamView1 = steam;
            if (steamView1 == null) {
                AppUtilsKt.throwUninitialized("steam");
                throw null;
            }
            steamView1.dispose();
            return;
        }
    }

    /**
     * Pushes the current weather temperature and getTemperature into both emitters before the
     * superclass handles the same flags.
     */
    @Override
    public final void applyEnvironment(@NotNull WeatherChangeFlags flags) {
        if (smoke != null) {
            getSmoke().setTemperature(getContext().environment.weather.temperature.value);
            getSmoke().setWindSpeed(getTemperature());
        }
        Smoke steamEmitter = steam;
        if (steamEmitter == null) {
            AppUtilsKt.throwUninitialized("steam");
            throw null;
        }
        steamEmitter.setTemperature(getContext().environment.weather.temperature.value);
        Smoke steamEmitter1 = steam;
        if (steamEmitter1 == null) {
            AppUtilsKt.throwUninitialized("steam");
            throw null;
        }
        steamEmitter1.setWindSpeed(getTemperature());
        super.applyEnvironment(flags);
    }

    /**
     * Creates both emitters; the smoke fields are set before the steam checks, so a later failure
     * leaves smoke assigned but steam still null.
     */
    @Override
    public final void attachEffects() {
        super.attachEffects();
        TrainLocomotive model = this.train;
        // Smoke puffs live two levels above the model's node; an existing container found by name
        // is reused, otherwise a new one is created, and either way it is added to that
        // grandparent.
        GroupActor parent = model.requireParent().requireParent();
        GroupActor smokeContainer = (GroupActor) parent.getChildByNameOrNull("smokePuffContainer");
        if (smokeContainer == null) {
            smokeContainer = new GroupActor();
            smokeContainer.setName("smokePuffContainer");
        }
        parent.addChild(smokeContainer);
        Stage stage = landscapeView.getView().getStage();
        // getClass() makes a null stage fail here with a NullPointerException before the cast to
        // ResourceIds.
        stage.getClass();
        SpriteTree sprites = ((ResourceIds) stage).resourceManager.getResources().spriteTree;
        if (sprites != null) {
            smoke = new Smoke(sprites.buildTextures("Puff2"), smokeContainer, 1);
            // Offsets are in unscaled units multiplied by the landscape vector scale; with a scale
            // of 2 the emitter sits at (94, -240).
            getSmoke().setX(getLandscapeVectorScale() * 47.0f);
            getSmoke().setY(getLandscapeVectorScale() * -120.0f);
            float smokeScale = getLandscapeVectorScale() * 1.0f;
            getSmoke().setScaleX(smokeScale);
            getSmoke().setScaleY(smokeScale);
            Smoke smokeEmitter = getSmoke();
            GroupActor root = this.root;
            // Inserted at index 0, ahead of the body parts in root's child list.
            root.addChildAt(smokeEmitter, 0);
            getSmoke().setTemperature(getContext().environment.weather.temperature.value);
            getSmoke().setWindSpeed(getTemperature());
            getSmoke().populate();
            getSmoke().setPlay(isPlayState());
            // Steam puffs live in a container one level up, on the model's parent, unlike smoke
            // which uses the grandparent.
            GroupActor body = model.parent;
            if (body != null) {
                GroupActor steamContainer = (GroupActor) body.getChildByNameOrNull("steamPuffContainer");
                if (steamContainer == null) {
                    steamContainer = new GroupActor();
                    steamContainer.setName("steamPuffContainer");
                }
                body.addChild(steamContainer);
                Stage steamStage = landscapeView.getView().getStage();
                steamStage.getClass();
                SpriteTree steamSprites = ((ResourceIds) steamStage).resourceManager.getResources().spriteTree;
                if (steamSprites != null) {
                    steam = new Smoke(steamSprites.buildTextures("Puff2"), steamContainer, 1);
                    // Steam sits at (61, -23) unscaled, lower and further along than the smoke at
                    // (47, -120).
                    steam.setX(getLandscapeVectorScale() * 61.0f);
                    DisplayObject steamView = steam;
                    if (steamView == null) {
                        AppUtilsKt.throwUninitialized("steam");
                        throw null;
                    }
                    steamView.setY(getLandscapeVectorScale() * -23.0f);
                    float steamScale = getLandscapeVectorScale() * 1.0f;
                    DisplayObject steamView1 = steam;
                    if (steamView1 == null) {
                        AppUtilsKt.throwUninitialized("steam");
                        throw null;
                    }
                    steamView1.setScaleX(steamScale);
                    DisplayObject steamView2 = steam;
                    if (steamView2 == null) {
                        AppUtilsKt.throwUninitialized("steam");
                        throw null;
                    }
                    steamView2.setScaleY(steamScale);
                    Smoke steamEmitter = steam;
                    if (steamEmitter == null) {
                        AppUtilsKt.throwUninitialized("steam");
                        throw null;
                    }
                    // Offset follows the model's direction: a sign of 1 gives -200, a sign of -1
                    // gives 200.
                    steamEmitter.offsetX = DirectionUtils.directionSign(model.getDirection()) * (-200.0f);
                    Smoke steamEmitter1 = steam;
                    if (steamEmitter1 == null) {
                        AppUtilsKt.throwUninitialized("steam");
                        throw null;
                    }
                    steamEmitter1.offsetY = 0.0f;
                    // Sets lifetimes, spawn delay, size and spread from steamIntensity, which is 1
                    // here unless setSteamIntensity ran earlier.
                    updateSteam();
                    Smoke steamEmitter2 = steam;
                    if (steamEmitter2 == null) {
                        AppUtilsKt.throwUninitialized("steam");
                        throw null;
                    }
                    root.addChildAt(steamEmitter2, 0);
                    Smoke steamEmitter3 = steam;
                    if (steamEmitter3 == null) {
                        AppUtilsKt.throwUninitialized("steam");
                        throw null;
                    }
                    steamEmitter3.setTemperature(getContext().environment.weather.temperature.value);
                    Smoke steamEmitter4 = steam;
                    if (steamEmitter4 == null) {
                        AppUtilsKt.throwUninitialized("steam");
                        throw null;
                    }
                    steamEmitter4.setWindSpeed(getTemperature());
                    Smoke steamEmitter5 = steam;
                    if (steamEmitter5 == null) {
                        AppUtilsKt.throwUninitialized("steam");
                        throw null;
                    }
                    // Steam starts not looping; only when the model's sound is already playing is
                    // it populated and set to loop at full intensity right away.
                    steamEmitter5.looping = false;
                    steamEmitter5.setPlay(isPlayState());
                    if (model.soundPlaying) {
                        Smoke steamEmitter6 = steam;
                        if (steamEmitter6 == null) {
                            AppUtilsKt.throwUninitialized("steam");
                            throw null;
                        }
                        steamEmitter6.populate();
                        Smoke steamEmitter7 = steam;
                        if (steamEmitter7 == null) {
                            AppUtilsKt.throwUninitialized("steam");
                            throw null;
                        }
                        steamEmitter7.looping = true;
                        steamEmitter7.intensity = 1.0f;
                    }
                    // Removed again in doStageRemoved; attaching twice without removal would add
                    // it twice.
                    model.stopFlag.add(listener);
                    return;
                }
                // Reached when the steam sprite tree is missing.
                ThrowHelpers.throwIllegalState("Required value was null.");
                return;
            }
            // Reached when the model has no parent to hold the steam container.
            ThrowHelpers.throwIllegalState("Required value was null.");
            return;
        }
        // Reached when the smoke sprite tree is missing, before either emitter is created.
        ThrowHelpers.throwIllegalState("Required value was null.");
    }

    @Override
    public final void tick(long deltaMs) {
        DisplayObjectGroup locomotive = this.locomotive;
        ArmatureAnimator controls = locomotive.context;
        TrainLocomotive model = this.train;
        // A velocity of 0.05 gives speed 1, the speed the constructor starts with; 0.1 gives 2.
        controls.setSpeed(model.vx / 0.05f);
        if (isPlayState()) {
            // Only the armature update waits for play state; the wheels below turn on every tick.
            locomotive.propagateUpdate(deltaMs);
        }
        float vx = model.vx;
        float elapsed = deltaMs;
        // Distance is velocity times elapsed milliseconds, times one over the radius; with vx 0.1,
        // 16 ms and radius 18.725, the delta is -1.6 / 18.725, about -0.085.
        float rotationDelta = -(vx * elapsed) * this.wheelRotationScale;
        DisplayObject wheel1RotatedPart = this.wheel1RotatedPart;
        if (wheel1RotatedPart != null) {
            wheel1RotatedPart.setRotation(wheel1RotatedPart.getRotation() + rotationDelta);
        }
        DisplayObject wheel2RotatedPart = this.wheel2RotatedPart;
        if (wheel2RotatedPart != null) {
            wheel2RotatedPart.setRotation(wheel2RotatedPart.getRotation() + rotationDelta);
        }
        DisplayObject rotated = this.rotatedPart;
        rotated.setRotation(rotated.getRotation() + rotationDelta);
        Smoke steamEmitter = steam;
        if (steamEmitter == null) {
            AppUtilsKt.throwUninitialized("steam");
            throw null;
        }
        // Fade the steam out over time and reset it once the intensity drops below zero
        if (steamEmitter.looping && !model.soundPlaying && !Float.isNaN(steamIntensity)) {
            // Drops by 0.001 per millisecond, so from 1 it goes below zero after a little over
            // 1000 ms of ticks; a NaN intensity skips this fade.
            setSteamIntensity(steamIntensity - elapsed * 0.001f);
            Smoke steamEmitter1 = steam;
            if (steamEmitter1 == null) {
                AppUtilsKt.throwUninitialized("steam");
                throw null;
            }
            float intensity = steamIntensity;
            steamEmitter1.intensity = intensity * 1.0f;
            // Once below zero the intensity is reset to 1 for the next start and looping is
            // switched off, which stops further fading.
            if (intensity < 0.0f) {
                setSteamIntensity(1.0f);
                Smoke steamEmitter2 = steam;
                if (steamEmitter2 == null) {
                    AppUtilsKt.throwUninitialized("steam");
                    throw null;
                }
                steamEmitter2.looping = false;
            }
        }
        super.tick(deltaMs);
    }

    @Override
    public final void updateColors() {
        // Nothing is tinted while the sprite is off stage.
        if (getStage() != null) {
            // Depth factor for the sky colors: world z over the overlay's focal length, e.g. z 500
            // with focal length 1000 gives 0.5.
            float scale = getWorldZ() / landscapeView.requireOverlay().focalLength;
            LandscapeContext context = getContext();
            float[] tint = this.colorTint;
            // Fills tint in place with the sky colors for that depth.
            LandscapeContext.fillSkyColors$default(context, tint, scale, null, 12);
            if (smoke != null) {
                Smoke smokeEmitter = getSmoke();
                GroupActor smokeTarget = smokeEmitter;
                // The smoke's layer receives the color when it has one, otherwise the emitter
                // itself.
                GroupActor smokeLayer = smokeEmitter.layer;
                if (smokeLayer != null) {
                    smokeTarget = smokeLayer;
                }
                float[] smokeTint = smokeTarget.requestColorTransform();
                // Writes a fixed base color into the smoke transform, then multiplyRgba combines
                // it with the sky tint into the same array before it is applied.
                Constants2.setColorFromArgb(7236968, smokeTint);
                Constants2.multiplyRgba(smokeTint, tint, smokeTint);
                smokeTarget.applyColorTransform();
            }
            Smoke steamEmitter = steam;
            GroupActor steamTarget = steamEmitter;
            if (steamTarget == null) {
                AppUtilsKt.throwUninitialized("steam");
                throw null;
            }
            GroupActor steamLayer = steamEmitter.layer;
            (steamLayer != null ? steamLayer : steamTarget).setColorTransform(tint);
            locomotiveBody.setColorTransform(tint);
            locomotiveColor.setColorTransform(tint);
            tenderBlack.setColorTransform(tint);
            tenderColor.setColorTransform(tint);
            top.setColorTransform(tint);
            locomotive.owner.setColorTransform(tint);
            // The front wheels are optional and tinted only when bindParts found them; wheel3 is
            // always present.
            DisplayObject wheel1 = this.wheel1;
            if (wheel1 != null) {
                wheel1.setColorTransform(tint);
            }
            DisplayObject wheel2 = this.wheel2;
            if (wheel2 != null) {
                wheel2.setColorTransform(tint);
            }
            wheel3.setColorTransform(tint);
            // The headlight gets its own sky colors under the "light" key, computed only while it
            // is visible.
            boolean isNight = getContext().model.astro.isNight(1);
            GroupActor light = this.headLight;
            light.setVisible(isNight);
            if (light.isVisible()) {
                float[] headTint = light.requestColorTransform();
                LandscapeContext.fillSkyColors$default(getContext(), headTint, scale, "light", 8);
                light.applyColorTransform();
            }
        }
    }

    // Derives the steam emitter's parameters from the current steam intensity
    public final void updateSteam() {
        Smoke emitter = steam;
        if (emitter == null) {
            AppUtilsKt.throwUninitialized("steam");
            throw null;
        }
        // Values for a given intensity: lifetimes 500 to 800 ms and spawn delay 10 to 48 whatever
        // the intensity.
        float intensity = steamIntensity;
        emitter.intensity = 1.0f * intensity;
        if (emitter == null) {
            AppUtilsKt.throwUninitialized("steam");
            throw null;
        }
        emitter.minLifeMs = 500L;
        if (emitter == null) {
            AppUtilsKt.throwUninitialized("steam");
            throw null;
        }
        emitter.maxLifeMs = 800L;
        if (emitter == null) {
            AppUtilsKt.throwUninitialized("steam");
            throw null;
        }
        emitter.spawnDelayRange = new FloatRange(10.0f, 48.0f);
        // sizeSpread equals size up to rounding, so the range runs from about 0 to 2 × size; at
        // intensity 1 size is 0.75, giving 0 to 1.5, and spread is 0.4.
        float size = 0.5f * intensity + 0.25f;
        float sizeSpread = size / 100.0f * 100.0f;
        if (emitter == null) {
            AppUtilsKt.throwUninitialized("steam");
            throw null;
        }
        emitter.sizeRange = new FloatRange(size - sizeSpread, size + sizeSpread);
        if (emitter == null) {
            AppUtilsKt.throwUninitialized("steam");
            throw null;
        }
        emitter.spread = intensity * 0.2f + 0.2f;
    }

    public final void setSteamIntensity(float intensity) {
        // An equal value skips updateSteam; NaN never compares equal, so setting NaN always
        // updates.
        if (steamIntensity == intensity) {
            return;
        }
        steamIntensity = intensity;
        updateSteam();
    }

    /**
     * Requires children named "locomotive_body", "lokomotiv_color", "tender_black",
     * "tender_color", "top" and "wheel3" under root; getClass() turns a missing one into a
     * NullPointerException, and a non-group child fails the cast.
     */
    public Train(@NotNull TrainLocomotive model, @NotNull LandscapeView2 landscapeView, @NotNull GroupActor root, @NotNull DisplayObjectGroup locomotive, @NotNull Actor smokePuff, @NotNull GroupActor headLight) {
        super(model, landscapeView, root);
        this.root = root;
        this.locomotive = locomotive;
        this.headLight = headLight;
        this.hornSoundPath = "train/train_horn_01";
        this.hornVolume = 1.0f;
        this.loopSoundPath = "train/steam_engine_loop.ogg";
        this.loopVolume = 0.09f;
        DisplayObject locomotiveBodyChild = root.getChildByNameOrNull("locomotive_body");
        locomotiveBodyChild.getClass();
        this.locomotiveBody = (GroupActor) locomotiveBodyChild;
        DisplayObject locomotiveColorChild = root.getChildByNameOrNull("lokomotiv_color");
        locomotiveColorChild.getClass();
        this.locomotiveColor = (GroupActor) locomotiveColorChild;
        DisplayObject tenderBlackChild = root.getChildByNameOrNull("tender_black");
        tenderBlackChild.getClass();
        this.tenderBlack = (GroupActor) tenderBlackChild;
        DisplayObject tenderColorChild = root.getChildByNameOrNull("tender_color");
        tenderColorChild.getClass();
        this.tenderColor = (GroupActor) tenderColorChild;
        DisplayObject topChild = root.getChildByNameOrNull("top");
        topChild.getClass();
        this.top = (GroupActor) topChild;
        DisplayObject wheel3Child = root.getChildByNameOrNull("wheel3");
        wheel3Child.getClass();
        this.wheel3 = (GroupActor) wheel3Child;
        this.colorTint = Constants2.newColorTransform(0.0f, 3);
        this.steamIntensity = 1.0f;
        // Starts the "default" animation at normal speed; tick overrides the speed from velocity
        // afterwards.
        ArmatureAnimator controls = locomotive.context;
        controls.startAnimation(0, "default");
        controls.setSpeed(1.0f);
        float scale = landscapeView.scale;
        DisplayObject locomotiveView = locomotive.owner;
        locomotiveView.setX(-25.8f * scale);
        locomotiveView.setY(-157.35f * scale);
        // Inserted just before the last child root already has; with 5 children it goes in at
        // index 4.
        root.addChildAt(locomotiveView, root.getChildren().size() - 1);
        // With scale 2 the radius is 37.45, so wheelRotationScale is about 0.0267.
        setWheelRadius(18.725f * scale);
        length = 471.0f * scale;
        // The optional front wheels are bound here, before wheel3's rotatedPart is looked up.
        bindParts(root);
        DisplayObject rotatedPartChild = this.wheel3.getChildByNameOrNull("rotatedPart");
        rotatedPartChild.getClass();
        this.rotatedPart = (GroupActor) rotatedPartChild;
        // Smoke puff goes in at index 0 and is placed at (272, -65) unscaled.
        smokePuff.autodispose = true;
        root.addChildAt(smokePuff, 0);
        smokePuff.setX(272.0f * scale);
        smokePuff.setY(-65.0f * scale);
        headLight.setX(30.0f * scale);
        headLight.setY(-74.0f * scale);
        headLight.setName("head_light");
        // Gives the headlight an empty hit rectangle.
        headLight.setHitRect(new FloatRect(0.0f, 0.0f, 0.0f, 0.0f));
        root.addChild(headLight);
        this.listener = new MultiTaskEventHandler(22, this, model);
    }

    /** The front wheels, when the root has them (children "wheel1" and "wheel2"); null otherwise. */
    public DisplayObject wheel1;
    public DisplayObject wheel2;
    /** The turning part ("rotatedPart") of each front wheel; null without it. */
    public DisplayObject wheel1RotatedPart;
    public DisplayObject wheel2RotatedPart;
    /** Wheel turn (radians) per unit of distance travelled: one over the wheel radius. */
    public float wheelRotationScale;

    /** A wheel of this radius turns by distance / radius radians as the train travels. */
    public final void setWheelRadius(float radius) {
        // A radius of 0 makes the scale infinite under float division.
        this.wheelRotationScale = 1.0f / radius;
    }

    /**
     * Finds the optional front wheels in the root and their turning parts, the way the constructor
     * finds wheel3 and its rotatedPart (which are required).
     */
    public final void bindParts(GroupActor root) {
        this.wheel1 = root.getChildByNameOrNull("wheel1");
        this.wheel2 = root.getChildByNameOrNull("wheel2");
        // instanceof is false for null, so a missing wheel also leaves its turning part null.
        this.wheel1RotatedPart = this.wheel1 instanceof GroupActor
                ? ((GroupActor) this.wheel1).getChildByNameOrNull("rotatedPart") : null;
        this.wheel2RotatedPart = this.wheel2 instanceof GroupActor
                ? ((GroupActor) this.wheel2).getChildByNameOrNull("rotatedPart") : null;
    }
}
