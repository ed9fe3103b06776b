/*
 * Four shared instances differ only by kind, which selects both the operand peekReference returns
 * and what execute does with the ring buffer's object and int slots. Kind 0 builds a node from a
 * no-arg action, writes it at the subject's index, records the change and pushes the node. Kind 1
 * pops a value and records an update with the subject's node. Kinds 2 and 3 write a slot value, in
 * the subject's group or in the current group. Both register a new Pair3 as remembered and forget
 * a replaced Pair3.
 */
package unnamed;

public final class StackOperation extends IndexedProcessingStep {
    public static final StackOperation SKY_LEVEL_OP = new StackOperation(1, 2, 0);
    public static final StackOperation OUTLINE_OP = new StackOperation(1, 1, 1);
    public static final StackOperation SKY_OUTLINE_OP = new StackOperation(1, 2, 2);
    public static final StackOperation OUTLINE_ONLY_OP = new StackOperation(1, 1, 3);
    /**
     * 0 to 3 select the branch in both methods, and any other value behaves like 3.
     */
    public final int kind;

    public StackOperation(int i2, int i3, int i4) {
        super(i2, i3);
        this.kind = i4;
    }

    @Override
    public ActionSubject peekReference(ObjectRingBuffer objectRingBuffer) {
        // The reference is the ActionSubject operand: object slot 1 for kind 0 and slot 0 for kind
        // 1. The other kinds defer to the superclass.
        switch (this.kind) {
            case 0:
                return (ActionSubject) objectRingBuffer.objectAt(1);
            case 1:
                return (ActionSubject) objectRingBuffer.objectAt(0);
            default:
                return super.peekReference(objectRingBuffer);
        }
    }

    @Override
    public final void execute(ObjectRingBuffer stack, ActionTags actionTags, ActionSink runtimeContext, LayoutParamsHolder stackState, ActionEvent token) {
        switch (this.kind) {
            case 0:
                NoArgAction noArgAction = (NoArgAction) stack.objectAt(0);
                // The node is created only when the operation executes, then stored and recorded
                // under the int operand.
                Object node = noArgAction.invoke();
                ActionSubject actionSubject = (ActionSubject) stack.objectAt(1);
                int intAt = stack.intAt(0);
                runtimeContext.updateNode(actionSubject.toIndexFor(runtimeContext), node);
                actionTags.recordChange(intAt, node);
                actionTags.pushValue(node);
                return;
            case 1:
                ActionSubject actionSubject2 = (ActionSubject) stack.objectAt(0);
                int intAt2 = stack.intAt(0);
                actionTags.popValue();
                actionTags.recordUpdate(intAt2, runtimeContext.node(actionSubject2.toIndexFor(runtimeContext)));
                return;
            case 2:
                Object objectAt = stack.objectAt(0);
                ActionSubject actionSubject3 = (ActionSubject) stack.objectAt(1);
                int intAt3 = stack.intAt(0);
                // The new value is marked remembered before it is stored, so the forget for any
                // replaced Pair3 comes after.
                if (objectAt instanceof Pair3) {
                    stackState.remembering((Pair3) objectAt);
                }
                Object previous = runtimeContext.set(actionSubject3.toIndexFor(runtimeContext), intAt3, objectAt);
                // The replaced value is released if it is a Pair3 or disposed if it is an
                // recompose scope; anything else is dropped.
                if (previous instanceof Pair3) {
                    stackState.forgetting((Pair3) previous);
                    return;
                } else {
                    if (previous instanceof androidx.compose.runtime.RecomposeScopeImpl) {
                        ((androidx.compose.runtime.RecomposeScopeImpl) previous).release();
                        return;
                    }
                    return;
                }
            default:
                Object objectAt2 = stack.objectAt(0);
                int intAt4 = stack.intAt(0);
                if (objectAt2 instanceof Pair3) {
                    stackState.remembering((Pair3) objectAt2);
                }
                // Same as kind 2 except the slot lives in runtimeContext.currentGroup rather than
                // at an index derived from a subject.
                Object previous2 = runtimeContext.set(runtimeContext.currentGroup, intAt4, objectAt2);
                if (previous2 instanceof Pair3) {
                    stackState.forgetting((Pair3) previous2);
                    return;
                } else {
                    if (previous2 instanceof androidx.compose.runtime.RecomposeScopeImpl) {
                        ((androidx.compose.runtime.RecomposeScopeImpl) previous2).release();
                        return;
                    }
                    return;
                }
        }
    }
}
