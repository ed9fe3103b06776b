package unnamed;

/**
 * The cached answer of TwilightController: whether it is night at the last known location, and
 * until when (epoch ms) that answer holds before the sun times are computed again.
 */
public final class NightState {
    public boolean isNight;
    public long expiresAt;
}
