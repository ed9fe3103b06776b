/*
 * Holds one shared text style, built once at class load by copying the default style with default
 * platform paragraph options.
 */
package unnamed;

public abstract class DefaultStyles {
    public static final TextStyleSpec DefaultStyle;
    
    static {
        PlatformTextOptions platformStyle = new PlatformTextOptions(PlatformParagraphOptions.DEFAULT);
        DefaultStyle = TextStyleSpec.copyWith(TextStyleSpec.DEFAULT, 0L, null, null, 0L, 0L, platformStyle, 15204351);
    }
}
