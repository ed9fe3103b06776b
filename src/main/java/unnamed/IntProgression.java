/*
 * Holds an int progression whose last is fixed at construction to a value the step actually lands
 * on. Because of that, the iterator can stop by checking for equality with last, and equality and
 * hashing can treat every empty progression as the same.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The ints from first to last by step (kotlin.ranges.IntProgression); last is the last value the
 * step reaches without passing the given end.
 */
public class IntProgression implements Iterable {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int start, int endInclusive, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = start;
        this.last = lastElement(start, endInclusive, step);
        this.step = step;
    }

    /**
     * Unlike %, which keeps the sign of a, this gives a result in [0, b) for positive b. For
     * example, mod(-1, 3) is 2.
     */
    private static int mod(int a, int b) {
        int r = a % b;
        return r >= 0 ? r : r + b;
    }

    private static int lastElement(int start, int end, int step) {
        if (step > 0) {
            // Take start 1, end 9, step 3. mod(9,3)=0 and mod(1,3)=1, so mod(-1,3)=2 and last is
            // 9-2=7, giving 1, 4, 7. When start >= end, end is kept as is.
            return start >= end ? end : end - mod(mod(end, step) - mod(start, step), step);
        }
        return start <= end ? end : end + mod(mod(start, -step) - mod(end, -step), -step);
    }

    public boolean isEmpty() {
        return this.step > 0 ? this.first > this.last : this.first < this.last;
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            private int next = IntProgression.this.first;
            private boolean hasNext = !isEmpty();

            @Override
            public boolean hasNext() {
                return this.hasNext;
            }

            @Override
            public Object next() {
                if (!this.hasNext) {
                    throw new NoSuchElementException();
                }
                int value = this.next;
                // Stopping when next equals last means the step is never added past last, so next
                // cannot overflow near Integer.MAX_VALUE.
                if (value == IntProgression.this.last) {
                    this.hasNext = false;
                } else {
                    this.next += IntProgression.this.step;
                }
                return value;
            }
        };
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof IntProgression)) {
            return false;
        }
        IntProgression o = (IntProgression) other;
        // Any two empty progressions are equal whatever their bounds, and hashCode gives -1 for
        // every empty one to match.
        return isEmpty() && o.isEmpty() || this.first == o.first && this.last == o.last && this.step == o.step;
    }

    @Override
    public int hashCode() {
        return isEmpty() ? -1 : 31 * (31 * this.first + this.last) + this.step;
    }

    @Override
    public String toString() {
        return this.step > 0 ? this.first + ".." + this.last + " step " + this.step : this.first + " downTo " + this.last + " step " + -this.step;
    }
}
