/*
 * A pumpkin actor with a day sprite tree and a night sprite tree from the sprite library. The
 * night tree shows only when the light rig is dark and lightEnabled is set. updateVisuals sets
 * both tints from the context for the actor's distance. tick flickers the alpha of the night body
 * and glow in random cycles. The constructor attaches timerGroup and subscribes dayNightListener
 * to context changes, and doDispose undoes both.
 */
package unnamed;

import yo.lib.mp.gl.landscape.actor.LandscapeActor;

public final class SnowEffect2 extends LandscapeActor {
    public final String[] dogSpriteNames;
    public final ScalableDisplayObject dayContainer;
    public final GroupActor nightContainer;
    public float animTime;
    public final float[] dayTint;
    public final DisplayObject bodyNode;
    public final DisplayObject glowNode;
    /**
     * The first cycle starts with length 1.0 and speed 0.001, so it ends once the dt values passed
     * to tick add up to more than 1000.
     */
    public float cycleLength;
    public float animSpeed;
    public final float[] nightTint;
    public final MotionTracker timerGroup;
    /**
     * Night visibility needs this flag as well as darkness.
     */
    public boolean lightEnabled;
    public final TaskEventHandler dayNightListener;

    public SnowEffect2(LandscapeView2 landscapeView) {
        super(landscapeView, new GroupActor());
        this.dogSpriteNames = new String[]{"dog-05", "dog-06", "dog-08", "dog-10"};
        // Both tint arrays are filled in updateVisuals before they are applied.
        this.dayTint = Constants2.createColorArray(0.0F, 3);
        this.nightTint = Constants2.createColorArray(0.0F, 3);
        this.timerGroup = new MotionTracker();
        this.lightEnabled = true;
        this.cycleLength = 1.0F;
        this.animSpeed = 1.0E-3F;

        ActionTask2 animHandler = new ActionTask2(this, 9);
        this.dayNightListener = new TaskEventHandler(this, 28);
        this.setName("pumpkin");
        this.setInteractive(true);
        Vector2 vec = new Vector2();
        // Width and height take the measured size before clamping. Only the hit rectangle uses the
        // clamped size.
        SizeUtil.measure(this, vec);
        float[] dimensions = vec.components;
        this.setWidth(dimensions[0]);
        this.setHeight(dimensions[1]);
        // keep the hit area at least 30 scaled units in each direction
        float w = dimensions[0];
        float minSize = DeviceQuirks.getScale() * 30.0F;
        if (w < minSize) {
            w = minSize;
        }
        dimensions[0] = w;
        float h = dimensions[1];
        minSize = DeviceQuirks.getScale() * 30.0F;
        if (h < minSize) {
            h = minSize;
        }
        dimensions[1] = h;
        float wh = dimensions[0];
        float hh = dimensions[1];

        FloatRect rect = new FloatRect(-wh / 2.0F, -hh / 2.0F, wh, hh);
        this.setHitRect(rect);
        int symbolId = ResourceIds.defaultId;
        ResourceIds appContainer = AppContainer.getComponent();
        SpriteTree tree = appContainer.assets.getLibrary().spriteTree;
        // The sprite library must be loaded by now; otherwise construction fails here.
        if (tree == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            throw null;
        }

        // PumpkinDay must exist and be a ScalableDisplayObject; getClass() throws when the lookup
        // returns null.
        GroupActor node = tree.findSprite("PumpkinDay");
        node.getClass();
        ScalableDisplayObject dayObj = (ScalableDisplayObject) node;
        dayObj.setName("day");
        this.dayContainer = dayObj;
        this.getContainer().addChild(this.dayContainer);
        node = tree.findSprite("PumpkinNight");
        node.getClass();
        this.nightContainer = node;
        this.nightContainer.setName("night");
        this.getContainer().addChild(this.nightContainer);

        // The night tree must contain body and innerGlow, or the getClass() checks throw.
        DisplayObject body = this.nightContainer.getChildByNameOrNull("body");
        body.getClass();
        this.bodyNode = body;
        DisplayObject innerGlow = this.nightContainer.getChildByNameOrNull("innerGlow");
        innerGlow.getClass();
        this.glowNode = innerGlow;

        MotionTracker tracker = this.timerGroup;
        tracker.attach(this, animHandler);
        // Removed again in doDispose.
        landscapeView.getContext().onChange.add(this.dayNightListener);
    }

