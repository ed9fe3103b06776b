package unnamed;

/**
 * Density helper handed to the window metrics calculator; the same as the display scale provider.
 */
public interface DisplayMetricsProvider extends DisplayScaleProvider {
}
