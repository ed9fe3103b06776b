package unnamed;

/**
 * A traffic vehicle that picks a random start rotation and plays a random "baby-N" animation when
 * tapped.
 */
public final class BabySprite extends TrafficVehicle {
    /** Plain value the carriage scene sets (RoadsideSpawner: 11.975); nothing reads it yet. */
    public float wheelOffset;
    /** Set by start(): from then on each tick rolls the carriage at vx (advance). */
    public boolean rolling;
    /** The baby's state; 0 while its age is counted (tick). */
    public int ageState;
    /** How long the baby has been out, in ms (updateBabyAge); nothing in the tree reads it yet. */
    public long babyAge;

    /** Counts the baby's time out by the tick's time. */
    public final void updateBabyAge(long timeMs) {
        this.babyAge += timeMs;
    }

    public BabySprite(StreetLife street, String name, float scale) {
        super(street, name, scale);
    }

    public final void setWheelOffset(float offset) {
        this.wheelOffset = offset;
    }

    /** Sets the carriage rolling along its direction at vx; it exits once off the screen. */
    public final void start() {
        this.rolling = true;
    }

    @Override
    public final void doStageAdded() {
        super.doStageAdded();
        DisplayObject view = this.frontWheel;
        if (view == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return;
        }

        RandomBase rand = RandomGenerator.PROVIDER;
        // Each view gets its own random angle in 0..2*PI, turned from degrees into radians.
        view.setRotation((float) (rand.nextFloat() * 360 * Math.PI / 180));
        view = this.rearWheel;
        if (view == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return;
        }
        view.setRotation((float) (rand.nextFloat() * 360 * Math.PI / 180));
        // The hit area is at least 30 density-scaled pixels in each direction, so small content
        // can still be tapped.
        int defaultWidth = (int) (30.0f * DeviceQuirks.getDensity());
        int defaultHeight = (int) (30.0f * DeviceQuirks.getDensity());
        Vector2 size = new Vector2();
        SizeUtil.measure(content, size);
        float widthXvalue = size.coords[0];
        float width = widthXvalue * getScale();
        setWidth(width);
        widthXvalue = size.coords[1];
        width = widthXvalue * getScale();
        setHeight(width);
        // The minimum is divided by scale because the size is in unscaled units, while the minimum
        // is in screen pixels.
        size.coords[0] = Math.max(size.coords[0], defaultWidth / getScale());
        size.coords[1] = Math.max(size.coords[1], defaultHeight / getScale());
        float hitWidth = size.coords[0];
        float hitHeight = size.coords[1];
        // The hit rectangle is centered in x and rises from the origin, so the origin is at the
        // bottom center.
        setHitRect(new FloatRect(-hitWidth / 2.0f, -hitHeight, hitWidth, hitHeight));
    }

    @Override
    public final void doTap(TouchEvent e) {
        this.applyDefaultSound();
    }

    @Override
    public final void onSetup() {
    }

    @Override
    public final void tick(long timeMs) {
        super.tick(timeMs);
        if (this.rolling && !isDisposed()) {
            advance((float) timeMs);
            // advance() lets the carriage exit (and be disposed) once it is off the screen.
            if (isDisposed()) {
                return;
            }
        }
        if (this.ageState == 0) {
            this.updateBabyAge(timeMs);
        }
    }

    @Override
    public final void applyDefaultSound() {
        // Picks a sound name from "baby-" plus a number from RandomPicks.randomInt(1, 10).
        String animName = "baby-" + FlowBuilder.formatIndex(RandomPicks.randomInt(1, 10));
        this.playSound(animName, 0.7f);
    }
}
