package unnamed;

/**
 * A reference to a property of one receiver type (kotlin.jvm.internal.PropertyReference1): the
 * element of a class's delegated-properties table. Bit 0 of flags marks a top-level property.
 */
public abstract class PropertyReferenceBase extends CallableReferenceBase implements Property2, DelegatedProperty, KProperty1 {
   public PropertyReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
      super(receiver, owner, name, signature, (flags & 1) == 1);
   }
}
