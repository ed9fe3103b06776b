package unnamed;

/**
 * The flow builder's receiver that a combine transform emits to (owner, a served FlowCollector).
 */
public final class FlowBuilderArg {
    public final Object owner;

    public FlowBuilderArg(Object owner) {
        this.owner = owner;
    }
}
