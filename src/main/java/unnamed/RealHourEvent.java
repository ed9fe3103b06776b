/*
 * Event named "LocalTimeMonitorEvent" that carries a real hour as a float and a state string;
 * toString gives text such as "realHour: 13.5, state=day".
 */
package unnamed;

public final class RealHourEvent extends EventWrapper {
    public final float hour;
    public final String state;

    public RealHourEvent(String state, float hour) {
        super("LocalTimeMonitorEvent");
        this.hour = hour;
        this.state = state;
    }

    @Override
    public final java.lang.String toString() {

        return "realHour: " + this.hour + ", state=" + this.state;
    }
}
