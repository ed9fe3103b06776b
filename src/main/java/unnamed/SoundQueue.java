/*
 * Each added DelayedAction gets a due time on the queue's own clock, which is the wall clock minus
 * totalElapsedMs. The list stays sorted by that time, so index 0 is always the next action due.
 * updateTimerState connects the tick handler and enables the timer only while paused is true and
 * actions are queued. scheduleNextEvent restarts a running timer with the time left until the head
 * action. removeEvent and drainEvents call run(true) on actions as they drop them, while dispose
 * drops them without running.
 */
package unnamed;

import java.util.ArrayList;

import rs.core.MpLoggerKt;

/**
 * Keeps delayed actions sorted by due time and drives a single RsTimer toward the earliest one;
 * time spent while paused is not counted toward due times.
 */
public final class SoundQueue {
    public final RsTimer timer = new RsTimer(1000L, 0);
    /**
     * -1 means there is no start mark yet; the constructor sets it to the current time, so the
     * first pause(true) already adds an interval.
     */
    public long pausedAtMs = -1L;
    /**
     * Holds the sum of intervals from each pause(false) to the following pause(true).
     */
    public long totalElapsedMs;
    public ArrayList<DelayedAction> events = new ArrayList();
    public boolean paused;

    public SoundQueue() {
        this.pausedAtMs = System.currentTimeMillis();
    }

    public final void scheduleNextEvent() {
        // Does nothing unless the timer is already running.
        if (this.timer.running) {
            this.timer.stop();
            if (this.paused && this.events.size() != 0) {
                DelayedAction nextEvent = this.events.get(0);
                long elapsed = System.currentTimeMillis() - this.totalElapsedMs;
                RsTimer gameTimer = this.timer;
                // For example, a head due at 5000 when the queue clock reads 4200 gives a delay of
                // 800; an overdue head is clamped to 0.
                gameTimer.setDelay(Math.max(0L, nextEvent.getMs() - elapsed));
                gameTimer.start();
            }
        }
    }

    public final void pause(boolean value) {
        // Repeated calls with the same value return here, so one interval is never added twice.
        if (this.paused == value) {
            return;
        }
        this.paused = value;
        if (!value) {
            this.pausedAtMs = System.currentTimeMillis();
        } else if (this.pausedAtMs != -1L) {
            this.totalElapsedMs += System.currentTimeMillis() - this.pausedAtMs;
        }
        this.updateTimerState();
    }

    /** pause() under the name that the landscape and sound callers use. */
    public final void setPaused(boolean value) {
        pause(value);
    }

    public final void updateTimerState() {
        boolean shouldCountDown;
        shouldCountDown = (!this.paused || this.events.size() == 0) ? false : true;
        // Returning when the timer already matches keeps connect and disconnect paired, so the
        // tick handler is not connected twice.
        if (this.timer.running == shouldCountDown) {
            return;
        }
        SignalDispatcher isListener = this.timer.signal;
        if (shouldCountDown) {
            isListener.connect(new ReceiverDispatchFunction(1, this, SoundQueue.class, "tick", "tick(Lrs/core/time/RsTimer;)V", 0, 23));
            this.scheduleNextEvent();
        } else {
            isListener.disconnect(new ReceiverDispatchFunction(1, this, SoundQueue.class, "tick", "tick(Lrs/core/time/RsTimer;)V", 0, 24));
        }
        this.timer.setEnabled(shouldCountDown);
    }

    public final void drainEvents() {
        int size = this.events.size();
        for (int i = 0; i < size; i++) {
            this.events.get(i).run(true);
        }
        this.events = new ArrayList();
        this.updateTimerState();
        this.pause(false);
    }

    public final void addEvent(DelayedAction event) {
        long elapsed = System.currentTimeMillis() - this.totalElapsedMs;
        // For example, a delay of 300 added when the queue clock reads 10000 gives a due time of
        // 10300.
        event.setMs(event.getDelay() + elapsed);
        int insertAt = 0;
        // The scan stops at the first action due strictly later, so actions with equal due times
        // keep their insertion order.
        for (DelayedAction d : this.events) {
            if (event.getMs() < d.getMs()) {
                break;
            }
            ++insertAt;
        }
        this.events.add(insertAt, event);
        this.updateTimerState();
        // Only a new head changes when the timer must fire next.
        if (insertAt == 0) {
            this.scheduleNextEvent();
        }
    }

    /** Drops the queued actions without running them; the timer stops and is disconnected. */
    public final void dispose() {
        this.events = new ArrayList();
        this.updateTimerState();
    }

    public final void removeEvent(DelayedAction event) {
        int index = this.events.indexOf(event);
        // An action that is not queued is logged and ignored, and the queue and timer stay
        // untouched.
        if (index == -1) {
            MpLoggerKt.severe("TimerQueue.removeEvent(), event not found");
            return;
        }
        this.events.remove(index);
        event.run(true);
        this.updateTimerState();
        if (index == 0) {
            this.scheduleNextEvent();
        }
    }
}
