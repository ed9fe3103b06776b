/*
 * Moves one bird sprite along random straight paths across and beyond the host area, with each
 * path's height setting the drawn size. pickNewPath picks start and finish points through
 * pickTarget, pickX and pickY. It then sets the per-path state (direction2d, squared path length,
 * step length, position) and calls advance once. advance reads start, finish, step, direction2d
 * and position and throws if any is unset, so it can only run after pickNewPath. Each advance call
 * steers step toward finish, moves x and y, derives z from the share of the path covered, and
 * copies position and scale to the sprite, while applyColorTransform tints the sprite from
 * colorTint and the host's offsets.
 */
package unnamed;

import rs.core.MpLoggerKt;

public final class CrowFlyer {
    public float armBonesTimer;
    public boolean armBonesWaveLeft;
    /**
     * Squared length of the travelled offset projected onto direction2d; advance recomputes it on
     * every call and pickNewPath resets it to zero.
     */
    public float wayPassedLengthSq;
    public final MixedVector delta;
    public float scale;
    public long perchStartTime;
    /**
     * Squared x-y distance from start to finish; pickNewPath repeats its choice until this is
     * nonzero, so advance can divide by it.
     */
    public float wayLengthSq;
    public MixedVector finish;
    public MixedVector start;
    public float currentScale;
    /**
     * Unit heading from start to finish in the x-y plane, with z forced to zero.
     */
    public MixedVector direction2d;
    public final MixedVector upAxis;
    public boolean lastRight;
    public boolean flipped;
    public final FrameCycler sprite;
    public float wingFlapTimer;
    public float nextFrameAt;
    public float flapCount;
    /**
     * Current movement vector; advance normalizes it, scales it by the frame delta and adds a pull
     * toward finish, and later paths keep it, so the heading carries over.
     */
    public MixedVector step;
    public String skin;
    public float speed;
    public long nextDelay;
    /**
     * Steering inertia: advance weights the pull toward finish by delta / stepLength, so a larger
     * value makes the bird turn more slowly.
     */
    public float stepLength;
    public MixedVector position;
    public final SeagullSounds trail;
    /**
     * While true, advance skips normalizing step; pickNewPath sets it false before its own advance
     * call.
     */
    public boolean firstStep;
    public float duration;
    public float pauseTimer;
    /**
     * False until the first pickNewPath finishes; it decides whether a path starts from two random
     * targets and gets a freshly turned step vector.
     */
    public boolean started;
    /**
     * lastLeft and lastRight hold the side flags used for the previous path's start and finish
     * points.
     */
    public boolean lastLeft;
    public final FlightConfig host;
    public int colorTint;
    public boolean perched;
    public boolean removed;

    public CrowFlyer(FlightConfig host, FrameCycler sprite) {
        this.host = host;
        this.sprite = sprite;
        this.skin = "crow";
        this.upAxis = new MixedVector(0.0f, 1.0f, 0.0f, 3);
        this.scale = 1.0f;
        this.colorTint = 0xFFFFFF;
        this.delta = new MixedVector(0.0f, 0.0f, 0.0f, 3);
        this.trail = new SeagullSounds(this);
        // The frame index is floor(random * frame count), which always stays below frames.length.
        float frameCount = sprite.frames.length;
        sprite.showFrame((int) (RandomGenerator.PROVIDER.nextFloat() * frameCount));
        boolean debugLogged = AnalyticsAsserts.debugLogged;
        // Scale is the host size divided by 20, so a size of 30 gives 1.5, the size the bird is
        // drawn at full flyHeight.
        this.scale = host.size / 20.0f;
    }

