/*
 * Wraps a success value or a ResultFailure in one Serializable holder that is compared, hashed and
 * printed by its value.
 */
package unnamed;

import java.io.Serializable;

public final class Result implements Serializable {
    public final Object value;

    public Result(Object obj) {
        this.value = obj;
    }

    /**
     * Two Results are equal when Checks.equalsNullSafe matches their values; a null value hashes
     * to 0.
     */
    public final boolean equals(Object obj) {
        return (obj instanceof Result) && (Checks.equalsNullSafe(this.value, ((Result) obj).value));
    }

    public final int hashCode() {
        Object obj = this.value;
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    /**
     * A failure prints its own text; anything else, including null, prints as Success(value).
     */
    public final String toString() {
        Object obj = this.value;
        if (obj instanceof ResultFailure) {
            return ((ResultFailure) obj).toString();
        }
        return "Success(" + obj + ")";
    }

    /**
     * Takes a raw value, not a Result. Both kotlin.Result.Failure and ResultFailure yield their
     * exception; anything else yields null.
     */
    public static final Throwable exceptionOrNull(Object result) {
        if (result instanceof kotlin.Result.Failure) {
            return ((kotlin.Result.Failure) result).exception;
        }
        if ((result instanceof ResultFailure)) {
            return ((ResultFailure) result).exception;
        }
        return null;
    }
}
