package unnamed;

import java.util.ArrayList;
import java.util.Set;

/**
 * The remember manager that the change-list operations of the tree's Compose runtime copy report
 * to (Compose's RememberEventDispatcher): values entering the composition go to the current
 * remembering list and stop counting as abandoned, values leaving it are collected in leaving.
 * While a paused composition resumes, a scope's paused remembers (pausedPlaceholders, by scope)
 * become the current list, and the list it replaced waits in nestedRemembersLists.
 */
public final class LayoutParamsHolder {
    /** Remembered objects that were never remembered or forgotten yet. */
    public final Set abandoning;
    public final ObjectArrayList2 remembering = new ObjectArrayList2(new Object[16]);
    public ObjectArrayList2 currentRememberingList = this.remembering;
    public final ArrayList leaving = new ArrayList();
    /** Node callbacks released while leaving the composition, or null until the first. */
    public ObjectChunkArrays releasing;
    /** Paused remembers (CollectionSet) by recompose scope, or null when none were paused. */
    public ChunkArrays pausedPlaceholders;
    /** The lists replaced while resuming scopes, innermost last; null until the first. */
    public ArrayList nestedRemembersLists;

    public LayoutParamsHolder(Set abandoning) {
        this.abandoning = abandoning;
    }

    /**
     * A remembered value enters the composition.
     */
    public final void remembering(Pair3 holder) {
        this.abandoning.remove(holder.source);
        this.currentRememberingList.add(holder);
    }

    /**
     * A remembered value leaves the composition.
     */
    public final void forgetting(Pair3 holder) {
        this.leaving.add(holder);
    }
}
