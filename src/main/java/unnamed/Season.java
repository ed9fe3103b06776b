package unnamed;

/**
 * Season ids, as landscapes and the moment's day name them.
 */
public final class Season {
    public static final String WINTER = "winter";
}