    /**
     * delta scales both the distance moved in this call and the pull toward finish.
     */
    public final void advance(float delta) {
        FlightConfig host = this.host;
        float depth = host.flyHeight;
        MixedVector finish = this.finish;
        if (finish == null) {
            AppUtilsKt.throwUninitialized("finish");
            throw null;
        }
        float dx = finish.x - this.getPosition().x;
        MixedVector offset = this.delta;
        offset.x = dx;
        finish = this.finish;
        if (finish == null) {
            AppUtilsKt.throwUninitialized("finish");
            throw null;
        }
        offset.y = finish.y - this.getPosition().y;
        finish = this.finish;
        if (finish == null) {
            AppUtilsKt.throwUninitialized("finish");
            throw null;
        }
        offset.z = finish.z - this.getPosition().z;
        // The unit vector toward finish is multiplied by delta / stepLength, so with delta 1 and
        // stepLength 20 a pull of 0.05 is added to a step of length 1.
        offset.normalize();
        float stepScale = delta / this.stepLength;
        offset.x *= stepScale;
        offset.y *= stepScale;
        offset.z *= stepScale;
        if (!this.firstStep) {
            MixedVector step = this.step;
            if (step == null) {
                AppUtilsKt.throwUninitialized("step2dVector");
                throw null;
            }
            step.normalize();
        }
        if (delta != 0.0F) {
            MixedVector step = this.step;
            if (step == null) {
                AppUtilsKt.throwUninitialized("step2dVector");
                throw null;
            }
            step.x *= delta;
            step.y *= delta;
            step.z *= delta;
        }
        MixedVector step = this.step;
        if (step == null) {
            AppUtilsKt.throwUninitialized("step2dVector");
            throw null;
        }
        // The sum is left unnormalized, and the next call normalizes it again while firstStep is
        // false, so only its direction carries over.
        step.x += offset.x;
        step.y += offset.y;
        step.z += offset.z;
        // Only x and y follow the step; z is set further down from path progress, never from
        // step.z.
        MixedVector position = this.getPosition();
        float positionX = position.x;
        step = this.step;
        if (step == null) {
            AppUtilsKt.throwUninitialized("step2dVector");
            throw null;
        }
        position.x = positionX + step.x;
        position = this.getPosition();
        float positionY = position.y;
        step = this.step;
        if (step == null) {
            AppUtilsKt.throwUninitialized("step2dVector");
            throw null;
        }
        position.y = positionY + step.y;
        float currentX = this.getPosition().x;
        MixedVector start = this.start;
        if (start == null) {
            AppUtilsKt.throwUninitialized("start");
            throw null;
        }
        // The delta vector is reused here for the offset travelled from start, flattened to the
        // x-y plane.
        offset.x = currentX - start.x;
        float currentY = this.getPosition().y;
        start = this.start;
        if (start == null) {
            AppUtilsKt.throwUninitialized("start");
            throw null;
        }
        offset.y = currentY - start.y;
        float offsetY = offset.y;
        offset.z = 0.0F;
        MixedVector direction = this.direction2d;
        if (direction == null) {
            AppUtilsKt.throwUninitialized("direction2d");
            throw null;
        }
        // projection of the travelled offset onto the flight direction
        float dirX = direction.x;
        float projectedX = offset.x * dirX;
        float dirY = direction.y;
        float dirZ = direction.z;
        float projection = dirZ * 0.0F + (offsetY * dirY + projectedX);
        // direction2d was normalized in pickNewPath, so the length factor is about 1 and this is
        // the squared projected distance; heading (1,0), start (0,0) and position (30,40) give
        // projection 30 and 900.
        this.wayPassedLengthSq = (dirZ * dirZ + (dirY * dirY + dirX * dirX)) * projection * projection;
        // Both lengths are squared, so 30 units along a 60-unit path gives 900 / 3600 = 0.25; the
        // clamp keeps progress in 0..1 when the bird passes finish or moves back behind start.
        float progress = Math.min(1.0F, Math.max(0.0F, this.wayPassedLengthSq / this.wayLengthSq));
        position = this.getPosition();
        start = this.start;
        if (start == null) {
            AppUtilsKt.throwUninitialized("start");
            throw null;
        }
        float startZ = start.z;
        finish = this.finish;
        if (finish == null) {
            AppUtilsKt.throwUninitialized("finish");
            throw null;
        }
        // Height is derived from start.z, finish.z and progress alone.
        position.z = FloatMath.scaleOffset(finish.z, startZ, progress, startZ);
        // A height outside 0..flyHeight is only logged, and the value is still used for scaling
        // below.
        if (this.getPosition().z < 0.0F) {
            float positionZ = this.getPosition().z;
            start = this.start;
            if (start == null) {
                AppUtilsKt.throwUninitialized("start");
                throw null;
            }
            float fromZ = start.z;
            finish = this.finish;
            if (finish == null) {
                AppUtilsKt.throwUninitialized("finish");
                throw null;
            }
            float toZ = finish.z;
            float passed = this.wayPassedLengthSq;
            float total = this.wayLengthSq;
            MpLoggerKt.severe(StringMargins.trimMarginIndent("\n                     WARNING: m_vecPosition.z=" + positionZ + "\n                     m_start.z=" + fromZ + ", m_finish.z=" + toZ + ", m_wayPassedLengthSq=" + passed + ", m_wayLengthSq=" + total + "\n                     "));
        }
        if (this.getPosition().z > depth) {
            float positionZ = this.getPosition().z;
            start = this.start;
            if (start == null) {
                AppUtilsKt.throwUninitialized("start");
                throw null;
            }
            float fromZ = start.z;
            finish = this.finish;
            if (finish == null) {
                AppUtilsKt.throwUninitialized("finish");
                throw null;
            }
            float toZ = finish.z;
            float passed = this.wayPassedLengthSq;
            float total = this.wayLengthSq;
            MpLoggerKt.severe(StringMargins.trimMarginIndent("\n                     WARNING: m_vecPosition.z=" + positionZ + "\n                     m_start.z=" + fromZ + ", m_finish.z=" + toZ + ", m_wayPassedLengthSq=" + passed + ", m_wayLengthSq=" + total + "\n                     "));
        }
        // With scale 1.5, flyHeight 100 and z 40, the ratio is 0.4 and the drawn scale is 0.6.
        float ratio = this.getPosition().z / depth;
        // Depth ratio is capped at 1 so a bird never scales above its scale from z alone.
        float clampedRatio = ratio > 1.0F ? 1.0F : ratio;
        float newScale = this.scale * clampedRatio;
        this.currentScale = newScale;
        // A negative z gives a negative scale, which is replaced by its absolute value.
        if (newScale < 0.0F) {
            newScale = Math.abs(newScale);
            this.currentScale = newScale;
        }
        // This case is only logged; the scale is still applied to the sprite.
        if (newScale > this.scale * 2.0F) {
            float positionZ = this.getPosition().z;
            float passed = this.wayPassedLengthSq;
            float total = this.wayLengthSq;
            start = this.start;
            if (start == null) {
                AppUtilsKt.throwUninitialized("start");
                throw null;
            }
            float fromZ = start.z;
            finish = this.finish;
            if (finish == null) {
                AppUtilsKt.throwUninitialized("finish");
                throw null;
            }
            float toZ = finish.z;
            MpLoggerKt.severe("PTERO: " + newScale + " " + positionZ + " " + passed + " " + total + ", m_start.z=" + fromZ + ", m_finish.z=" + toZ);
        }
        float spriteX = this.getPosition().x;
        // The sprite takes the bird's x and y, and z shows only through the scale.
        DisplayObject displayObject = this.sprite;
        displayObject.setX(spriteX);
        displayObject.setY(this.getPosition().y);
        displayObject.setScaleX(this.currentScale);
        displayObject.setScaleY(this.currentScale);
    }

