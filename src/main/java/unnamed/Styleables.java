package unnamed;

/**
 * The styleable attribute arrays that the app's views and helpers read.
 */
public final class Styleables {
    public static final int[] APP_COMPAT_THEME = androidx.appcompat.R.styleable.AppCompatTheme;
    public static final int[] seekBarAttrs = androidx.appcompat.R.styleable.AppCompatSeekBar;
    // PropertyView: index 0 is whether the summary shows.
    public static final int[] propertyView = yo.app.R.styleable.PropertyView;
}
