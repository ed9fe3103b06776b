package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Base of the armature and of a few small engine objects: it keeps its owner and the listeners
 * of its events, by event type.
 */
public abstract class Behavior2 {
    public Object owner;
    public final HashMap listeners = new HashMap();

    public Behavior2() {
    }

    public Behavior2(int arity) {
    }

    public Behavior2(Object owner) {
        this.owner = owner;
    }

    public final void addEventListener(String type, Object listener) {
        List list = (List) this.listeners.get(type);
        if (list == null) {
            list = new ArrayList();
            this.listeners.put(type, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public final boolean hasEvent(String type) {
        List list = (List) this.listeners.get(type);
        return list != null && !list.isEmpty();
    }

    public final void removeEventListener(String type, Object listener) {
        List list = (List) this.listeners.get(type);
        if (list != null) {
            list.remove(listener);
        }
    }
}