    /**
     * Throws through throwUninitialized until pickNewPath has created position.
     */
    public final MixedVector getPosition() {
        MixedVector position = this.position;
        if (position == null) {
            AppUtilsKt.throwUninitialized("position");
            throw null;
        }
        return position;
    }

    /**
     * With left true, returns an x just outside the area: -edgeMarginX or width + edgeMarginX,
     * each with chance one half. Otherwise returns a whole-number x from edgeMarginX to below
     * width; width 800 and margin 50 give floor(750 * r) + 50, in 50..799.
     */
    public final float pickX(boolean left) {
        FlightConfig host = this.host;
        if (left) {
            double r = RandomGenerator.PROVIDER.nextFloat();
            float margin = host.edgeMarginX;
            if (r < 0.5) {
                return -margin;
            } else {
                return margin + host.width;
            }
        } else {
            float r = RandomGenerator.PROVIDER.nextFloat();
            return (float) Math.floor((host.width - host.edgeMarginX) * r) + host.edgeMarginX;
        }
    }

    /**
     * Same rule as pickX on the vertical axis with height and edgeMarginY: just off the top or
     * bottom edge when top is true, otherwise a whole number from edgeMarginY to below height.
     */
    public final float pickY(boolean top) {
        FlightConfig host = this.host;
        if (top) {
            return RandomGenerator.PROVIDER.nextFloat() < 0.5 ? -host.edgeMarginY : host.height + host.edgeMarginY;
        } else {
            float r = RandomGenerator.PROVIDER.nextFloat();
            return (float) Math.floor((host.height - host.edgeMarginY) * r) + host.edgeMarginY;
        }
    }

