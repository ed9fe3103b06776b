package unnamed;

/**
 * A moment in time as milliseconds since the epoch (kotlinx-datetime's Instant, which the suppliers
 * of LazyValueSupplier cases 9 and 20 build from the clock).
 */
public final class RsPlayerAudioStreamProperties {
    public final long epochMilliseconds;

    public RsPlayerAudioStreamProperties(long epochMilliseconds) {
        this.epochMilliseconds = epochMilliseconds;
    }

    public static RsPlayerAudioStreamProperties fromEpochMilliseconds(long epochMilliseconds) {
        return new RsPlayerAudioStreamProperties(epochMilliseconds);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof RsPlayerAudioStreamProperties && ((RsPlayerAudioStreamProperties) other).epochMilliseconds == this.epochMilliseconds;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.epochMilliseconds);
    }
}
