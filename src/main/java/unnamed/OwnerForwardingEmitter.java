/*
 * Forwards each setLevel call with both arguments to its owner through EmitterOwner.access$1201,
 * keeping the owner it was built with.
 */
package unnamed;

public final class OwnerForwardingEmitter extends OwnerCallback2 {
    public final EmitterOwner owner;

    public OwnerForwardingEmitter(EmitterOwner owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    public final void setLevel(int streamForSuitTrial, float result) {
        EmitterOwner.access$1201(owner, streamForSuitTrial, result);
    }
}
