package unnamed;

import android.view.autofill.AutofillValue;

/**
 * Content of a node that an autofill service can fill in, kept as the platform's AutofillValue;
 * two contents are equal when their values are.
 */
public final class AutofillContent {
    public final AutofillValue value;

    public AutofillContent(AutofillValue value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AutofillContent)) {
            return false;
        }
        return Checks.equalsNullSafe(this.value, ((AutofillContent) other).value);
    }

    @Override
    public int hashCode() {
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return "AutofillContent(value=" + this.value + ")";
    }
}
