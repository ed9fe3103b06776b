/*
 * Holds one shared composable lambda, built once when the class loads, from
 * DefaultContentLambda.instance.
 */
package unnamed;

public abstract class DefaultsHolder2 {
   public static final ComposableLambdaImpl2 DEFAULT_CONFIG = new ComposableLambdaImpl2(641200809, DefaultContentLambda.instance, false);
}
