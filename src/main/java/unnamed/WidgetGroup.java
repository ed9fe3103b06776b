/*
 * Scene that owns a list of gift actors and passes its lifecycle on to them. Attaching adds each
 * actor to the scene container, detaching takes each off its parent, and disposing disposes each
 * and empties the list. findWaitingChild maps a gift name to a slot through SLOT_CODES and returns
 * the first actor in that slot that is still waiting to be unwrapped.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public final class WidgetGroup extends BaseScene {
    // Gift names mapped to the slot index an actor must report
    public static final Map SLOT_CODES;
    public final ArrayList children2;

    public WidgetGroup() {
        super(null, 3);
        this.children2 = new ArrayList<>();
    }

    /**
     * Only drops the actor from the list; it is neither detached nor disposed here.
     */
    public final void removeChild(GiftLandscapeActor child) {
        child.getClass();
        this.children2.remove(child);
    }

    @Override
    public void onAttachShallow() {
        ArrayList list = this.children2;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            getContainer2().addChild((GiftLandscapeActor) list.get(i));
        }
    }

    @Override
    public void onDetachHook() {
        ArrayList list = this.children2;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ((GiftLandscapeActor) list.get(i)).removeFromParent();
        }
    }

    @Override
    public void onDispose() {
        ArrayList arrayList = this.children2;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((GiftLandscapeActor) arrayList.get(i)).dispose();
        }
        // Clearing after disposal means a later attach adds no disposed actors.
        arrayList.clear();
    }

    public final GiftLandscapeActor findWaitingChild(String searchQuery) {
        // An unknown name gives null, which skips every actor and returns null. For example, dog
        // gives 1 and matches the first waiting actor whose index is 1.
        Integer integer = (Integer) SLOT_CODES.get(searchQuery);
        ArrayList list = this.children2;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Object object = list.get(i);
            GiftLandscapeActor giftLandscapeActor = (GiftLandscapeActor) object;
            if (giftLandscapeActor.state != UnwrapState.WAITING_FOR_UNWRAP) {
                continue;
            }
            int index = giftLandscapeActor.getIndex();
            if (integer == null || index != integer.intValue()) {
                continue;
            }
            // These checks cover every slot value in SLOT_CODES, so any waiting actor matched
            // above is returned.
            if (giftLandscapeActor.getIndex() == 5) return (GiftLandscapeActor) object;
            if (giftLandscapeActor.getIndex() == 4) return (GiftLandscapeActor) object;
            if (giftLandscapeActor.getIndex() == 0) return (GiftLandscapeActor) object;
            if (giftLandscapeActor.getIndex() == 1) return (GiftLandscapeActor) object;
            if (giftLandscapeActor.getIndex() == 3) return (GiftLandscapeActor) object;
        }
        return null;
    }

    public final boolean hasPendingChildren() {
        ArrayList list = this.children2;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            UnwrapState state = ((GiftLandscapeActor) list.get(i)).state;
            // Actors that are dropping count as pending too, not just those waiting to be
            // unwrapped.
            if (state == UnwrapState.DROPPING || state == UnwrapState.WAITING_FOR_UNWRAP) {
                return true;
            }
        }
        return false;
    }

    static {
        // Each name gets its own slot, and slot 2 has no name.
        ObjectPair2 entry = new ObjectPair2("grandma", 4);
        ObjectPair2 entry2 = new ObjectPair2("grandpa", 5);
        ObjectPair2 entry3 = new ObjectPair2("dog", 1);
        ObjectPair2 entry4 = new ObjectPair2("cat", 0);
        ObjectPair2 entry5 = new ObjectPair2("cow", 3);
        Map map = MapFactory.mapOf(entry, entry2, entry3, entry4, entry5);
        SLOT_CODES = map;
    }
}
