/*
 * Wraps a mutable int location in which Integer.MIN_VALUE means unset. isValid tests for that
 * value, and toString appends the raw number.
 */
package unnamed;

public final class LocationHolder2 {
    public int location;

    public LocationHolder2(int location) {
        this.location = location;
    }

    public final boolean isValid() {
        return this.location != Integer.MIN_VALUE;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append("{ location = ");
        return CommonUtils.appendIntAndString(sb, this.location, " }");
    }
}
