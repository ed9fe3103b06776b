package unnamed;

/**
 * A counter that starts at a given value (LimitedCounter adds a limit; RangeLinearLayout keeps a
 * zero one as its empty span).
 */
public class BaseCounter {
    public int value;

    public BaseCounter(int value) {
        this.value = value;
    }
}
