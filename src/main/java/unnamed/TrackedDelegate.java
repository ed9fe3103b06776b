/*
 * Value transformer that ignores its input and always returns itself.
 */
package unnamed;

public final class TrackedDelegate extends ItemKey implements ValueTransformer {
   public BiasAlignment tracker;

   @Override
   public final Object transform(Object value) {
      return this;
   }
}
