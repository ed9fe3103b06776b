/*
 * Animates a LandscapeSplashActor's jump through water. onStartRequest resets the sprite,
 * registers a touch on the water layer's ripple and sets duration from the animal's jump shape.
 * Each onTick advances elapsed time, moves and tilts the sprite along a parabola, and feeds the
 * actor's screen position to the ripple. It also starts the splash particles and sound at set
 * progress points, and finishes past progress 2.5. All three splash layers must be set, or a tick
 * throws; onDispose removes the touch.
 */
package unnamed;

public final class SplashAnimator extends ScriptActorNode {
    /**
     * Jump arc length set in onStartRequest; 1 until then.
     */
    public float duration;
    /**
     * Seconds accumulated across ticks.
     */
    public float elapsed;
    public final LandscapeSplashActor owner;
    public final String splashSoundPath0;
    public final String splashSoundPath1;
    public final InteractiveRipple sounds;
    /**
     * Set once the impact splash fires, so particles and sound start only once.
     */
    public boolean splashed;
    /**
     * Whether the tick also draws the three splash layers itself, through the stage's renderer;
     * off, the layers are drawn with the stage as its other children are.
     */
    public boolean isRender;
    /**
     * Ripple touch id; -1 until onStartRequest registers one.
     */
    public int soundId = -1;

    @Override
    public final void onDispose() {
        // Removes the touch registered in onStartRequest; if no start happened, the key removed is
        // -1.
        this.sounds.touches.remove(Integer.valueOf(this.soundId));
    }

    @Override
    public final void onStartRequest() {
        LandscapeSplashActor splashActor = this.owner;
        splashActor.sprite.setRotation(0.0f);
        ScalableDisplayObject sprite = splashActor.sprite;
        sprite.setY(sprite.getHeight() * 2.0f);
        int timeMode = ClockSettings.mode;
        System.currentTimeMillis();
        // The id returned here is what onTick passes back to updateTouch on every frame.
        this.soundId = this.sounds.addTouch();
        AnimalInfo animalInfo = splashActor.animal;
        float abs = Math.abs(animalInfo.jumpWidth);
        float f = animalInfo.jumpWidth;
        float scale = splashActor.scaleFactor;
        float f1 = f * f;
        // Worked case with jumpWidth 2 and scaleFactor 1: f1 = 4, f2 = asinh(1)·4 ≈ 3.526, f3 = 4,
        // and the square root is √2, so duration = (2·1.414/2 + 0.881)·2 ≈ 4.59.
        float f2 = (float) kotlin.math.MathKt.asinh(Math.abs(scale) * 2.0f * abs / f1) * f1;
        float f3 = 4.0f * scale;
        // Length of the parabolic jump arc, used to scale the animation duration.
        this.duration = (abs * (float) Math.sqrt(f3 * scale * abs * abs / (f1 * f1) + 1.0f) / 2.0f + f2 / f3) * 2.0f;
    }

