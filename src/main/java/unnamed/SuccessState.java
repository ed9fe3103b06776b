/*
 * Result state for a successful load that pairs a painter with its result item; equals, hashCode
 * and toString all use both fields.
 */
package unnamed;

public final class SuccessState extends ResultState {

    public final Painter painter;
    public final DrawableItem result;

    public SuccessState(Painter painter, DrawableItem result) {
        this.painter = painter;
        this.result = result;
    }

    @Override
    public final Painter getPainter() {
        return this.painter;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SuccessState) {
                SuccessState successState = (SuccessState) other;
                if (this.painter.equals(successState.painter) && this.result.equals(successState.result)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null here and in equals, since their methods are called
        // directly.
        return (this.painter.hashCode() * 31) + this.result.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(painter=" + this.painter + ", result=" + this.result + ")";
    }
}
