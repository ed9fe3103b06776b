/*
 * Holds a list of PointerNode children and passes calls on to them. dispatchAll calls every child
 * even after one returns true, and returns whether any did. removeFinished drops children whose
 * pointerIds count is zero, walking backward so removals do not shift unvisited indexes.
 */
package unnamed;

public class TaskGroup {

    public final androidx.collection.MutableObjectList scratch = new androidx.collection.MutableObjectList(10);

    public boolean dispatchAll(LongSparseArray2 animatedScene, Coordinates cameraPosition, MultiRoleAdapter rowListener, boolean animated) {
        ObjectArrayList2 children = this.children;
        Object[] elements = children.elements;
        // The size is read once, so the loop covers the children present when the call starts.
        int newSize = children.size;
        boolean result = false;
        for (int i = 0; i < newSize; i++) {
            PointerNode it = (PointerNode) elements[i];
            boolean dispatched = it.dispatchAll(animatedScene, cameraPosition, rowListener, animated);
            result = result || dispatched;
        }
        return result;
    }

    public void removeFinished(MultiRoleAdapter rowListener) {
        ObjectArrayList2 children = this.children;
        int newSize = children.size;

        for(int i = newSize - 1; -1 < i; --i) {
            PointerNode it = (PointerNode) children.elements[i];
            if (it.pointerIds.count == 0) {
                children.removeAt(i);
            }
        }
    }

    public final ObjectArrayList2 children = new ObjectArrayList2(new PointerNode[16]);
}
