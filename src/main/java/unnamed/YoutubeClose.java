package unnamed;

/**
 * The plain home-in animation, counted by HomeInCommand beside InputStreamSource.homeInPaths.
 */
public final class YoutubeClose {
    public static final String[] SEVEN_ANIMATIONS = {"home_in/default"};
}
