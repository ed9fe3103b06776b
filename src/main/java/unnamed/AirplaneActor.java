/*
 * Flies an airplane across the landscape, easing turn speed and flight speed toward target values
 * on every tick. doAdded() subscribes to landscape context changes and attaches a tick timer, and
 * doRemoved() undoes both. Each tick advances any turn, ramps the speeds, moves the world position
 * along the current rotation, and calls exited() once the sprite passes either horizontal edge
 * while not turning.
 */
package unnamed;

import yo.lib.mp.gl.landscape.actor.LandscapeActor;

public final class AirplaneActor extends LandscapeActor {
    /**
     * Shared by all instances and incremented on each construction, so names run airplane-0,
     * airplane-1, and so on.
     */
    public static int airplaneCount;
    public final float acceleration;
    public float targetRotation;
    public float targetSpeed;
    public float targetTurnSpeed;
    public final TaskEventHandler2 dayNightListener;
    public final ActionTask2 tickListener;
    public int turnCount;
    public int turnPhase;
    public float turnSpeed;
    public float turnAcceleration;
    /**
     * Divided by the distance in meters to get the movement scale; with the defaults, 1000 / 1000
     * gives a scale of 1.
     */
    public float worldUnitsPerMeter;
    public boolean turning;
    public float stepLength;
    public float speed;
    public final MotionTracker tickTimer;

    public AirplaneActor(LandscapeView2 landscapeView, GroupActor container) {
        super(landscapeView, container);
        this.turnPhase = 0;
        this.acceleration = 0.00020000001f;
        this.turnAcceleration = 1.7453293e-06f;
        this.speed = 0.05f;
        this.targetSpeed = 0.05f;
        this.worldUnitsPerMeter = 1000.0f;
        this.stepLength = 0.5f;
        this.tickTimer = new MotionTracker();
        setName("airplane-" + (airplaneCount++));
        setMcDirection(1);
        setDistanceMeters(1000.0f);
        setInteractive(true);
        this.tickListener = new ActionTask2(this, 0);
        this.dayNightListener = new TaskEventHandler2(this, 0);
    }

    @Override
    public final void doAdded() {
        super.doAdded();
        this.landscapeView.getLandscapeContext().onChange.add(this.dayNightListener);
        this.tickTimer.attach(this, this.tickListener);
        // The color transform is computed for a point 1000 meters beyond the airplane's own
        // distance, which is 2000 with the default distance.
        float content = getDistanceMeters() + 1000.0f;
        float[] dynamic = requestColorTransform();
        LandscapeContext.updateColorTransform(this.landscapeView.getLandscapeContext(), dynamic, content, null, 12);
        applyColorTransform();
    }

    @Override
    public final void doRemoved() {
        this.landscapeView.getLandscapeContext().onChange.remove(this.dayNightListener);
        this.tickTimer.detach();
        super.doRemoved();
    }

    @Override
    public final void setColor(int color) {
        GroupActor root = getContainer();
        // Tints the container's child named "color", not the actor itself, so that child must
        // exist.
        DisplayObject light = root.getChildByName("color");
        light.setColorLight(color);
    }

