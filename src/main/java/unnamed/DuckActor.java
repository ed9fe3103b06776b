package unnamed;

import yo.lib.mp.gl.landscape.actor.LandscapeActor;

/**
 * A vessel sailing across the ocean (ship, yacht, speedboat, submarine; IcebergView and
 * SinkingShipStage build on it). Its clip is the sprite of its name in the ocean vessels' sprite
 * tree; its spec gives speed, distance range, length and waterline. A WaveMotionTask (createTween)
 * moves it across the screen, rocking it on the waves, and, once triggered (a tap), runs the exit
 * motion of its variant (2 speedboat flip, 3 warship sinking, 4/5 other sinkings; 0/1 none).
 * The variant numbers follow WaveMotionTask.applyMotionPhase; the meaning of 0 and 1 (plain ship,
 * sailboat) is read from OceanVessels' calls.
 */
public class DuckActor extends LandscapeActor {
    /** The ocean vessels part that made the vessel. */
    public final OceanVessels part;
    /** The ocean landscape; its water layer takes the vessel's ripples. */
    public final OceanLandscape host;
    public final String name;
    public final VesselSpec spec;
    public final int variant;
    /** Whether the vessel leaves ripples on the water (WaveMotionTask adds a touch for it). */
    public final boolean mirrored;

    public boolean triggered;
    public boolean interactive = true;
    public boolean hasPeriscopeFrame;
    /** Not read anywhere yet (the Titanic and the iceberg clear it when they start together). */
    public boolean linksDisabled;
    public long lastStartTime;
    public float baseSpeed;
    /** Side the exit roll turns to: 1 or -1. */
    public float pendingDirection = 1.0f;
    /** Rocking: phase speed per ms, vertical amplitude (share of the height), tilt amplitude. */
    public float sizeFactor = 0.002f;
    public float yAmplitude;
    public float majorRate;
    public String soundName;
    public int soundRepeatCount;
    public MotionListener motionListener;
    public WaveMotionTask tween;
    private final ActionDispatcher2 contextListener;

    public DuckActor(OceanVessels part, String name, VesselSpec spec, int variant) {
        this(part, name, spec, variant, true);
    }

    public DuckActor(OceanVessels part, String name, VesselSpec spec, int variant, boolean mirrored) {
        super(part.getView(), findClip(part, name));
        this.part = part;
        this.host = (OceanLandscape) part.getLandscape();
        this.name = name;
        this.spec = spec;
        this.variant = variant;
        this.mirrored = mirrored;
        this.contextListener = new ActionDispatcher2(1, this, DuckActor.class, "onContextUpdate",
                "onContextUpdate(Lrs/core/event/Event;)V", 0, 8);
        setWorldY(0.0f);
        setDirection(RandomGenerator.random.nextFloat() < 0.5f ? 1 : 2);
        FloatPair range = spec.distanceRange;
        setWorldZ(range.x + (range.y - range.x) * RandomGenerator.random.nextFloat());
        // Longer vessels rock less: the same rule OceanVessels writes for speedboats.
        float size = Math.max(spec.length / 10.0f, 1.0f);
        this.yAmplitude = 0.3f / (size * size);
        this.majorRate = 0.65f / (size * size);
    }

    private static DisplayObject findClip(OceanVessels part, String name) {
        GroupActor clip = part.spriteTree.findSprite(name);
        if (clip == null) {
            ErrorUtils.throwIllegalState("vessel sprite not found, name=" + name);
            throw null;
        }
        return clip;
    }

    /** Speed along x with its sign from the direction. */
    public final float getSignedSpeed() {
        return Math.abs(this.spec.speed) * getDirectionSign();
    }

    /**
     * Places the vessel for the spawn: LANDSCAPE anywhere across the view (it is already sailing
     * when the landscape opens); the OFFSCREEN modes just outside the edge it comes in from.
     */
    public final void applySpawnMode(SpawnMode mode) {
        LandscapeView2 view = this.part.getView();
        float z = getWorldZ();
        float left = view.requireOverlay().toWorldX(0.0f, z);
        float right = view.requireOverlay().toWorldX(view.getWidth(), z);
        float margin = getWidth() / 2.0f;
        if (mode == SpawnMode.LANDSCAPE) {
            setWorldX(left + (right - left) * RandomGenerator.random.nextFloat());
        } else if (getDirection() == 2) {
            setWorldX(left - margin);
        } else {
            setWorldX(right + margin);
        }
    }

    /** The share of its crossing the vessel has sailed: 0 at the entry edge, 1 at the exit edge. */
    public final float getProgress() {
        LandscapeView2 view = this.part.getView();
        float z = getWorldZ();
        float left = view.requireOverlay().toWorldX(0.0f, z);
        float right = view.requireOverlay().toWorldX(view.getWidth(), z);
        if (right == left) {
            return 0.0f;
        }
        float share = (getWorldX() - left) / (right - left);
        if (getDirection() == 1) {
            share = 1.0f - share;
        }
        return Math.min(Math.max(share, 0.0f), 1.0f);
    }

    public WaveMotionTask createTween() {
        return new WaveMotionTask(this);
    }

    /**
     * Sets the vessel sailing: its speed by the spec and a wave motion that ends (and removes the
     * vessel) past the far edge.
     */
    public final void startTween() {
        this.baseSpeed = getSignedSpeed();
        this.vx = this.baseSpeed;
        WaveMotionTask task = createTween();
        LandscapeView2 view = this.part.getView();
        float z = getWorldZ();
        float margin = getWidth() / 2.0f;
        task.minX = view.requireOverlay().toWorldX(0.0f, z) - margin;
        task.maxX = view.requireOverlay().toWorldX(view.getWidth(), z) + margin;
        task.setOnFinish(finished -> {
            onTweenFinish();
            return kotlin.Unit.INSTANCE;
        });
        this.tween = task;
        runScript(task, null);
    }

    public void onTweenFinish() {
        this.tween = null;
        if (this.parent != null) {
            this.parent.removeChild(this);
        }
    }

    /**
     * A tap sets off the exit motion of the vessel's variant (from the tile it was touched at).
     */
    public void startMove(int tile) {
        if (this.triggered) {
            return;
        }
        this.triggered = true;
        this.lastStartTime = System.currentTimeMillis();
        this.pendingDirection = RandomGenerator.random.nextFloat() < 0.5f ? -1.0f : 1.0f;
        if (this.soundName != null) {
            // The horn sounds once; soundRepeatCount (2 speedboats, 5 warships) is kept but not
            // applied: SoundEffect has no repeat setting.
            SoundEffect effect = new SoundEffect(this.landscapeView.getContext2().owner, "sound/" + this.soundName + ".ogg");
            effect.player.setLooping(false);
            effect.startTask();
            effect.setPlaying(true);
        }
    }

    @Override
    public void doAdded() {
        super.doAdded();
        getContext().onChange.subscribe(this.contextListener);
        updateVisuals();
    }

    @Override
    public void doRemoved() {
        getContext().onChange.unsubscribe(this.contextListener);
        super.doRemoved();
    }

    /** The landscape's light changed: the tint follows. */
    public final void onContextUpdate(Event event) {
        updateVisuals();
    }

    /** Tints the clip for its depth. */
    public void updateVisuals() {
        LandscapeContext.fillSkyColors$default(getContext(), this.content.requestColorTransform(), getWorldZ(), null, 12);
        this.content.applyColorTransform();
    }
}
