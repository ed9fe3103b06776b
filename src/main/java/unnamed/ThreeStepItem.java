package unnamed;

public final class ThreeStepItem extends ValueFlags {
    /**
     * Shared instance holding the value 3.
     */
    public static final ThreeStepItem instance = new ThreeStepItem(3);

    public ThreeStepItem(int value) {
        super(value);
    }
}
