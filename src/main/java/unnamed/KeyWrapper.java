/*
 * Wraps a Rect2 so that equality and hashing follow the wrapped rectangle, letting the wrapper
 * serve as a map or set key.
 */
package unnamed;

public final class KeyWrapper extends DebugFlags3 {
    public final Rect2 key;

    public KeyWrapper(Rect2 rect2) {
        this.key = rect2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and any other type compare unequal.
        if (!(obj instanceof KeyWrapper)) {
            return false;
        }
        Rect2 temp_key = ((KeyWrapper) obj).key;
        return this.key.equals(temp_key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    public final Rect2 getKey() {
        return this.key;
    }
}
