package unnamed;

import java.util.ArrayList;

/**
 * Pops the saved state pushed for a chunk and removes that chunk from the stack.
 */
public final class StackPopBehavior extends BaseAction {
    public static final StackPopBehavior DEFAULT = new StackPopBehavior(0, 1, 1);

    @Override // unnamed.BaseAction
    public final void perform(ActionContext actionContext, ActionTags actionTags, ActionSink actionSink, ActionState actionState, ActionEvent actionEvent) {
        ChunkKey obj = (ChunkKey) actionContext.getArg(0);
        LegacyActionStack legacyActionStack = (LegacyActionStack) actionState.chunks;
        if (legacyActionStack == null) {
            return;
        }
        // Does nothing unless the chunk is present, so a pop for an unknown key never removes a
        // stack entry.
        if (((Chunk) legacyActionStack.find(obj)) == null) {
            return;
        }
        ArrayList arrayList = (ArrayList) actionState.stack;
        // An empty stack throws here, because size() - 1 is -1.
        ObjectArrayList2 objectArrayList2 = arrayList != null ? (ObjectArrayList2) arrayList.remove(arrayList.size() - 1) : null;
        if (objectArrayList2 != null) {
            actionState.current = objectArrayList2;
        }
        legacyActionStack.remove(obj);
    }

    public StackPopBehavior(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
