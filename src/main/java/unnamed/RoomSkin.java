package unnamed;

/**
 * One slot of a house room (a window, the back of the door) that follows the room's light. The
 * house puts it into a room group (ForecastBundle: the house actor, the room's
 * RoomLightController and its items); when the room light changes, the listener sets the slot up
 * again and recolours it. WindowHotspot is the tappable kind; a plain RoomSkin only follows the
 * light.
 */
public class RoomSkin {
    public final String slotName;
    public ForecastBundle group;
    /** Added to the room light's change signal by the house (ActionDispatcher3 kind 4: setup, then applySlotColors). */
    public final ActionDispatcher3 listener = new ActionDispatcher3(this, 4);

    public RoomSkin(String slotName) {
        this.slotName = slotName;
    }

    /** The room group this skin belongs to; the house sets it before the skin is used. */
    public final ForecastBundle getRoom() {
        ForecastBundle room = this.group;
        if (room != null) {
            return room;
        }
        Checks.throwUninitialized("group");
        throw null;
    }

    /** Sets the slot's attachment; a plain room slot keeps the one its skin gives it. */
    public void setup() {
    }

    /**
     * A lit room shares the house's light colour with its slot; an unlit one clears the slot's
     * transform, so the slot shows the house's own colours.
     */
    public final void applySlotColors() {
        ForecastBundle room = getRoom();
        room.source.spineObject.setSlotColorTransform(this.slotName, room.store.isLightOn ? room.source.getLightColor() : null, false);
    }

    /** A tap on the house; a plain room slot takes none. */
    public boolean isAccepted(TouchEvent e) {
        return false;
    }

    /** Whether the global point hits this slot; a plain room slot has no hit area. */
    public boolean isHandled(Vector2 point) {
        return false;
    }
}
