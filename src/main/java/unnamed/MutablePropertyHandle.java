package unnamed;

/**
 * A reference to a mutable property (kotlin.jvm.internal.MutablePropertyReference1Impl), unbound, for a
 * delegated-properties table; without reflection it reflects itself.
 */
public final class MutablePropertyHandle extends PropertyHandle {
   public MutablePropertyHandle(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }
}
