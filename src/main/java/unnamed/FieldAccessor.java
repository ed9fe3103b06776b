package unnamed;

/**
 * A polymorphic serializer's base (kotlinx's AbstractPolymorphicSerializer): kClass is the base
 * class whose subclasses it reads and writes.
 */
public class FieldAccessor {
   public final KClassRef kClass;

   public FieldAccessor(KClassRef kClass) {
      this.kClass = kClass;
   }
}
