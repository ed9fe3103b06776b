/*
 * Spawns drops that each cross the sprite's area along a random straight path, and keeps them in
 * drops. Becoming visible clears the drops and invalidates, and onValidate then spawns up to two
 * of them at a random point of their path. onRender watches the owner's isOvercast setting,
 * removing drops when it turns on and scheduling a new spawn when it turns off. It also recolours
 * drops when the weather context's air or light changes. Activation starts or stops the emitter
 * timer and each drop's flash timer together.
 */
package unnamed;

import java.util.ArrayList;

public final class ParticleEmitter extends ActivatableSprite {
    /**
     * Its second field holds the drop angle, either a FloatRange from 2 to 5 picked from per drop
     * or a fixed Float.
     */
    public final MultiRoleAdapter spawnParams;
    public final RsTimer timer;
    public final TaskEventHandler timerCallback;
    /**
     * Tracks !isOvercast as last seen; drops are spawned only while it is true.
     */
    public boolean wasInactive;
    public final ArrayList drops;
    /**
     * Requests a spawn on the next onValidate, which clears it so each request spawns only once.
     */
    public boolean pendingStart;

    public ParticleEmitter(ClassicSky owner) {
        super(owner);
        this.timer = new RsTimer(60000L, 0);

        this.drops = new ArrayList();
        this.spawnParams = new MultiRoleAdapter(this);
        Object floatRange = new FloatRange(2.0f, 5.0f);
        this.spawnParams.second = floatRange;

        // The callback is attached to the timer's tick signal only while the emitter is active.
        this.timerCallback = new TaskEventHandler(this, 22);
    }

    @Override
    public void doDispose() {
        // Drops go first so their flash timers are released before the emitter timer stops and
        // deactivation runs.
        removeAllDrops();
        this.timer.stop();
        setActive(false);
    }

    @Override
    public final void onActiveChanged(boolean value) {
        for (Object drop : this.drops) {
            RsTimer timer = ((PlaneActor) drop).flashTimer;
            // Only timers whose running state differs are switched, so repeated calls with the
            // same value change nothing.
            if (timer.running != value) {
                timer.setEnabled(value);
            }
        }
        RsTimer timer = this.timer;
        TaskEventHandler timerCallback = this.timerCallback;
        if (value) {
            timer.start();
            // Adding and removing the listener together with start and stop keeps the callback
            // from firing while inactive.
            timer.tickSignal.addListener(timerCallback);
        } else {
            timer.stop();
            timer.tickSignal.removeListener(timerCallback);
        }
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        if (visible) {
            boolean reduceMotion = this.owner.settings.isOvercast();
            // Both flags are set from the setting, so a spawn is requested only when isOvercast is
            // false; invalidate then leads to onValidate.
            this.pendingStart = this.wasInactive = !reduceMotion;

            removeAllDrops();
            invalidate();
        }
    }

    @Override
    public final void onValidate() {
        if (this.pendingStart) {
            this.pendingStart = false;
            if (this.wasInactive) {
                // 20% of spawns produce nothing. Otherwise there is a 30% chance of two drops, so
                // overall 0 drops 20%, 1 drop 56% and 2 drops 24%.
                if (RandomGenerator.PROVIDER.nextFloat() < 0.2f) {
                    return;
                }

                int dropCount;
                if (RandomGenerator.PROVIDER.nextFloat() < 0.3f) {
                    dropCount = 2;
                } else {
                    dropCount = 1;
                }

                for (int i = 0; i < dropCount; i = i + 1) {
                    PlaneActor d = spawnDrop();
                    float r = RandomGenerator.PROVIDER.nextFloat();

                    // Start the drop at a random point of its path
                    LazyImpl mover = d.position;
                    // Backdating startTime by a random share of the travel time places the drop
                    // mid-path. Distance 300, speedFactor 20 and r 0.5 give 300/20 × 1000 × 0.5 =
                    // 7500, so it starts halfway.
                    long elapsed = (long) (mover.getDistance() / d.speedFactor * 1000.0f * r);

                    d.startTime = System.currentTimeMillis() - elapsed;
                    d.updatePosition();
                }
            }
        }
    }

    @Override
    public final void onRender(Event event) {
        DirtyFlags2 flags = (DirtyFlags2) event.data;

        boolean reduceMotion = this.owner.settings.isOvercast();
        boolean previousInactive = this.wasInactive;
        boolean nowInactive = !reduceMotion;

        // Reacts only when the setting flipped since the last frame; turning overcast removes
        // every drop at once.
        if (previousInactive != nowInactive) {
            this.wasInactive = nowInactive;
            if (reduceMotion) {
                removeAllDrops();
                return;
            }
            this.pendingStart = true;
            invalidate();
        }

        if (reduceMotion) return;
        WeatherChangeFlags dirty = flags.contextDelta;
        if (dirty == null) return;

        // Colours are recomputed only when the context reports all, air or light changes.
        if (!dirty.allChanged && !dirty.airChanged && !dirty.lightChanged) {
            return;
        }

        for (Object drop : this.drops) {
            ((PlaneActor) drop).updateColor();
        }
    }

