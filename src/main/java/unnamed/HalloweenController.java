/*
 * Runs the Halloween easter egg: while the context's halloween flag is true it follows moment
 * changes, and at night it counts down on stage ticks. Each time the countdown reaches zero, a
 * BabaYagaActor is launched into the landscape arena and the next wait is drawn. onAttachShallow
 * subscribes to the flag and builds the other subscriptions. updateMomentSubscription always ends
 * by calling updateTickSubscription, which re-arms the countdown. onDetachHook removes the flag,
 * tick and moment callbacks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

public final class HalloweenController extends BaseScene {
    /**
     * Milliseconds until the next launch; 0 means disarmed.
     */
    public long countdown;
    public final ArrayList subscriptions = new ArrayList<>();
    public final int mode;

    public HalloweenController() {
        super(null, 3);
        mode = 2;
    }

    public final void advanceCountdown(long millis) {
        long remaining = countdown;
        // A zero countdown is ignored. Otherwise millis is subtracted, and the launch happens once
        // the result reaches 0 or below.
        if (remaining != 0L && (countdown = remaining - millis) <= 0L) {
            countdown = 0L;
            if (((Boolean) getContext().halloween.value).booleanValue()) {
                // The landscape must be a SeasonalLandscapeScreen with a non-null arena;
                // requireNonNull throws otherwise.
                new BabaYagaActor(Objects.requireNonNull(((SeasonalLandscapeScreen) getLandscape()).arena)).enqueue(new ActionContinuation(this, 29));
                RandomSource random = RandomSource2.DEFAULT;
                // Half the time the next wait comes from randomFloat with 500 and 200, otherwise
                // from randomFloat with 60000 and 5000. If halloween was switched off, countdown
                // stays 0 and launches stop.
                if (random.nextFloat() < 0.5F) {
                    countdown = (long) Diagnostics.randomFloat(random, 500.0F, 200.0F);
                    return;
                }
                countdown = (long) Diagnostics.randomFloat(random, 60000.0F, 5000.0F);
            }
        }
    }

    @Override
    public final void onAttachShallow() {
        Signal signal = getContext().halloween;
        ReceiverCallback2 callback = new ReceiverCallback2(1, this, HalloweenController.class, "onHalloweenChange", "onHalloweenChange(Z)V", 0, 13);
        signal.getClass();
        signal.add(callback);
        updateMomentSubscription();
    }

    @Override
    public final void onDetachHook() {
        Signal signal = getContext().halloween;
        ReceiverCallback2 callback = new ReceiverCallback2(1, this, HalloweenController.class, "onHalloweenChange", "onHalloweenChange(Z)V", 0, 14);
        signal.getClass();
        signal.remove(callback);
        Signal state = getLandscape().getStage().ticker.onTick;
        ReceiverCallback2 tickCallback = new ReceiverCallback2(1, this, HalloweenController.class, "tick", "tick(J)V", 0, 15);
        state.removeIfPresent(tickCallback);
        Signal momentSignal = getContext().moment.onChange;
        ReceiverCallback2 momentCallback = new ReceiverCallback2(1, this, HalloweenController.class, "onMomentChange", "onMomentChange(Lrs/core/time/Moment;)V", 0, 16);
        momentSignal.removeIfPresent(momentCallback);
    }

    public final void updateMomentSubscription() {
        if (((Boolean) getContext().halloween.value).booleanValue()) {
            Signal signal = getContext().moment.onChange;
            ReceiverCallback2 callback = new ReceiverCallback2(1, this, HalloweenController.class, "onMomentChange", "onMomentChange(Lrs/core/time/Moment;)V", 0, 17);
            signal.getClass();
            signal.add(callback);
        } else {
            Signal signal = getContext().moment.onChange;
            ReceiverCallback2 callback = new ReceiverCallback2(1, this, HalloweenController.class, "onMomentChange", "onMomentChange(Lrs/core/time/Moment;)V", 0, 18);
            signal.getClass();
            signal.remove(callback);
        }
        updateTickSubscription();
    }

    public final void updateTickSubscription() {
        boolean z;
        // Ticking is wanted only while halloween is on and the model reports night.
        if (((Boolean) getContext().halloween.value).booleanValue() && getContext().model.isNight()) {
            z = true;
        } else {
            z = false;
        }
        Signal booleanState = getLandscape().getStage().ticker.onTick;
        ReceiverCallback2 callback = new ReceiverCallback2(1, this, HalloweenController.class, "tick", "tick(J)V", 0, 19);
        // The callback is added or removed only when membership differs from what is wanted, so
        // repeated calls never add it twice.
        boolean currentValue = booleanState.has(callback);
        if (currentValue != z) {
            if (z) {
                booleanState.add(callback);
            } else {
                booleanState.remove(callback);
            }
        }
        // Every call while active resets the countdown to 1000, so the first launch comes about a
        // second after each moment or flag update.
        if (z) {
            countdown = 1000L;
            return;
        }
        countdown = 0L;
    }
}
