/*
 * A callback whose kind picks its action. Kind 0 stores the given StateValue in holder and returns
 * true.
 */
package unnamed;

public final class StateAction extends ComposableLambdaBase implements Callback2 {
    public final int kind;
    public final Holder holder;

    public StateAction(Holder holder, int kind) {
        super(1);
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                this.holder.value = (StateValue) obj;
                return Boolean.TRUE;
            default:
                ItemKey itemKey = (ItemKey) obj;
                // An ItemKey is stored only when its node is attached, and the result is false in
                // that case. For a detached node, holder keeps its value and the result is true.
                boolean z = itemKey.node.attached;
                if (z) {
                    this.holder.value = itemKey;
                }
                return Boolean.valueOf(!z);
        }
    }
}
