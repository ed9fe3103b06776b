package unnamed;

/**
 * How a thumbnail loader decodes its bitmaps (the landscape organizer gives its carousel loader
 * one). The tree keeps no settings of it and nothing reads it back: the loader decodes as it does
 * without one.
 */
public final class ThumbnailPolicy {
}
