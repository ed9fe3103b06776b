package unnamed;

/**
 * A reference to a function bound to its receiver, under the name its subclasses take.
 */
public class BoundReference extends BoundFunctionReference {
    public BoundReference(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, flags, owner, receiver, name, signature);
    }
}