    public final void removeAllDrops() {
        while (true) {
            // The loop ends only once the list is empty, so each destroy() call must take its drop
            // out of drops.
            if (this.drops.size() == 0) return;
            Object drop = this.drops.get(0);

            PlaneActor d = (PlaneActor) drop;
            d.destroy();
        }
    }

    public final PlaneActor spawnDrop() {
        PlaneActor drop = new PlaneActor(this);
        MultiRoleAdapter params = this.spawnParams;
        ParticleEmitter owner = (ParticleEmitter) params.first;
        float w = owner.width;
        float h = owner.height;

        float angle;
        Object angleParam = params.second;
        if (angleParam instanceof FloatRange) {
            angle = RandomPicks.pickInRange(((FloatRange)angleParam).min, ((FloatRange)angleParam).max, Float.NaN);
        } else {
            angle = (Float) angleParam;
        }

        // Start either on the top edge or on a side edge; mirror the angle when heading left
        float x1, y1, x2;
        float y2 = h;
        float r = RandomGenerator.PROVIDER.nextFloat();
        // 30% of drops start at a random point on the top edge and head toward the farther side;
        // the rest start on the left or right edge with equal odds.
        if (r < 0.3f) {
            x1 = RandomGenerator.PROVIDER.nextFloat() * w;
            y1 = 0.0f;
            if (x1 < w / 2.0f) {
                x2 = w;
            } else {
                angle = FloatMath.scaleOffset(90.0f, angle, 2.0f, angle);
                x2 = 0.0f;
            }
        } else {
            r = RandomGenerator.PROVIDER.nextFloat();
            if (r < 0.5f) {
                x1 = 0.0f;
                x2 = w;
            } else {
                angle = FloatMath.scaleOffset(90.0f, angle, 2.0f, angle);
                x1 = w;
                x2 = 0.0f;
            }

            r = RandomGenerator.PROVIDER.nextFloat();
            if (r < 0.5f) {
                // Start heights stay high enough to leave room for a 5-degree drop across the
                // width. With w 1000 and h 600, maxY is about 600 − 87.5 = 512.5; it is clamped to
                // 0 when h is smaller.
                float maxY = h - (float)(Math.tan(0.08726646259971647) * w);
                if (0.0f >= maxY) maxY = 0.0f;
                y1 = RandomPicks.pickInRange(0.0f, maxY, Float.NaN);
            } else {
                // This half negates the angle and starts no higher than the rise over half the
                // width.
                angle = -angle;
                float minY = (float)(Math.tan(0.08726646259971647) * (w / 2.0f));
                float maxY = h;
                if (minY >= maxY) maxY = minY;
                y1 = RandomPicks.pickInRange(minY, maxY, Float.NaN);
            }
        }

        // End where the path leaves the bottom or the opposite side
        float v = (float) Math.tan((angle * Math.PI) / 180.0);
        // When the run to the far side times the slope reaches the gap to the bottom, the path
        // meets the bottom first, so x2 moves there. For example x1 0, y1 100, h 600 and v 1 give
        // x2 500 and y2 600. With v 0.1 the run gives only 100 of rise, which is less than 500, so
        // y2 is computed at the far side.
        if (v != 0.0f) {
            float dy = h - y1;
            float targetX = x2 - x1;
            if (!(targetX * v < dy)) {
                x2 = x1 + (1.0f / v) * dy;
            } else {
                y2 = FloatMath.scaleOffset(x2, x1, v, y1);
            }
        } else {
            y2 = FloatMath.scaleOffset(x2, x1, v, y1);
        }

        float ky = owner.getY();
        // The path is stored relative to the emitter's own y position.
        y1 = y1 - ky;
        y2 = y2 - ky;

        drop.velocity = new LazyImpl(x1, y1, x2, y2);
        drop.updateTrace();
        drop.updatePosition();
        drop.updateColor();

        ScalableDisplayObject trace = drop.trace;
        if (trace == null) AppUtilsKt.throwUninitialized("trace");

        // The trace gets a random width while its current height is kept.
        float sx = Diagnostics.scaleOffset(RandomGenerator.PROVIDER, 400.0f, 100.0f);
        float sy = trace.getHeight();
        trace.setSize(sx, sy);

        float s = RandomPicks.pickInRange(0.4f, 0.8f, Float.NaN);
        // The scale ends up between 0.56 and 1.12.
        drop.scale = s * 1.4f;

        // Trace and position are computed again because the size and scale changed after the first
        // pass.
        drop.updateTrace();
        drop.updatePosition();
        // Speed factor lies in [10, 25), and onValidate divides by it to get travel time.
        drop.speedFactor = RandomGenerator.PROVIDER.nextFloat() * 15.0f + 10.0f;

        RsTimer flash = drop.flashTimer;
        // Flash starts enabled; onActiveChanged later turns it on or off with the emitter.
        if (!flash.running) flash.setEnabled(true);

        GroupActor root = drop.root;
        this.addChild(root);

        return drop;
    }
}
