/*
 * Keeps a tree of display groups in step. propagateUpdate advances the shared ArmatureAnimator,
 * recurses into each child slot whose display is itself a group, and then delivers the queued
 * events to the listeners registered for their type. reset tears the group down: it releases child
 * slots and named nodes and drops the animation. Because updating is set around propagateUpdate, a
 * reset requested during an update waits, through dirty, until the update has finished. The lookup
 * methods search the named nodes and child slots by name.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class DisplayObjectGroup extends Behavior2 {

    public ArmatureAnimator context;
    /**
     * SpriteNode entries that findValueByName searches and reset detaches.
     */
    public ArrayList namedValues;
    /**
     * True only while propagateUpdate runs; reset checks it to defer teardown.
     */
    public boolean updating;
    /**
     * EventWrapper entries queued for delivery at the end of the next propagateUpdate.
     */
    public ArrayList pendingEvents;
    public boolean dirty;
    public ArrayList children;
    public Record parentHolder;
    public GroupActor owner;
    public String name;

    public DisplayObjectGroup(int i) {
        super(i);
    }

    public final void propagateUpdate(long j) {
        ArrayList arrayList = this.pendingEvents;
        this.updating = true;
        this.context.update(j);
        ArrayList arrayList2 = this.children;
        int size = arrayList2.size();
        // Walks the children from last to first; size doubles as the loop counter, so an empty
        // list skips the loop.
        while (true) {
            int i = size - 1;
            if (size == 0) {
                break;
            }
            SpriteBinding displayNode = (SpriteBinding) arrayList2.get(i);
            Object object = displayNode.display;
            if (object != null) {
                // Only children whose display is a nested group are recursed into; other displays
                // get no update here.
                DisplayObjectGroup displayTree = object instanceof DisplayObjectGroup ? (DisplayObjectGroup) object : null;
                if (displayTree != null) {
                    displayTree.propagateUpdate(j);
                }
                size = i;
            } else {
                // A slot whose display was never set is reported as an uninitialized property and
                // throws.
                AppUtilsKt.throwUninitialized("_display");
                throw null;
            }
        }
        if (!arrayList.isEmpty()) {
            int size2 = arrayList.size();
            for (int i2 = 0; i2 < size2; i2++) {
                EventWrapper event = (EventWrapper) arrayList.get(i2);
                List list = (List) this.listeners.get(event.getType());
                // The target is set to this group before any listener runs, even when no listener
                // is registered for the type.
                event.setTarget(this);
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((EventHandler5) it.next()).onEvent(event);
                    }
                }
            }
            // Clearing after the loop means each queued event is delivered once per update.
            arrayList.clear();
        }
        this.updating = false;
        // Runs a reset that was requested while updating was true.
        if (this.dirty) {
            reset();
        }
    }

    /**
     * Releases all children and named values and clears the pending events.
     * While an update is running, only marks the group as dirty.
     */
    public final void reset() {

        ArrayList namedValues = this.namedValues;
        ArrayList children = this.children;

        // dirty is set before the early return, so propagateUpdate performs the reset once the
        // update ends.
        this.dirty = true;

        if (this.updating) return;

        ArmatureAnimator context = this.context;

        TimelinePlayer animation = context.animation;
        if (animation != null) {
            animation.boneTimelines.clear();
            context.animation = null;
        }
        context.entries.clear();

        int size = children.size();
        // Children are released before the list is cleared.
        for (int i = 0; i < size; i++) ((SpriteBinding) children.get(i)).release();

        int size2 = namedValues.size();
        for (int i = 0; i < size2; i++) {
            SpriteNode node = (SpriteNode) namedValues.get(i);
            // Each named node is detached from its parent and emptied, and its own binding, if it
            // has one, is released.
            node.setParent(null);
            node.content = null;
            SpriteBinding tree = node.tree;
            if (tree != null) {
                tree.release();
            }
        }
        children.clear();
        namedValues.clear();
        this.pendingEvents.clear();
        this.parentHolder = null;
    }

    /**
     * Find a named value by its name
     *
     * @param name name
     * @return the matching node, or null
     */
    public final SpriteNode findValueByName(String name) {
        ArrayList namedValues = this.namedValues;
        int size = namedValues.size();
        for (int i = 0; i < size; i++) {
            Object obj = namedValues.get(i);
            // getClass() throws NullPointerException on a null entry.
            obj.getClass();
            SpriteNode node = (SpriteNode) obj;
            // The first node whose name matches is returned; with duplicate names, later nodes are
            // never found.
            if (AppUtilsKt.equalsNullSafe(node.name, name)) {
                return node;
            }
        }
        return null;
    }

    /**
     * Get a named value or throw an error if it cannot be found
     *
     * @param name name
     * @return the matching node
     */
    public final SpriteNode requireValue(String name) {
        SpriteNode lastTrack;
        lastTrack = findValueByName(name);
        if (lastTrack != null) {
            return lastTrack;
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
        return null;
    }

    /**
     * The slot of the given name; a missing one is an illegal state.
     */
    public final SpriteBinding requireChild(String name) {
        ArrayList children = this.children;
        int size = children.size();
        for (int i = 0; i < size; i++) {
            SpriteBinding slot = (SpriteBinding) children.get(i);
            // Scans in list order; the first slot with a matching name wins, and no match ends in
            // an illegal-state error.
            if (Checks.equalsNullSafe(slot.name, name)) {
                return slot;
            }
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
        return null;
    }
}
