package unnamed;

/**
 * A reference to a property of one receiver type (kotlin.jvm.internal.PropertyReference1), under
 * the name its subclasses take.
 */
public abstract class PropertyRefBase extends AbstractPropertyReference {
    public PropertyRefBase(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
