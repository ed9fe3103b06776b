package unnamed;

import java.util.ArrayList;

/**
 * The constructor registers the room with its host, so creating one has that side effect.
 */
public final class CafeRoom {
    public final int id;
    public final RoomLightController state;
    public final ArrayList listeners;
    public boolean active;
    public String name;
    public final RoomsLandscapePart host;
    public float preferredWidth;
    public float preferredHeight;

    public CafeRoom(RoomsLandscapePart host, int id) {
        this.host = host;
        this.state = new RoomLightController();
        this.listeners = new ArrayList();
        // NaN marks that no preferred size is set.
        this.preferredWidth = Float.NaN;
        this.preferredHeight = Float.NaN;
        this.id = id;
        // Called last, after every field except name is set.
        this.host.addRoom(this);
    }

    public final void addListener(RoomListener listener) {
        // A new listener is first brought to the current state, and it is notified only if its
        // flag differs.
        if (listener.active != this.active) {
            listener.active = this.active;
            listener.onActiveChanged(this.active);
        }

        this.listeners.add(listener);
    }

    public final void setActive(boolean active) {
        // No-op when unchanged; each listener is notified only if its own flag differs.
        if (this.active != active) {
            this.active = active;
            ArrayList listeners = this.listeners;
            int size = listeners.size();

            for (int i = 0; i < size; ++i) {
                Object item = listeners.get(i);
                RoomListener listener = (RoomListener) item;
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
        if (this.name == null) {
            // Without a name the text is "[Room]".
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
