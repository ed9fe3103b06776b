package unnamed;

/**
 * A house door in a room of a town landscape part (also called AnimationSpec and DoorSpec by
 * some callers). The room adds it like its windows; attached, it finds its clip by name in the
 * part's container and toggles open and shut on tap (ActionTask2 kind 13 plays openSound or
 * closeSound). People walk in and out through it (DoorSpawnTask, DoorScript), which marks it busy.
 */
public class DoorActor extends RoomLight {
    /** How the door swings: speed (degrees per second) and the number of swing steps. */
    public static final class Motion {
        public float speed = 120.0f;
        public int count = 1;

        public final void setSpeed(float speed) {
            this.speed = speed;
        }

        public final void setCount(int count) {
            this.count = count;
        }
    }

    public final CafeRoom host;
    public final String name;
    public String openSound = "door_open-01";
    public String closeSound = "door_close-01";
    /** Screen point of the door, where people enter and leave. */
    public Vector2 position = new Vector2();
    public int alignment;
    public final Motion openMotion = new Motion();
    public final Motion closeMotion = new Motion();
    public boolean open;
    public boolean busy;
    public boolean attached;
    public boolean disposed;
    /** The width of the door clip, set on attach. */
    public float width;
    /** The people inside, drawn in the door clip behind its leaf (DoorScript). */
    public final java.util.ArrayList<Actor> occupants = new java.util.ArrayList<>();
    public GroupActor display;
    public final MotionTracker tapTracker = new MotionTracker();
    public final ActionTask2 tapListener;

    public DoorActor(CafeRoom room, String name) {
        this.host = room;
        this.layer = room;
        this.name = name;
        this.tapListener = new ActionTask2(this, 13);
    }

    public final Vector2 getPosition() {
        return this.position;
    }

    public final void setBusy(boolean busy) {
        this.busy = busy;
    }

    public final void setOpen(boolean open) {
        if (this.open == open) {
            return;
        }
        this.open = open;
        refresh();
    }

    /** The door clip, where people who walk in are added. */
    public final GroupActor getRoot() {
        GroupActor display = this.display;
        if (display == null) {
            ThrowHelpers.throwIllegalState("door is not attached, name=" + this.name);
        }
        return display;
    }

    @Override
    public void attach() {
        DisplayObject found = this.host.scene.getContainer2().getChildByNameOrNull(this.name);
        this.display = found instanceof GroupActor ? (GroupActor) found : null;
        if (this.display != null) {
            this.width = this.display instanceof Sizable ? ((Sizable) this.display).getWidth() : 0.0f;
            this.display.setInteractive(true);
            this.tapTracker.attach(this.display, this.tapListener);
        }
        this.attached = true;
        refresh();
    }

    @Override
    public void detach() {
        if (this.display != null) {
            this.tapTracker.detach();
        }
        this.display = null;
        this.attached = false;
    }

    @Override
    public void dispose() {
        detach();
        this.occupants.clear();
        this.disposed = true;
    }

    /** Shut and free again (the day or the room changed). */
    public final void reset() {
        this.open = false;
        this.busy = false;
    }

    /**
     * Shows the door's state on its clip: the "open" child while open, the "closed" child while
     * shut.
     */
    public final void refresh() {
        GroupActor display = this.display;
        if (display == null) {
            return;
        }
        DisplayObject openMc = display.getChildByNameOrNull("open");
        DisplayObject closedMc = display.getChildByNameOrNull("closed");
        if (openMc != null) {
            openMc.setVisible(this.open);
        }
        if (closedMc != null) {
            closedMc.setVisible(!this.open);
        }
    }

    @Override
    public String toString() {
        return "Door(" + this.name + ", open=" + this.open + ", busy=" + this.busy + ")";
    }
}
