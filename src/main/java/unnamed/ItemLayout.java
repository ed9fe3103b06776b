package unnamed;

/**
 * A lazy item measured ahead by a prefetch (WeatherLambda kind 8 sums its sizes): its
 * placeables' sizes, null before it is measured.
 */
public final class ItemLayout {
    public PackedSizeList sizes;
}
