/*
 * One-argument function object whose behaviour depends on kind. Kind 0 fills an EventListener3
 * receiver with a descriptor entry and an accessibility action bound to the captured owner, then
 * returns Unit. Any other kind reports whether a FadeAnimationItem's key equals the owner.
 */
package unnamed;

public final class DescriptorInit extends FunctionBase2 implements Callback2 {
    public final int kind;
    // The captured value, read only as an Object (constructor argument, null-safe
    // equality): kind 1's is the Payload that ActionLambda case 13 matches animation items against.
    public final Object owner;

    public DescriptorInit(Object schemaOwner, int i) {
        // super(1) gives the function an arity of one.
        super(1);
        this.kind = i;
        this.owner = schemaOwner;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object schemaOwner = this.owner;
        switch (i) {
            case 0:
                EventListener3 receiver = (EventListener3) obj;
                PropertyRef[] properties = PropertyKeys.properties;
                AccessibilityKey key = AccessibilityKeys.descriptorKey;
                PropertyRef property = PropertyKeys.properties[3];
                receiver.add(key, new Descriptor());
                // Listener3 kind 21 wraps the owner, and the action built from it has a null
                // label.
                Listener3 listener = new Listener3(schemaOwner, 21);
                AccessibilityAction listenerBinding = new AccessibilityAction(null, listener);
                receiver.add(Keys.actionKey, listenerBinding);
                return UnitValue.INSTANCE;
            default:
                // The comparison is null-safe, so a null key matches a null owner.
                return Boolean.valueOf(AppUtilsKt.equalsNullSafe(((FadeAnimationItem) obj).key, schemaOwner));
        }
    }
}
