/*
 * Holds one shared DEFAULT_STYLE lambda, created once with StyleTokens.DARK.
 */
package unnamed;

public abstract class StyleDefaults2 {
    public static final ComposableLambdaImpl2 DEFAULT_STYLE = new ComposableLambdaImpl2(-91331245, StyleTokens.DARK, false);
}