    @Override
    public final void doDispose() {
        LandscapeView2 view = this.landscapeView;
        view.getContext().onChange.remove(this.dayNightListener);
        this.timerGroup.detach();
        super.doDispose();
    }

    @Override
    public final void doStageAdded() {
        super.doStageAdded();
        // Sets tints and night visibility as soon as the actor is on stage.
        this.updateVisuals();
    }

    public final void playSound(String soundName) {
        LandscapeView2 view = this.landscapeView;
        LandscapeContext context = view.getContext();

        SoundEffect2 source = context.weatherSource;
        // Plays nothing when the context has no weather source.
        if (source == null) return;

        Vector2 globalPos = this.localToGlobal(new Vector2(0.0F, 0.0F));

        // The actor's origin, moved into the view's content container; its x coordinate and
        // scaledWidth give the pan value passed to play.
        float panPos = view.getContainer2().globalToLocal(globalPos).components[0];
        float pan = MathUtils.scaleThenShift(panPos, view.scaledWidth, 2.0F, 1.0F);
        source.play("core/".concat(soundName), 0.1F, pan, 0);
    }

    public final void updateVisuals() {
        LandscapeView2 view = this.landscapeView;
        // A disposed view is only reported, and only when asserts are on; nothing is changed.
        if (view.disposed) {
            if (AnalyticsAsserts.assertsEnabled) {
                AssertUtils.reportError(view.getLandscape(), "Landscape is already disposed, landscape=");
            }
            return;
        }

        LandscapeContext context = view.getContext();
        boolean visible = context.lightRig.isDark() && this.lightEnabled;
        float distance = this.getDistanceMeters();

        // A NaN distance is rebuilt as worldZ divided by the overlay's focal length. If it is
        // still NaN, it is reported and set to 1000.
        if (Float.isNaN(distance)) {
            if (this.landscapeView.overlay != null) {
                StageProjector projector = this.landscapeView.requireOverlay();
                distance = this.getWorldZ() / projector.focalLength;
            }

            if (Float.isNaN(distance)) {
                CrashlyticsReporter reporter = Registry.sharedInstance;
                DebugLog.report("distance is NaN");
                distance = 1000.0F;
            }
        }

        float[] tint = this.dayTint;
        LandscapeContext.fillColorTransform(context, tint, distance, null, 12);
        float[] nightTint = this.nightTint;
        LandscapeContext.fillColorTransform(context, nightTint, distance, "light", 8);
        this.dayContainer.setColorTransform(tint);
        GroupActor group = this.nightContainer;
        group.setVisible(visible);
        // The night tint is applied only while the night tree is visible.
        if (visible) {
            group.setColorTransform(nightTint);
        }
    }

    @Override
    public final void tick(long dt) {
        super.tick(dt);
        // The flicker advances only while the night tree is visible, so animTime stays put while
        // it is hidden.
        if (this.nightContainer.isVisible()) {
            float t = this.animTime + dt * this.animSpeed;
            this.animTime = t;

            // start a new flicker cycle with random length and speed
            if (t > this.cycleLength) {
                this.animTime = 0.0F;
                RandomBase random = RandomGenerator.PROVIDER;
                this.cycleLength = (float) Math.min(1.0, random.nextFloat() * 0.8 + 0.7);
                this.animSpeed = (random.nextFloat() * 0.4F + 0.05F) / 1000.0F;
            }

            float cycle = this.cycleLength;
            // A triangle wave: 0 at the start and end of the cycle and cycleLength at its middle.
            // For cycle 1 and animTime 0.25 it is 0.5, giving body alpha 0.3 and glow alpha 0.9.
            // At the middle the values are 0.4 and 1.
            double gapWave = cycle - Math.abs(this.animTime - cycle / 2.0F) * 2.0F;
            float darkAlpha = (float) Math.min(1.0, gapWave * 0.2 + 0.2);
            this.bodyNode.setAlpha(darkAlpha);
            double glowVal = gapWave * 1.8 + 0.0;
            float glowAlpha = (float) Math.min(1.0, glowVal);
            this.glowNode.setAlpha(glowAlpha);
        }
    }
}
