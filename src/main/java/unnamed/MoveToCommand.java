/*
 * Value holding a move-to point, passing 3 to ValueFlags, with equality, hashing and toString all
 * based on x and y.
 */
package unnamed;

public final class MoveToCommand extends ValueFlags {
    public final float x;
    public final float y;

    public MoveToCommand(float x, float y) {
        super(3);
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MoveToCommand)) {
            return false;
        } else {
            MoveToCommand target = (MoveToCommand) other;
            // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, unlike ==. This
            // matches hashCode, which is built from floatToIntBits, so equal commands always hash
            // alike.
            if (Float.compare(this.x, target.x) != 0) {
                return false;
            } else {
                return Float.compare(this.y, target.y) == 0;
            }
        }
    }

    @Override
    public final int hashCode() {
        int x_hash = Float.floatToIntBits(this.x);
        int y_hash = Float.floatToIntBits(this.y);
        return x_hash * 31 + y_hash;
    }

    @Override
    public final String toString() {
        final StringBuilder translation = new StringBuilder("MoveTo(x=");
        translation.append(this.x).append(", y=");
        return translation.append(this.y).append(')').toString();
    }
}
