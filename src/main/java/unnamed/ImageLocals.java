package unnamed;

/**
 * The image loader provided to the tree's image composables; null unless a composition provides
 * one, and then WeatherUtils.wrapWithContext uses the shared one of ImageLoaderHolder.
 */
public abstract class ImageLocals {
    public static final ShapeAppearance localImageLoader = new ShapeAppearance(1, CompositionLocalFactory.nullValue);
}
