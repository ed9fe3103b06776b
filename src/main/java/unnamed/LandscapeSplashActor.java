/*
 * Shows a sprite from the host's sprite tree inside a clipped group and adds three particle splash
 * children when the actor is added. Construction picks a random direction, depth and scale factor
 * and sets the actor's scale. doAdded applies a color transform, connects to landscape context
 * changes, registers a reflection with the ocean landscape and configures the splashes.
 * doStageRemoved undoes the connection and the reflection registration. Each context change that
 * touches light recomputes the color transform.
 */
package unnamed;

import yo.lib.mp.gl.landscape.actor.LandscapeActor;

public final class LandscapeSplashActor extends LandscapeActor {
    public DisplayAlphaHolder reflection;
    public AnimatedActor splash0;
    public AnimatedActor splash1;
    public AnimatedActor splash2;
    public final OceanVessels host;
    public final AnimalInfo animal;
    public float scaleFactor;
    public final GroupActor clipContainer;
    public final ScalableDisplayObject sprite;

    public LandscapeSplashActor(OceanVessels host, String linkage, AnimalInfo config) {
        super(host.getView(), new GroupActor());
        this.host = host;
        this.animal = config;
        this.scaleFactor = 1.0f;
        setZOrderUpdateEnabled(true);
        setWorldY(0.0f);
        // nextFloat below 0.5 gives direction 1, and otherwise 2, so each is picked with even
        // odds.
        setDirection(RandomGenerator.instance.nextFloat() < 0.5f ? 1 : 2);
        setWorldZ(RandomPicks.randomIn(config.zRange));
        // This overwrites the 1.0 set above with a random pick from the jump height range.
        this.scaleFactor = RandomPicks.randomIn(config.jumpHeightRange);
        this.clipContainer = new GroupActor();
        SpriteTree spriteTree = host.spriteTree;
        // With no sprite tree, or no sprite for the linkage, construction ends in an exception and
        // never returns normally.
        if (spriteTree == null) {
            AppUtilsKt.throwUninitializedPropertyAccessException("spriteTree");
            throw null;
        }
        GroupActor foundSprite = spriteTree.findSprite(linkage);
        if (foundSprite == null) {
            ErrorUtils.throwIllegalState("Required value was null.");
            throw null;
        }
        // The found sprite must be a ScalableDisplayObject, or this cast throws.
        this.sprite = (ScalableDisplayObject) foundSprite;
        this.clipContainer.addChild(this.sprite);
        getContainer().addChild(this.clipContainer);
        // With sprite width w and height h, the clip spans x from -8w to 8w and y from -8h to 0.
        // For example, w = 10 and h = 5 give the rect (-80, -40, 160, 40).
        this.clipContainer.setClipRect(new FloatRect(-this.sprite.getWidth() * 8.0f, -this.sprite.getHeight() * 8.0f,
                this.sprite.getWidth() * 2.0f * 8.0f, this.sprite.getHeight() * 8.0f));
        Vector2 globalScale = new Vector2();
        DisplayUtil.getGlobalScale(this.content, globalScale);
        // The scale divides out the content's global x scale and multiplies by duration and
        // 1.5000001. For example, a global scale of 2 and a duration of 1 give 10 / 2 × 1 × 1.5 ≈
        // 7.5.
        setScale(10.0f / globalScale.components[0] * this.animal.duration * 1.5000001f);
    }

