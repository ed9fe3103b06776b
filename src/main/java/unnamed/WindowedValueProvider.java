/*
 * Holds a fixed integer range built around the given value and returns it from getValue.
 */
package unnamed;

public final class WindowedValueProvider implements ValueHolder7 {
    public int anchor;
    public final ValueState window;

    public WindowedValueProvider(int i) {
        // For i 100 the base is 90 and the range runs 0 to 380; the low end is clamped at 0.
        int i2 = (i / 90) * 90;
        this.window = new ValueState(Platform.rangeOf(Math.max(i2 - 200, 0), i2 + 290), ListUtils.EMPTY);
        this.anchor = i;
    }

    @Override
    public final Object getValue() {
        return (IntRange) this.window.getValue();
    }
}
