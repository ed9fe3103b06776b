package unnamed;

import java.io.Serializable;

public final class ResultFailure implements Serializable {

    public final Throwable exception;

    /**
     * Create an instance of a failure.
     *
     * @param ex exception that caused the failure.
     */
    public ResultFailure(Throwable ex) {
        exception = ex;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ResultFailure) {
            Throwable ex = ((ResultFailure) other).exception;
            // Two failures are equal when their exceptions are equal, with null equal to null.
            if (Checks.equalsNullSafe(this.exception, ex)) return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Throws on a null exception even though equals accepts null.
        return this.exception.hashCode();
    }

    /**
     * Get string representation of this result.
     *
     * @return string representation.
     */
    @Override
    public final String toString() {
        return "Failure(" + this.exception + ")";
    }
}