    @Override
    public final void tick(long deltaUs) {
        super.tick(deltaUs);
        boolean turnDone = false;
        if (this.turnSpeed != 0.0f) {
            // The rotation step is the negated turn speed times delta, multiplied by the sign that
            // AngleMath.directionSign gives for the current direction.
            float rotationDelta = -this.turnSpeed * AngleMath.directionSign(getDirection()) * deltaUs;
            // Both angles are wrapped into 0..2π so the between-tests compare like ranges; a
            // rotation of -0.5 becomes about 5.78.
            float wrappedAngle = (float) ((getRotation() + 6.283185307179586d) % 6.283185307179586d);
            float deltaAngle = (float) ((wrappedAngle + rotationDelta + 6.283185307179586d) % 6.283185307179586d);
            boolean isBetween = AngleMath.isAngleBetween(wrappedAngle, deltaAngle, this.targetRotation, rotationDelta < 0.0f);
            turnDone = isBetween || deltaAngle == this.targetRotation;
            boolean isBetween2 = AngleMath.isAngleBetween(wrappedAngle, deltaAngle, 3.1415927f, rotationDelta < 0.0f);
            boolean reachedHalfTurn = isBetween2 || deltaAngle == 3.1415927f;
            // On the last remaining turn, crossing the half-turn angle π switches to a new target
            // turn speed and turn acceleration.
            if (reachedHalfTurn && this.turnCount == 1) {
                this.targetTurnSpeed = 0.0006981317f;
                this.turnAcceleration = 1.0471975e-06f;
            }
            setRotation(deltaAngle);
        }
        boolean turningLeftNow = turnDone;
        if (this.turnPhase == 1) {
            float f = this.turnSpeed;
            float f2 = this.targetTurnSpeed;
            if (f != f2) {
                // Turn speed steps toward its target and snaps to it once a step would reach or
                // pass it. For example, speed 0, target 0.0007, acceleration 1e-6 and delta 1000
                // give a step of 0.001, which overshoots, so turnSpeed becomes 0.0007.
                float diff = f < f2 ? this.turnAcceleration : -this.turnAcceleration;
                float delta = ((float) deltaUs) * diff;
                float nextTurnSpeed = this.turnSpeed + delta;
                float remaining = f2 - nextTurnSpeed;
                if ((remaining * delta) > 0.0f) {
                    this.turnSpeed = nextTurnSpeed;
                } else {
                    this.turnSpeed = f2;
                }
            }
            if (turningLeftNow) {
                // Each completed turn uses up one count; at zero the turn phase ends and all turn
                // speed is cleared.
                int i = this.turnCount - 1;
                this.turnCount = i;
                if (i == 0) {
                    this.turnPhase = 0;
                    this.turnSpeed = 0.0f;
                    this.targetTurnSpeed = 0.0f;
                } else if (RandomGenerator.PROVIDER.nextFloat() < 0.5 && this.turnCount == 1) {
                    float f3 = this.targetSpeed;
                    this.targetSpeed = f3 * 1.2f;
                }
            }
        }
        float s = this.speed;
        float f4 = this.targetSpeed;
        if (s != f4) {
            float diff2 = s < f4 ? this.acceleration : -this.acceleration;
            float delta2 = ((float) deltaUs) * diff2;
            float nextSpeed = s + delta2;
            float remaining2 = f4 - nextSpeed;
            if ((remaining2 * delta2) > 0.0f) {
                this.speed = nextSpeed;
            } else {
                this.speed = f4;
            }
        }
        float scale = this.worldUnitsPerMeter / getDistanceMeters();
        float rot = getRotation();
        float dir = getDirection();
        if (dir == 2) {
            rot = rot + 3.1415927f;
        }
        float dy = (float) (-Math.sin(rot));
        float dx = (float) (-Math.cos(rot));
        float x = dx * this.speed * ((float) deltaUs) * scale;
        setWorldX(getWorldX() + x);
        setWorldY(getWorldY() + (dy * this.speed * ((float) deltaUs) * scale));
        // Moving left, the airplane exits once worldX + width drops below 0; moving right or not
        // at all, once worldX - width exceeds the scaled view width. Neither exit fires while
        // turnPhase is 1.
        if (x < 0.0f) {
            float x0 = getWorldX();
            float w = getWidth();
            if (w + x0 < 0.0f && this.turnPhase != 1) {
                exited();
                return;
            }
            return;
        }
        float x02 = getWorldX();
        float w2 = getWidth();
        float f5 = this.landscapeView.scaledWidth;
        if (x02 - w2 > f5 && this.turnPhase != 1) {
            exited();
        }
    }
}
