package unnamed;

import java.util.Set;

/**
 * The remembers of a paused composition's scope (Compose's PausedCompositionRemembers): they wait in
 * value until the scope itself is remembered, and are then remembered in their order.
 */
public final class CollectionSet implements ObserverCallbacks {
    public final Set abandoning;
    /** The paused remembers, as Pair3 holders. */
    public final ObjectArrayList2 value = new ObjectArrayList2(new Object[16]);

    public CollectionSet(Set abandoning) {
        this.abandoning = abandoning;
    }

    @Override
    public void onRemembered() {
        ObjectArrayList2 list = this.value;
        for (int i = 0; i < list.size; i++) {
            ObserverCallbacks observer = ((Pair3) list.get(i)).source;
            this.abandoning.remove(observer);
            observer.onRemembered();
        }
    }

    // The placeholder is only ever remembered: its paused remembers are forgotten or abandoned
    // through their own holders.
    @Override
    public void onForgotten() {
    }

    @Override
    public void onAbandoned() {
    }
}
