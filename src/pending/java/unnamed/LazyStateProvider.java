/*
 * Supplies a value on each invoke, chosen by kind: kind 0 reads the owner's sourceState and
 * returns the chosen source, and any other kind returns what the owner's deviceTypeProvider gives.
 */
package unnamed;

public final class LazyStateProvider extends FunctionBase2 implements NoArgAction {
    public final int kind;
    public final SuspendOwner owner;

    public LazyStateProvider(SuspendOwner suspendOwner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = suspendOwner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The state is read on every call, so the current value is returned; both
                // SourceChoice kinds yield the same source field.
                SourceChoice value = (SourceChoice) this.owner.sourceState.getValue();
                AnimationSource animationSource;
                switch (value.kind) {
                    case 0:
                        animationSource = value.source;
                        break;
                    default:
                        animationSource = value.source;
                        break;
                }
                return animationSource;
            default:
                return this.owner.deviceTypeProvider.get();
        }
    }
}
