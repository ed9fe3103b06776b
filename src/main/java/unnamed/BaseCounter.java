package unnamed;

/**
 * A counter that starts at a given value (LimitedCounter adds a limit).
 */
public class BaseCounter {
    public int value;

    public BaseCounter(int value) {
        this.value = value;
    }
}
