/*
 * Stores two ints, with Integer.MIN_VALUE meaning "leave this one unchanged."
 */
package unnamed;

public final class ValuePair {
    public int firstValue;
    public int secondValue;
    public int lastFirst;
    public int lastSecond;
    public int cachedFirst;
    public int cachedSecond;
    public boolean swapped;
    public boolean hasValue;

    public final void setValues(int first, int second) {
        // The raw arguments are kept here even when they are MIN_VALUE.
        this.lastFirst = first;
        this.lastSecond = second;
        this.hasValue = true;
        // When swapped, the arguments cross over. For example, setValues(5, MIN_VALUE) sets
        // secondValue to 5 and leaves firstValue as it was.
        if (this.swapped) {
            if (second != Integer.MIN_VALUE) {
                this.firstValue = second;
            }
            if (first != Integer.MIN_VALUE) {
                this.secondValue = first;
                return;
            }
            return;
        }
        if (first != Integer.MIN_VALUE) {
            this.firstValue = first;
        }
        if (second != Integer.MIN_VALUE) {
            this.secondValue = second;
        }
    }
}
