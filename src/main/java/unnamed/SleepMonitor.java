package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows a day schedule of states by the real hour of the moment: each event names the state
 * that begins at its hour, and the state stays until the next event. The state is checked again
 * when the moment changes and when the next event comes; onChange tells of a new state.
 */
public final class SleepMonitor {
    public static final long HOUR_MS = 3600000L;
    public static final long DAY_MS = 24L * HOUR_MS;

    public final Signal onChange = new Signal(false);
    public final Signal changeSignal = onChange;
    public final Signal sleepSignal = onChange;
    public final RsTimer timer = new RsTimer(HOUR_MS, 1);
    public final ReceiverFunction momentListener = new ReceiverFunction(1, this, SleepMonitor.class, "onMomentChange", "onMomentChange(Lyo/lib/mp/model/location/LocationModel;)V", 0, 22);
    public final ReceiverFunction timerListener = new ReceiverFunction(1, this, SleepMonitor.class, "onTimerTick", "onTimerTick(Lrs/core/task/RsTimer;)V", 0, 23);
    public List<RealHourEvent> events = new ArrayList<>();
    public MomentModel moment;
    public RealHourEvent currentEvent;
    public boolean started;

    public SleepMonitor(Object moment) {
        this.timer.tickSignal.add(this.timerListener);
        if (moment instanceof MomentModel) {
            setMoment((MomentModel) moment);
        }
    }

    public final void setMoment(MomentModel moment) {
        MomentModel old = this.moment;
        if (old == moment) {
            return;
        }
        if (old != null) {
            old.onChange.remove(this.momentListener);
        }
        this.moment = moment;
        if (moment != null) {
            moment.onChange.add(this.momentListener);
        }
        start();
    }

    /**
     * Events must be in the order of their hours.
     */
    public final void setEvents(List events) {
        this.events = events;
        start();
    }

    public final void start() {
        this.started = true;
        updateState();
        updateSchedule();
    }

    public final float getRealHour() {
        long local = this.moment.getLocalTimeMs() % DAY_MS;
        if (local < 0) {
            local += DAY_MS;
        }
        return (float) local / HOUR_MS;
    }

    /**
     * The event in force: the last one whose hour has come, else the last of the day before.
     */
    public final RealHourEvent findCurrentEvent() {
        List<RealHourEvent> events = this.events;
        if (this.moment == null || events.isEmpty()) {
            return null;
        }
        float hour = getRealHour();
        RealHourEvent found = events.get(events.size() - 1);
        for (RealHourEvent event : events) {
            if (event.hour > hour) {
                break;
            }
            found = event;
        }
        return found;
    }

    public final void updateState() {
        RealHourEvent event = findCurrentEvent();
        if (event == this.currentEvent) {
            return;
        }
        String oldState = getState();
        this.currentEvent = event;
        if (!Checks.areEqual(oldState, getState())) {
            this.onChange.dispatch(null);
        }
    }

    /**
     * The timer waits for the next event's hour, while time runs live.
     */
    public final void updateSchedule() {
        this.timer.stop();
        if (this.moment == null || this.events.isEmpty()) {
            return;
        }
        float hour = getRealHour();
        float next = Float.NaN;
        for (RealHourEvent event : this.events) {
            if (event.hour > hour) {
                next = event.hour;
                break;
            }
        }
        if (Float.isNaN(next)) {
            next = this.events.get(0).hour + 24.0f;
        }
        this.timer.setDelay((long) ((next - hour) * HOUR_MS) + 1);
        this.timer.start();
    }

    public final RealHourEvent getCurrentEvent() {
        return this.currentEvent;
    }

    public final String getState() {
        RealHourEvent event = this.currentEvent;
        return event != null ? event.state : null;
    }

    public final String getValue() {
        return getState();
    }

    public final void dispose() {
        this.timer.stop();
        this.timer.tickSignal.remove(this.timerListener);
        if (this.moment != null) {
            this.moment.onChange.remove(this.momentListener);
        }
        this.moment = null;
    }
}
