package unnamed;

/**
 * A loaded app-open ad (a stand-in: no ad SDK is present, so none is ever loaded).
 */
public final class AppOpenAd {
}