    public final MixedVector pickTarget(boolean left) {
        float depth = host.flyHeight;
        RandomBase random = RandomGenerator.PROVIDER;
        // Height is uniform from 0 to below flyHeight, the range that advance and pickNewPath
        // check against.
        float z = random.nextFloat() * depth;
        float x;
        float y;
        if (left) {
            // Side 0 puts x outside and y inside, side 1 does the reverse, and side 2 puts both
            // outside at a corner, each with about equal chance. With left false the point lies
            // inside the area.
            float side = (float) Math.floor(random.nextFloat() * 3.0F);
            if (side == 0.0F) {
                x = this.pickX(left);
                y = this.pickY(!left);
            } else if (side == 1.0F) {
                x = this.pickX(!left);
                y = this.pickY(left);
            } else {
                x = this.pickX(left);
                y = this.pickY(left);
            }
        } else {
            x = this.pickX(false);
            y = this.pickY(false);
        }
        return new MixedVector(x, y, z, 3);
    }

    /**
     * The time is recorded only on a change from false to true, so setting true again keeps the
     * earlier time.
     */
    public final void setPerched(boolean value) {
        if (this.perched != value) {
            this.perched = value;
            if (value) {
                int zero = NumberFormats.ZERO;
                this.perchStartTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * The first call seeds duration and the step vector, and later calls start the new path from
     * the current position.
     */
    public final void pickNewPath() {
        FlightConfig host = this.host;
        float depth = host.flyHeight;
        boolean firstSide;
        MixedVector v1;
        boolean secondSide;
        MixedVector v2;
        float dx;
        float dy;
        // Repeats until start and finish differ in x or y, so wayLengthSq is never zero when
        // advance divides by it.
        do {
            if (!this.started) {
                RandomBase random = RandomGenerator.PROVIDER;
                firstSide = random.nextFloat() < 0.5;
                v1 = pickTarget(firstSide);
                secondSide = random.nextFloat() < 0.5;
                v2 = pickTarget(secondSide);
            } else {
                // A copy of the current position, so moving along the new path leaves v1 and start
                // unchanged.
                v1 = new MixedVector(this.getPosition().x, this.getPosition().y, this.getPosition().z, 3);
                // The new start flag is the previous finish flag, and the new finish flag is the
                // negation of the previous start flag.
                firstSide = this.lastRight;
                secondSide = !this.lastLeft;
                v2 = pickTarget(secondSide);
            }
            dx = v2.x - v1.x;
            dy = v2.y - v1.y;
            this.direction2d = new MixedVector(dx, dy, v2.z - v1.z, 3);
            this.direction2d.z = 0.0F;
        } while ((this.wayLengthSq = 0.0F * 0.0F + (dy * dy + dx * dx)) == 0.0F);

        RandomBase random = RandomGenerator.PROVIDER;
        float r = random.nextFloat();
        float maxStep = host.maxStepLength;
        float minStep = host.minStepLength;
        // Whole-number step length from minStepLength to below maxStepLength; min 10 and max 30
        // give floor(20 * r) + 10.
        this.stepLength = (float) Math.floor((maxStep - minStep) * r) + minStep;
        this.lastLeft = firstSide;
        this.lastRight = secondSide;
        MixedVector direction = this.direction2d;
        if (direction == null) {
            AppUtilsKt.throwUninitialized("direction2d");
            throw null;
        }
        direction.normalize();
        float z1 = v1.z;
        // Out-of-range heights are only logged, and the point is used as it is.
        if (z1 < 0.0F || z1 > depth) {
            MpLoggerKt.severe("UNEXPECTED v1.z=" + z1);
        }
        float z2 = v2.z;
        if (z2 < 0.0F || z2 > depth) {
            MpLoggerKt.severe("UNEXPECTED v2.z=" + z2);
        }
        float startX = v1.x;
        float startY = v1.y;
        float startZ = v1.z;
        // start, finish and position are separate vectors, so advance can move position while
        // start and finish stay fixed.
        this.start = new MixedVector(startX, startY, startZ, 3);
        this.finish = new MixedVector(v2.x, v2.y, v2.z, 3);
        this.position = new MixedVector(startX, startY, startZ, 3);
        this.wayPassedLengthSq = 0.0F;

        // Later paths keep the existing step, and advance bends it toward the new finish.
        if (!this.started) {
            float durationRandom = random.nextFloat();
            float maxDuration = host.maxDuration;
            float minDuration = host.minDuration;
            this.duration = (float) Math.floor(FloatMath.scaleOffset(maxDuration, minDuration, durationRandom, minDuration));
            MixedVector direction1 = this.direction2d;
            if (direction1 == null) {
                AppUtilsKt.throwUninitialized("direction2d");
                throw null;
            }
            this.step = new MixedVector(direction1.x, direction1.y, direction1.z, 3);
            float angleRandom = random.nextFloat();
            float maxAngle = host.maxTurnAngle;
            float minAngle = host.minTurnAngle;
            // A random angle from minTurnAngle to maxTurnAngle degrees, converted to radians with
            // pi / 180; the next line flips its sign with chance one half.
            float angle = ((maxAngle - minAngle) * angleRandom + minAngle) * 0.017453292F;
            if (random.nextFloat() < 0.5) {
                angle = -angle;
            }

            // rotate the step vector by the turn angle
            MixedVector step = this.step;
            if (step == null) {
                AppUtilsKt.throwUninitialized("step2dVector");
                throw null;
            }
            // This is a standard 2D rotation. x and y are read into locals first because step.x is
            // overwritten before step.y is computed.
            float stepX = step.x;
            float stepY = step.y;
            double x = stepX;
            double radians = angle;
            double cosX = Math.cos(radians) * x;
            double y = stepY;
            step.x = (float) (cosX - Math.sin(radians) * y);
            MixedVector step1 = this.step;
            if (step1 == null) {
                AppUtilsKt.throwUninitialized("step2dVector");
                throw null;
            }
            double sinX = Math.sin(radians) * x;
            step1.y = (float) (Math.cos(radians) * y + sinX);
        }

        this.firstStep = false;
        this.pauseTimer = 0.0F;
        this.flipped = false;
        this.speed = 0.0F;
        // Whole-number delay from 0 to below maxDelay.
        this.nextDelay = (long) ((float) Math.floor(random.nextFloat() * host.maxDelay));
        // One advance call places and scales the sprite at once, so it must come after start,
        // finish, direction2d, step and position are set above.
        this.advance(1.0F);
        this.started = true;
        SeagullSounds sounds = this.trail;
        // The long pause range is used unless the sound object's environment skin is seagull, and
        // the next sound time is drawn from the chosen range.
        sounds.interval = SeagullSounds.LONG_PAUSE_RANGE;
        if (AppUtilsKt.equalsNullSafe(sounds.environment.skin, "seagull")) {
            sounds.interval = SeagullSounds.SHORT_PAUSE_RANGE;
        }

        sounds.nextTime = (long) ListUtils.randomIn(sounds.interval);
    }

    /**
     * Returns without change while the host has no stage.
     */
    public final void applyColorTransform() {
        FlightConfig host = this.host;
        Stage stage = host.getStage();
        if (stage == null) {
            return;
        }
        float[] transform = stage.colorTransform;
        int color = this.colorTint;
        float[] matrix = host.offsets;
        int green = color >> 8 & 0xff;
        int blue = color & 0xff;
        // Each channel becomes channel * offsets[i] + offsets[i + 4] * 255, rounded. Red 128 with
        // factor 1.5 and offset 0.1 gives 192 + 25.5, rounded to 218, and red 200 with factor 1.5
        // gives 300, which clamps to 255.
        float red = (color >> 16 & 0xff) * matrix[0];
        // unsigned comparison: values of 255 or more, negatives included, become 255
        int redValue = kotlin.UnsignedKt.doubleToUInt((float) Math.rint(matrix[4] * 255.0F + red));
        int clampedRed = Integer.compare(-2147483393, redValue ^ 0x80000000) <= 0 ? 255 : redValue;
        float greenScaled = green * matrix[1];
        int greenValue = kotlin.UnsignedKt.doubleToUInt((float) Math.rint(matrix[5] * 255.0F + greenScaled));
        int clampedGreen = Integer.compare(-2147483393, greenValue ^ 0x80000000) <= 0 ? 255 : greenValue;
        float blueScaled = blue * matrix[2];
        int blueValue = kotlin.UnsignedKt.doubleToUInt((float) Math.rint(matrix[6] * 255.0F + blueScaled));
        // Blue uses the reversed test with the same result. The packed 0xRRGGBB value and the
        // stage's colorTransform array go to applyTint, and that array is then set on the sprite.
        ColorTransforms.applyTint((clampedRed << 16) + (clampedGreen << 8) + (Integer.compare(-2147483393, blueValue ^ 0x80000000) > 0 ? blueValue : 255), transform);
        sprite.setColorTransform(transform);
    }
}
