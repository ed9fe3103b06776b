/*
 * Every DefaultKey equals every other and all share one hash code, so any instance serves as the
 * same key.
 */
package unnamed;

public final class DefaultKey {
    public final IntSize key;

    public DefaultKey() {
        this.key = new IntSize(4, 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof DefaultKey;
    }

    @Override
    public final int hashCode() {
        return DefaultKey.class.hashCode();
    }
}
