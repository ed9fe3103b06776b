package unnamed;

/**
 * What the host hands to YoAdvertising.setupAdvertising when it sets the ads up.
 */
public interface AdvertisingContext {
}
