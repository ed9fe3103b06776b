/*
 * Owns a scene registry built from the given action and tears its state down. dispose first
 * removes the registry's callback entry if one is set. Then, under the registry lock, it resets
 * the read, write and observed sets and clears the pending changes of every entry.
 */
package unnamed;

public final class SceneDisposer {
    public final SceneRegistry scene;

    public SceneDisposer(ComposeViewAction action) {
        this.scene = new SceneRegistry(action);
    }

    public final void dispose() {
        MultiCallback multiCallback = (MultiCallback) this.scene.callback;
        if (multiCallback != null) {
            multiCallback.removeEntry();
        }
        SceneRegistry registry = this.scene;
        synchronized (registry.lock) {
            ObjectArrayList2 entryList = (ObjectArrayList2) registry.entries;
            Object[] objArr = entryList.elements;
            int size = entryList.size;
            // The loop stops at size because the element array may be longer than the count of
            // live entries. The entries themselves stay in the list.
            for (int index = 0; index < size; index++) {
                SceneEntry entry = (SceneEntry) objArr[index];
                entry.readSet.reset();
                entry.writeSet.reset();
                entry.observedSet.reset();
                entry.pendingChanges.clear();
            }
        }
    }
}
