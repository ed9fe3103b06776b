package unnamed;


/**
 * Modifier element that builds a SuspendingPointerInputNode from two keys and a pointer handler,
 * and refreshes an existing node in updateNode. updateNode copies the keys and handler onto the
 * node and calls resetPointerInput only when a key differs by equality or the handler's class
 * differs. A new handler of the same class is therefore swapped in without a reset. equals
 * compares the keys by value and the handler by identity, over the same fields hashCode uses.
 */
public final class PointerInputElement extends ModifierNodeElement {
    public final Object key;
    public final Object extraKey;
    public final PointerInputEventHandler handler;

    public PointerInputElement(Object obj, Object pointerKey, PointerInputEventHandler pointerInputEventHandler, int i) {
        // Bit 2 of the mask means no extra key was passed.
        Object extra = (i & 2) != 0 ? null : pointerKey;
        key = obj;
        extraKey = extra;
        handler = pointerInputEventHandler;
    }

    @Override
    public final ItemKey createNode() {
        return new SuspendingPointerInputNode(key, extraKey, handler);
    }

    @Override
    public final void updateNode(ItemKey node) {
        SuspendingPointerInputNode node1 = (SuspendingPointerInputNode) node;

        boolean keyChanged = !AppUtilsKt.equalsNullSafe(node1.key, key);
        node1.key = key;
        boolean extraChanged = !AppUtilsKt.equalsNullSafe(node1.keyExtra, extraKey);
        node1.keyExtra = extraKey;
        boolean reset = extraChanged || keyChanged;

        // A different handler class forces a reset even when both keys are unchanged.
        if (node1.pointerHandler.getClass() != handler.getClass()) {
            reset = true;
        }
        // The reset runs before the new handler is stored, so at that moment the node still holds
        // the old handler.
        if (reset) node1.resetPointerInput();
        node1.pointerHandler = handler;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PointerInputElement) {
            PointerInputElement other = (PointerInputElement) obj;
            if (AppUtilsKt.equalsNullSafe(key, other.key) &&
                    AppUtilsKt.equalsNullSafe(extraKey, other.extraKey) && handler == other.handler) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        Object obj = key;
        int i = 0;
        if (obj != null) {
            hashCode = obj.hashCode();
        } else {
            hashCode = 0;
        }
        int i2 = hashCode * 31;
        Object obj2 = extraKey;
        if (obj2 != null) {
            i = obj2.hashCode();
        }
        // Computes (h(key)*31 + h(extraKey))*961 + h(handler), with a null key counting as 0; with
        // both keys null the result is handler.hashCode().
        return ((i2 + i) * 961) + handler.hashCode();
    }
}
