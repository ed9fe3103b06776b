/*
 * Counter with a limit; the base holds the value, and count starts at zero.
 */
package unnamed;

public final class LimitedCounter extends BaseCounter  {
    public int count;
    public int limit;
    public LimitedCounter(int value, int limit) {
        super(value);
        this.limit = limit;
        this.count = 0;
    }
}
