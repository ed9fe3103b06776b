/*
 * Drives the hour and minute hands of a clock display from the landscape's time source. A
 * one-second RsTimer runs only while the clock is active and the time is live. Its tick signal and
 * the time source's change signal each get a ClockListener. updateHands acts once per new minute:
 * it sets the hour hand directly and starts a ticker-driven animation of the minute hand toward
 * its new angle. refresh copies enabled into isActive, and updateActive starts or stops the timer
 * only when the combined state changes.
 */
package unnamed;

import java.util.ArrayList;

import rs.core.MpLoggerKt;

public final class ClockController {
    public boolean isActive;
    /**
     * Last state applied by updateActive. It starts false, so the first active state turns the
     * timer on.
     */
    public boolean lastActive;
    /**
     * Whole minutes of the last time handled; starts at 0.
     */
    public long lastMinute;
    public final ArrayList<ClockHandRotator> handles = new ArrayList<>();
    public final MotionTracker listener = new MotionTracker();
    public final ClockListener minuteListener = new ClockListener(this, 1);
    public final Stage renderer;
    public final TimeState context;
    public final RsTimer minuteTimer;
    public final ChimeScheduler clockSound;
    public final ClockListener handleListener;
    /** Whether the clock should run; refresh() applies it to isActive. */
    public boolean enabled;

    public ClockController(ActionCategories actor, GroupActor twemojiDisplay) {
        ActionTask2 onTouchDown = new ActionTask2(this, 1);
        LandscapeContext context = actor.getContext();
        this.renderer = context.host.stage;
        this.context = context.timeSource;

        // 1000 ms delay; repeat count 0 makes the timer repeat until stopped.
        this.minuteTimer = new RsTimer(1000L, 0);

        this.context.onChange.add(this.minuteListener);

        this.clockSound = new ChimeScheduler(context.owner, context);

        this.handles.add(new ClockHandRotator(this, "hours", twemojiDisplay.getChildByName("hour_handle")));
        this.handles.add(new ClockHandRotator(this, "minutes", twemojiDisplay.getChildByName("minute_handle")));

        twemojiDisplay.setInteractive(true);
        this.listener.attach(twemojiDisplay, onTouchDown);

        // isActive is still false here, so this returns before handleListener, not yet assigned,
        // is used.
        this.updateActive();

        this.handleListener = new ClockListener(this, 0);
    }

    /** Applies enabled: the clock runs while it is enabled and the time is live. */
    public final void refresh() {
        this.isActive = this.enabled;
        updateActive();
    }

    public final void updateHands(long time) {
        // Whole minutes from milliseconds; for example 125000 ms gives minute 2, and later calls
        // within that minute return early.
        long minute = (long) ((double) time / 60000.);

        if (this.lastMinute == minute) {
            return;
        }
        this.lastMinute = minute;
        ArrayList<ClockHandRotator> handles = this.handles;
        int size = handles.size();

        for (int i = 0; i < size; ++i) {
            ClockHandRotator handle = handles.get(i);
            RotationAnimator2 unitListener = handle.unitListener;
            Stage stage = handle.controller.renderer;
            // valid marks a running minute animation. A new minute stops it and snaps the hand
            // straight to its exact rotation.
            if (handle.valid) {
                handle.valid = false;
                stage.ticker.onTick.remove(unitListener);
                handle.updateRotation(time);
            } else if (handle.unit == "hours") {
                handle.updateRotation(time);
            } else {
                // A minute hand at rest starts animating only when its target angle changed or was
                // never set (NaN).
                float angle = handle.getAngleForTime(time);
                if (Float.isNaN(handle.angle) || angle != handle.angle) {
                    handle.angle = angle;
                    if (handle.valid) {
                        MpLoggerKt.severe("ClockHandle.startMotion(), alread running");
                    } else {
                        handle.valid = true;
                        handle.lastUpdateTime = System.currentTimeMillis();
                        stage.ticker.onTick.add(unitListener);
                    }
                }
            }
        }
    }

    public final void updateActive() {
        boolean active;
        if (this.context.isLive() && this.isActive) {
            active = true;
        } else {
            active = false;
        }

        if (this.lastActive == active) {
            return;
        }
        this.lastActive = active;
        RsTimer timer = this.minuteTimer;
        // The timer and its tick listener are switched together. Turning on also updates the hands
        // at once rather than after the first second.
        timer.setRunning(active);
        Signal tickSignal = timer.tickSignal;
        ClockListener handleListener = this.handleListener;
        if (active) {
            tickSignal.add(handleListener);
            this.updateHands(this.context.getTimeMillis());
            return;
        }
        tickSignal.remove(handleListener);
    }
}
