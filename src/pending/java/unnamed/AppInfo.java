package unnamed;

/**
 * The app's store and licence facts (see StoreFeatures) under the name its callers use.
 */
public final class AppInfo extends StoreFeatures {
}
