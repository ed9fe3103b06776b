package unnamed;

public abstract class DefaultsHolder2 {
   /**
    * Shared default content entry keyed by a fixed id.
    */
   public static final KeyedLambda DEFAULT_CONFIG = new KeyedLambda(641200809, DefaultContentLambda.instance, false);
}
