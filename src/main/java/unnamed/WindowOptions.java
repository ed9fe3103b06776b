package unnamed;

/**
 * A request that the landscape window hands to its Android host: pick a photo, or pick an image
 * to share in. Each kind is one instance (PhotoPickerOption.INSTANCE, ShareOption.INSTANCE).
 */
public abstract class WindowOptions {
}
