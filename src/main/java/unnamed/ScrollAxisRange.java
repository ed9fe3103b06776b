/*
 * Holds suppliers for a scroll axis's current and maximum values; toString invokes both on every
 * call and needs each to return a Number.
 */
package unnamed;

/**
 * Scroll axis range.
 */
public final class ScrollAxisRange {
    public final NoArgAction a;
    public final NoArgAction b;

    public ScrollAxisRange(NoArgAction valueSupplier, NoArgAction maxValueSupplier) {
        this.a = valueSupplier;
        this.b = maxValueSupplier;
    }

    @Override
    public final String toString() {
        // reverseScrolling is always printed as false.
        return "ScrollAxisRange(value=" + ((Number)this.a.invoke()).floatValue() + ", maxValue=" +
                ((Number)this.b.invoke()).floatValue() + ", reverseScrolling=false)";
    }
}
