/*
 * Error outcome of a drawable load that pairs an optional painter with the load result. Equality
 * and hashing cover both fields.
 */
package unnamed;

public final class ErrorResult extends ResultState {
    public final Painter painter;
    public final DrawableLoadResult result;

    public ErrorResult(Painter painter, DrawableLoadResult result) {
        this.painter = painter;
        this.result = result;
    }

    @Override
    public Painter getPainter() {
        return this.painter;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorResult)) {
            return false;
        }
        ErrorResult result = (ErrorResult) other;
        // The painter may be null here, but result is dereferenced directly, so it must be
        // non-null.
        return AppUtilsKt.equalsNullSafe(this.painter, result.painter)
            && this.result.equals(result.result);
    }

    @Override
    public int hashCode() {
        // Painter hash times 31 plus result hash, with a null painter counting as 0. For example,
        // painter 2 and result 5 give 67.
        return this.result.hashCode() + ((this.painter == null ? 0 : this.painter.hashCode()) * 31);
    }

    @Override
    public String toString() {
        return "Error(painter=" + this.painter + ", result=" + this.result + ')';
    }
}
