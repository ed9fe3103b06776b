/*
 * Immutable pair of a float value and a Serializable extra, both fixed at construction.
 */
package unnamed;

import java.io.Serializable;

public final class FloatAndSerializable {
    public final float value;
    public final Serializable extra;

    public FloatAndSerializable(float f, Serializable extra) {
        this.value = f;
        this.extra = extra;
    }
}
