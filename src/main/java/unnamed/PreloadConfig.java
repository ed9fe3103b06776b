package unnamed;

/**
 * A long held by reference (kotlin.jvm.internal.Ref.LongRef), so that a lambda or a callback can
 * set it for the code that made it.
 */
public final class PreloadConfig {
    public long value;

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