    @Override
    public final void onTick(long j) {
        // Tick time arrives in milliseconds and is added as seconds; e.g. 16 ms adds 0.016.
        float f = j * 0.001f + this.elapsed;
        this.elapsed = f;
        LandscapeSplashActor splashActor = this.owner;
        ParticleActorLayer splashLayer0 = splashActor.splash0;
        AnimalInfo animalInfo = splashActor.animal;
        ScalableDisplayObject displayObject = splashActor.sprite;
        // Each of the three splash layers must be set, or throwUninitialized throws before
        // anything moves. All three layers get the same elapsed time.
        if (splashLayer0 != null) {
            splashLayer0.time = f;
            ParticleActorLayer splashLayer1 = splashActor.splash1;
            if (splashLayer1 != null) {
                splashLayer1.time = f;
                ParticleActorLayer splashLayer2 = splashActor.splash2;
                if (splashLayer2 != null) {
                    splashLayer2.time = f;
                    if (isRender) {
                        Stage stage = splashActor.getStage();
                        if (stage == null) {
                            Failures.illegalState("Required value was null.");
                            return;
                        }
                        Renderer2 renderer = stage.renderer;
                        ParticleActorLayer renderSplash0 = splashActor.splash0;
                        if (renderSplash0 == null) {
                            AppUtilsKt.throwUninitialized("splash0");
                            throw null;
                        }
                        renderSplash0.render(renderer, renderer.matrix);
                        ParticleActorLayer renderSplash1 = splashActor.splash1;
                        if (renderSplash1 == null) {
                            AppUtilsKt.throwUninitialized("splash1");
                            throw null;
                        }
                        renderSplash1.render(renderer, renderer.matrix);
                        ParticleActorLayer renderSplash2 = splashActor.splash2;
                        if (renderSplash2 == null) {
                            AppUtilsKt.throwUninitialized("splash2");
                            throw null;
                        }
                        renderSplash2.render(renderer, renderer.matrix);
                    }
                    // Progress divides elapsed by a quarter of the animal's duration times the arc
                    // length. Animal duration 2 and arc length 4 give 2 s, so 1 s elapsed is
                    // progress 0.5.
                    float progress = this.elapsed / (animalInfo.duration * this.duration * 0.25f);
                    float jumpWidth = animalInfo.jumpWidth;
                    // arc runs from -1 to 1 as progress goes from 0 to 1, so the height term
                    // arc²-1 is 0 at both ends and -1 at the midpoint, scaled by sprite height and
                    // scaleFactor. yBias then adds a fraction of the height.
                    float arc = progress * 2.0f - 1.0f;
                    // slope grows linearly with arc and sets the tilt through atan, scaled by
                    // angularDamping.
                    float slope = 1.0f / (jumpWidth * jumpWidth) * 2.0f * arc * splashActor.scaleFactor;
                    displayObject.setY(displayObject.getHeight() * (arc * arc - 1.0f) * splashActor.scaleFactor);
                    displayObject.setY((displayObject.getHeight() * animalInfo.yBias) + displayObject.getY());
                    displayObject.setX(displayObject.getWidth() * progress * animalInfo.jumpWidth);
                    displayObject.setRotation((float) Math.atan(slope * animalInfo.angularDamping) + 0.0f);
                    // The actor's worldX is shifted by the sprite offset in its facing direction
                    // only long enough to read its screen position; it is restored after the
                    // ripple update.
                    float worldX = getActor().getWorldX();
                    getActor().setWorldX(displayObject.getX() * getActor().getDirectionSign() + getActor().getWorldX());
                    Vector2 vector2 = new Vector2(getActor().getScreenX(), getActor().getScreenY());
                    float[] components = vector2.components;
                    Sprite landscapeRenderer = ((OceanLandscape) splashActor.host.getLandscape()).getWaterLayer();
                    LandscapeView2 landscapeView = landscapeRenderer.host;
                    // Screen coordinates are divided by the water view's scaled width and height
                    // before the ripple touch is updated.
                    components[0] = components[0] / landscapeView.scaledWidth;
                    components[1] = components[1] / ((float) landscapeView.scaledHeight);
                    this.sounds.updateTouch(landscapeRenderer, vector2, this.soundId);
                    getActor().setWorldX(worldX);
                    // The impact fires once progress passes 0.65, and only on liquid water. While
                    // the water is not liquid, it stays unfired and is checked again each tick.
                    if (!this.splashed && progress > 0.65f && ((OceanLandscape) splashActor.host.getLandscape()).getWaterLayer().waterType == WaterType.LIQUID) {
                        ParticleActorLayer impactSplash = splashActor.splash1;
                        if (impactSplash != null) {
                            impactSplash.getParticles().enabled = true;
                            this.splashed = true;
                            SoundEffect2 soundPlayer = splashActor.landscapeView.getContext().soundPlayer;
                            if (soundPlayer != null) {
                                // Animals longer than 10 use splashSoundPath1 with factor 0.7;
                                // others use splashSoundPath0 with 0.4. Volume is
                                // 0.5·depth²·factor with depth = 1 - worldZ/500; e.g. worldZ 250
                                // and a long animal give 0.5·0.25·0.7 = 0.0875.
                                boolean z = animalInfo.length > 10.0f;
                                String path = z ? this.splashSoundPath1 : this.splashSoundPath0;
                                float depth = 1.0f - (splashActor.getWorldZ() / 500.0f);
                                float volume = 0.5f * depth * depth * (z ? 0.7f : 0.4f);
                                soundPlayer.play(path, volume, MathUtils.scaleThenShift(getActor().getScreenX(), splashActor.landscapeView.scaledWidth, 2.0f, 1.0f), 0);
                            } else {
                                // splashed is already true when a missing sound player reaches
                                // Failures.illegalState, so the impact is not retried.
                                Failures.illegalState("Required value was null.");
                                return;
                            }
                        } else {
                            AppUtilsKt.throwUninitialized("splash1");
                            throw null;
                        }
                    }
                    ParticleActorLayer trailingSplash = splashActor.splash2;
                    if (trailingSplash == null) {
                        AppUtilsKt.throwUninitialized("splash2");
                        throw null;
                    } else if (!trailingSplash.getParticles().enabled && progress > 0.95f) {
                        ParticleActorLayer trailingSplashAgain = splashActor.splash2;
                        if (trailingSplashAgain != null) {
                            trailingSplashAgain.getParticles().enabled = true;
                        } else {
                            AppUtilsKt.throwUninitialized("splash2");
                            throw null;
                        }
                    }
                    // The run continues until progress 2.5, past progress 1 where the height term
                    // returns to zero, then finishes and tells the actor it exited.
                    if (progress > 2.5f) {
                        finish();
                        getActor().exited();
                        return;
                    }
                    return;
                }
                AppUtilsKt.throwUninitialized("splash2");
                throw null;
            }
            AppUtilsKt.throwUninitialized("splash1");
            throw null;
        }
        AppUtilsKt.throwUninitialized("splash0");
        throw null;
    }

    public SplashAnimator(LandscapeSplashActor landscapeSplashActor) {
        super(landscapeSplashActor);
        this.owner = landscapeSplashActor;
        // Touches are kept in the water layer's touchRipple.
        this.sounds = ((OceanLandscape) landscapeSplashActor.host.getLandscape()).getWaterLayer().touchRipple;
        this.duration = 1.0f;
        this.splashSoundPath0 = "ocean/splash2.ogg";
        this.splashSoundPath1 = "ocean/splash1.ogg";
    }
}
