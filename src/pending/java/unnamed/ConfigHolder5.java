/*
 * Holds one shared static ComposableLambdaImpl2 wrapping ContentLambda.INSTANCE.
 */
package unnamed;

public abstract class ConfigHolder5 {
    public static final ComposableLambdaImpl2 defaultConfig = new ComposableLambdaImpl2(-1759434350, ContentLambda.INSTANCE, false);
}
