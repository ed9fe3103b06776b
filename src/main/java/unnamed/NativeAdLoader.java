package unnamed;

/**
 * Loads native ads (a stand-in: no ad SDK is present, so it loads none).
 */
public final class NativeAdLoader {
}
