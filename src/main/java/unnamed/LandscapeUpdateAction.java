/*
 * Acts as a two-argument callback whose mode picks one of three updates on the owner's
 * subcomposition state. Mode 0 stores a render backend. Mode 1 installs a wrapped measure policy
 * on the receiving node. Any other mode attaches or creates the node's subcomposition state and
 * syncs its reuse policy. Every mode returns unit.
 */
package unnamed;

public final class LandscapeUpdateAction extends FunctionBase2 implements BinaryFunction {
    public final int mode;
    public final SubcomposeLayoutHolder owner;
    
    public LandscapeUpdateAction(SubcomposeLayoutHolder owner, int mode) {
        super(2);
        this.mode = mode;
        this.owner = owner;
    }
    
    @Override
    public final Object invoke(Object receiver, Object argument) {
        UnitValue unit = UnitValue.INSTANCE;
        SubcomposeLayoutHolder holder = this.owner;
        switch (this.mode) {
            case 0: {
                // Mode 0 ignores the receiver and casts the argument to the backend.
                holder.getState().backend = (RenderBackend) argument;
                return unit;
            }
            case 1: {
                RootNode node = (RootNode) receiver;
                LayoutNode state = holder.getState();
                MeasurePolicyWrapper policy = new MeasurePolicyWrapper(state, (BinaryFunction) argument);
                // The node's policy is replaced and its measurements invalidated only when the new
                // wrapper differs under equalsNullSafe, so an unchanged policy causes no
                // remeasure.
                if (!AppUtilsKt.equalsNullSafe(node.measurePolicy, policy)) {
                    node.measurePolicy = policy;
                    node.invalidateMeasurements();
                }
                return unit;
            }
            default: {
                RootNode node = (RootNode) receiver;
                LayoutSpec reusePolicy = holder.reusePolicy;
                LayoutNode state = node.subcompositionState;
                // An existing state on the node is reused, so a node keeps one subcomposition
                // state; a new one is created only on first attach.
                if (state == null) {
                    state = new SubcomposeHost(node, reusePolicy);
                    node.subcompositionState = state;
                }
                holder.state = state;
                // The state is checked for consistency before its reuse policy is compared.
                holder.getState().ensureConsistent();
                SubcomposeHost current = holder.getState();
                // The reuse policies are compared by reference. On a change the nodes are marked
                // as not reused and a remeasure of the root is requested.
                if (current.reusePolicy != reusePolicy) {
                    current.reusePolicy = reusePolicy;
                    current.markNodesAsReused(false);
                    RootNode.requestRemeasure(current.root, false, 7);
                }
                return unit;
            }
        }
    }
}