    @Override
    public final void doAdded() {
        super.doAdded();
        // This is the same computation onLandscapeContextChange repeats, so the actor starts with
        // lighting that matches its world Z.
        float[] colorTransform = this.content.requestColorTransform();
        LandscapeContext.computeColorTransform(getContext(), colorTransform, getWorldZ(), null, 12);
        this.content.applyColorTransform();
        // doStageRemoved disconnects a reference built with the same receiver and method name.
        getContext().onChange.connect(
                new EventFunctionReference(1, this, LandscapeSplashActor.class, "onLandscapeContextChange",
                        "onLandscapeContextChange(Lrs/core/event/DeltaEvent;)V", 0, 27));
        // The reflection wraps the clip container at alpha 0.4 and is added to the host
        // landscape's reflection list. The host landscape must be an OceanLandscape, or the cast
        // fails.
        DisplayAlphaHolder displayAlphaHolder = new DisplayAlphaHolder(this.clipContainer);
        this.reflection = displayAlphaHolder;
        displayAlphaHolder.alpha = 0.4f;
        if (this.reflection == null) {
            AppUtilsKt.throwUninitializedPropertyAccessException("reflection");
            throw null;
        }
        ((OceanLandscape) this.host.getLandscape())
                .getReflection()
                .reflectedActors.add(this.reflection);
        // A new set of three splash actors is created on each call to doAdded.
        this.splash0 = new AnimatedActor(this);
        this.splash1 = new AnimatedActor(this);
        this.splash2 = new AnimatedActor(this);
        AnimatedActor addedSplash0 = this.splash0;
        if (addedSplash0 == null) {
            AppUtilsKt.throwUninitializedPropertyAccessException("splash0");
            throw null;
        }
        addChild(addedSplash0);
        AnimatedActor addedSplash1 = this.splash1;
        if (addedSplash1 == null) {
            AppUtilsKt.throwUninitializedPropertyAccessException("splash1");
            throw null;
        }
        addChild(addedSplash1);
        AnimatedActor addedSplash2 = this.splash2;
        if (addedSplash2 == null) {
            AppUtilsKt.throwUninitializedPropertyAccessException("splash2");
            throw null;
        }
        addChild(addedSplash2);
        AnimatedActor speedSplash0 = this.splash0;
        if (speedSplash0 == null) {
            AppUtilsKt.throwUninitializedPropertyAccessException("splash0");
            throw null;
        }
        // splash0 and splash2 run at 0.7 times their own speed and splash1 at 1.0 times.
        speedSplash0.getParticles().speedFactor = speedSplash0.speed * 0.7f;
        AnimatedActor speedSplash1 = this.splash1;
        if (speedSplash1 == null) {
            AppUtilsKt.throwUninitializedPropertyAccessException("splash1");
            throw null;
        }
        speedSplash1.getParticles().speedFactor = speedSplash1.speed * 1.0f;
        AnimatedActor speedSplash2 = this.splash2;
        if (speedSplash2 == null) {
            AppUtilsKt.throwUninitializedPropertyAccessException("splash2");
            throw null;
        }
        speedSplash2.getParticles().speedFactor = speedSplash2.speed * 0.7f;
        AnimatedActor sizeSplash2 = this.splash2;
        if (sizeSplash2 == null) {
            AppUtilsKt.throwUninitializedPropertyAccessException("splash2");
            throw null;
        }
        // Only splash2 gets enlarged particles and an alpha factor of 1.9 times its scale.
        sizeSplash2.getParticles().sizeFactor = 1.5f;
        AnimatedActor alphaSplash2 = this.splash2;
        if (alphaSplash2 == null) {
            AppUtilsKt.throwUninitializedPropertyAccessException("splash2");
            throw null;
        }
        alphaSplash2.getParticles().alphaFactor = alphaSplash2.scale * 1.9f;
        AnimatedActor angleSplash0 = this.splash0;
        if (angleSplash0 == null) {
            AppUtilsKt.throwUninitializedPropertyAccessException("splash0");
            throw null;
        }
        // splash0 leans 45 degrees in the sign of jumpWidth, or 0 when jumpWidth is 0. splash1 and
        // splash2 get no lean, with second angles of 70 and 20.
        angleSplash0.getParticles().setWindAngles(Math.signum(this.animal.jumpWidth) * 45.0f, 30.0f);
        AnimatedActor angleSplash1 = this.splash1;
        if (angleSplash1 == null) {
            AppUtilsKt.throwUninitializedPropertyAccessException("splash1");
            throw null;
        }
        angleSplash1.getParticles().setWindAngles(0.0f, 70.0f);
        AnimatedActor angleSplash2 = this.splash2;
        if (angleSplash2 == null) {
            AppUtilsKt.throwUninitializedPropertyAccessException("splash2");
            throw null;
        }
        angleSplash2.getParticles().setWindAngles(0.0f, 20.0f);
        AnimatedActor minScaleSplash1 = this.splash1;
        if (minScaleSplash1 == null) {
            AppUtilsKt.throwUninitializedPropertyAccessException("splash1");
            throw null;
        }
        // splash1 must be set first, because splash0 and splash2 take half of its value, giving
        // 0.375.
        minScaleSplash1.getParticles().minScale = 0.75f;
        AnimatedActor minScaleSplash0 = this.splash0;
        if (minScaleSplash0 == null) {
            AppUtilsKt.throwUninitializedPropertyAccessException("splash0");
            throw null;
        }
        ParticleSystem splash0Particles = minScaleSplash0.getParticles();
        AnimatedActor baseSplash = this.splash1;
        if (baseSplash == null) {
            AppUtilsKt.throwUninitializedPropertyAccessException("splash1");
            throw null;
        }
        splash0Particles.minScale = baseSplash.getParticles().minScale * 0.5f;
        AnimatedActor minScaleSplash2 = this.splash2;
        if (minScaleSplash2 == null) {
            AppUtilsKt.throwUninitializedPropertyAccessException("splash2");
            throw null;
        }
        ParticleSystem splash2Particles = minScaleSplash2.getParticles();
        AnimatedActor sourceSplash = this.splash1;
        if (sourceSplash == null) {
            AppUtilsKt.throwUninitializedPropertyAccessException("splash1");
            throw null;
        }
        splash2Particles.minScale = 0.5f * sourceSplash.getParticles().minScale;
        // Sprite width in the actor's own units: a sprite width of 30 at scale 7.5 with
        // splashDistance 2 puts splash1 at x = 8.
        float width = this.sprite.getWidth() / getScale();
        AnimatedActor offsetSplash1 = this.splash1;
        if (offsetSplash1 == null) {
            AppUtilsKt.throwUninitializedPropertyAccessException("splash1");
            throw null;
        }
        offsetSplash1.setX(width * this.animal.splashDistance);
        AnimatedActor alignedSplash2 = this.splash2;
        if (alignedSplash2 == null) {
            AppUtilsKt.throwUninitializedPropertyAccessException("splash2");
            throw null;
        }
        AnimatedActor anchorSplash1 = this.splash1;
        if (anchorSplash1 == null) {
            AppUtilsKt.throwUninitializedPropertyAccessException("splash1");
            throw null;
        }
        // splash2 copies splash1's x, so this must follow the setX above.
        alignedSplash2.setX(anchorSplash1.getX());
        AnimatedActor enabledSplash0 = this.splash0;
        if (enabledSplash0 == null) {
            AppUtilsKt.throwUninitializedPropertyAccessException("splash0");
            throw null;
        }
        // Only splash0's particles are switched on here.
        enabledSplash0.getParticles().enabled = true;
    }

