/*
 * Holds one mutable float value; toString prints just the number.
 */
package unnamed;

import java.io.Serializable;

/** Mutable float container. */
public final class FloatHolder implements Serializable {
    public float value;

    @Override
    public final String toString() { return String.valueOf(value); }
}
