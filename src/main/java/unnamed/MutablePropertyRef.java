package unnamed;

/**
 * A reference to a mutable property (kotlin.jvm.internal.MutablePropertyReference1Impl), unbound, for a
 * delegated-properties table; without reflection it reflects itself.
 */
public class MutablePropertyRef extends PropertyReferenceBase {
   public MutablePropertyRef(Class owner, String name, String signature, int flags) {
      super(CallableReferenceBase.NO_RECEIVER, owner, name, signature, flags);
   }

   @Override
   public ReflectedCallable computeReflected() {
      return this;
   }
}
