package unnamed;

/**
 * A reference to a read-only property (kotlin.jvm.internal.PropertyReference1Impl), unbound, for a
 * delegated-properties table; without reflection it reflects itself.
 */
public final class PropertyReference1Impl extends PropertyReferenceBase {
   public PropertyReference1Impl(Class owner, String name, String signature, int flags) {
      super(CallableReferenceBase.NO_RECEIVER, owner, name, signature, flags);
   }

   @Override
   public ReflectedCallable computeReflected() {
      return this;
   }
}
