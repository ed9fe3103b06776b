/*
 * Mutable int box starting at 0, whose toString shows the value and the hash code in hex.
 */
package unnamed;

public final class IntRef {
    public int element = 0;

    @Override
    public final String toString() {
        int iHashCode = hashCode();
        ViewModelScope.checkRadix(16);
        String string = Integer.toString(iHashCode, 16);
        return "IntRef(element = " + this.element + ")@" + string;
    }
}
