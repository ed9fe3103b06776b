package unnamed;

/**
 * The process-wide image loader, made once on first use (WeatherUtils.wrapWithContext); lock
 * guards its creation.
 */
public abstract class ImageLoaderHolder {
    public static final Object lock = new Object();
    public static volatile coil.ImageLoader instance;
}
