/*
 * Keeps a room's active flag in step with a list of RoomLight listeners, and registers the room
 * with its RoomsLandscapePart when it is built. A listener is brought to the room's state when it
 * is added and again on each change made through setActive. onActiveChanged runs only for
 * listeners whose own flag differs. Several fields and methods are second names for the same
 * objects and calls.
 */
package unnamed;

import java.util.ArrayList;

public final class CafeRoom {
    public final int id;
    public final RoomLightController state;
    public final ArrayList listeners;
    public boolean active;
    public String name;
    public final RoomsLandscapePart host;
    // The room's light hours: the light may be on from startHour to endHour.
    public float startHour;
    public float endHour;
    // The room under the names the landscape part and the windows read.
    public final int type;
    public final RoomLightController lightController;
    public final ArrayList<RoomLight> lights;
    public final RoomsLandscapePart scene;
    public final RoomsLandscapePart part;

    /**
     * Every field is assigned before addRoom, so the host only ever sees a fully built room.
     */
    public CafeRoom(RoomsLandscapePart host, int id) {
        this.host = host;
        this.state = new RoomLightController();
        this.listeners = new ArrayList();
        // NaN marks that no light hours are set.
        this.startHour = Float.NaN;
        this.endHour = Float.NaN;
        this.id = id;
        this.type = id;
        this.lightController = this.state;
        this.lights = this.listeners;
        this.scene = host;
        this.part = host;
        this.host.addRoom(this);
    }

    /**
     * There is no duplicate check, so adding the same listener twice stores it twice. setActive
     * then visits it twice but notifies it once, because the second visit finds its flag already
     * matching.
     */
    public final void addListener(RoomLight listener) {
        if (listener.active != this.active) {
            listener.active = this.active;
            listener.onActiveChanged(this.active);
        }

        this.listeners.add(listener);
    }

    // addListener under the names the scenes call.
    public final void add(RoomLight part) {
        addListener(part);
    }

    public final void addSprite(RoomLight part) {
        addListener(part);
    }

    // setActive under the name the landscape part calls.
    public final void setVisible(boolean visible) {
        setActive(visible);
    }

    public final void setActive(boolean active) {
        // Passing the current value does nothing, so listeners are not notified again.
        if (this.active != active) {
            this.active = active;
            ArrayList listeners = this.listeners;
            int size = listeners.size();

            for (int i = 0; i < size; ++i) {
                Object item = listeners.get(i);
                RoomLight listener = (RoomLight) item;
                if (listener.active != active) {
                    listener.active = active;
                    listener.onActiveChanged(active);
                }
            }

        }
    }

    @Override
    public final String toString() {
        String result;
        // With no name set, the text is "[Room]".
        if (this.name == null) {
            result = "[Room]";
        } else {
            result = this.name;
            if (result == null) {
                ThrowHelpers.throwIllegalState("Required value was null.");
            }
        }

        return result;
    }
}
