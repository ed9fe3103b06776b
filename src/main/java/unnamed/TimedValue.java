/*
 * A mutable pair of a long time and a float number, printed by toString.
 */
package unnamed;

public final class TimedValue {
    public long time;

    public float number;

    public TimedValue(long time, float number) {
        this.time = time;
        this.number = number;
    }

    @Override
    public final String toString() {
        return "time: " + this.time + ", number=" + this.number;
    }
}