    @Override
    public final void doStageRemoved() {
        getContext()
                .onChange.disconnect(new EventFunctionReference(1, this, LandscapeSplashActor.class,
                        "onLandscapeContextChange", "onLandscapeContextChange(Lrs/core/event/DeltaEvent;)V", 0, 28));
        // The reflection must have been created by doAdded, or this removal throws.
        super.doStageRemoved();
        if (this.reflection == null) {
            AppUtilsKt.throwUninitializedPropertyAccessException("reflection");
            throw null;
        }
        ((OceanLandscape) this.host.getLandscape())
                .getReflection()
                .reflectedActors.remove(this.reflection);
    }

    /**
     * Taps on this actor are ignored.
     */
    @Override
    public final void doTap(TouchEvent e) {
    }

    public final void onLandscapeContextChange(Event event) {
        // A null event ends in an illegal-state exception.
        if (event == null) {
            ErrorUtils.throwIllegalState("Required value was null.");
            return;
        }
        Object obj = event.data;
        // The event data is expected to be WeatherChangeFlags, and the color transform is
        // recomputed only when everything or the light changed.
        WeatherChangeFlags weatherChangeFlags = (WeatherChangeFlags) obj;
        if (weatherChangeFlags.allChanged || weatherChangeFlags.lightChanged) {
            float[] colorTransform = this.content.requestColorTransform();
            LandscapeContext.computeColorTransform(getContext(), colorTransform, getWorldZ(), null, 12);
            this.content.applyColorTransform();
        }
    }
}
