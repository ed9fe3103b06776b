/*
 * Value object for a relative move by (dx, dy), passing the value 3 to its base class. Equality
 * compares both floats with Float.compare, so NaN equals NaN and 0.0 differs from -0.0. This
 * matches hashCode, which is built from the floats' bit patterns.
 */
package unnamed;

public final class RelativeMoveToCommand extends ValueFlags {
    public final float dx;
    public final float dy;

    public RelativeMoveToCommand(float f, float f2) {
        super(3);
        this.dx = f;
        this.dy = f2;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RelativeMoveToCommand)) {
            return false;
        }
        RelativeMoveToCommand relativeMoveToCommand = (RelativeMoveToCommand) object;
        if (Float.compare(this.dx, relativeMoveToCommand.dx) != 0) {
            return false;
        }
        return Float.compare(this.dy, relativeMoveToCommand.dy) == 0;
    }

    @Override
    public final int hashCode() {
        int n = Float.floatToIntBits(this.dx);
        // Standard 31-multiplier combination, so swapping dx and dy usually changes the hash.
        return n * 31 + Float.floatToIntBits(this.dy);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("RelativeMoveTo(dx=");
        stringBuilder.append(this.dx);
        stringBuilder.append(", dy=");
        stringBuilder.append(this.dy);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
