/*
 * Stateless ValueProvider with one shared instance in its static field.
 */
package unnamed;

public final class SingletonProvider implements ValueProvider {
   public static final SingletonProvider instance = new SingletonProvider();
}
