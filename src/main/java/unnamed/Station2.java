package unnamed;

import java.util.ArrayList;

/**
 * A street object with seats that men come to sit on, such as a bench (SceneItem): a Seating placed
 * in the scene like the other scene objects (startX/endX, scale, bounds along the street, movable).
 * Its seats (MotionEntry: curve = the man, enabled = sitting, progress = the seat's x, target = this)
 * are made on first use, spread evenly over bounds.
 * A seat is reserved (curve set) before the man sits on it (enabled, ActorWanderAction.onStart), and
 * released when his sit script stops; resultCallback hears of a man who leaves before his script ends.
 */
public class Station2 extends Seating {
    /** Seats a bench holds when nothing else is said (two people per bench). */
    public static final int DEFAULT_SEAT_COUNT = 2;

    public float startX;
    public float endX;
    public float scale = 1.0f;
    /** The bench's extent along the street, in scene x. */
    public FloatRange bounds;
    public boolean movable = true;
    /** Chance for each seat to be taken when the men are placed (MenController.populate). */
    public float fillChance = 0.5f;
    /** Where the seated men are placed: ground y and depth. */
    public float groundY;
    public float groundZ;
    public int seatCount = DEFAULT_SEAT_COUNT;
    public ResultCallback2 resultCallback;
    public NoArgAction actionRunnable;

    public Station2(String name, float distance) {
        super(name, distance);
    }

    /**
     * The seats (made on first use).
     */
    public final ArrayList<MotionEntry> getSeated() {
        ensureSeats();
        return this.seats;
    }

    public final void ensureSeats() {
        if (!this.seats.isEmpty()) {
            return;
        }
        FloatRange range = this.bounds;
        int count = Math.max(1, this.seatCount);
        for (int i = 0; i < count; i++) {
            MotionEntry seat = new MotionEntry();
            seat.target = this;
            seat.item = this;
            if (range != null) {
                seat.progress = range.start + (range.end - range.start) * ((i + 0.5f) / count);
            }
            this.seats.add(seat);
        }
        if (range != null) {
            this.seatXRange = range;
        }
    }

    /** The most men who may sit at once. */
    public final int capacity() {
        return getSeated().size();
    }

    /** The men seated or on their way to a seat. */
    public final int takenCount() {
        int n = 0;
        for (MotionEntry seat : getSeated()) {
            if (seat.curve != null) {
                n++;
            }
        }
        return n;
    }

    public final boolean hasSeatAvailable() {
        return takenCount() < capacity();
    }

    /** Open while shown (bench1 is hidden in test mode). */
    public final boolean isOpen() {
        return isVisible();
    }

    /**
     * Reserves the seat at index for the man; null when there is no such seat or it is taken.
     */
    public final MotionEntry reserveSeat(Actor man, int index) {
        ArrayList<MotionEntry> seats = getSeated();
        if (index < 0 || index >= seats.size()) {
            return null;
        }
        MotionEntry seat = seats.get(index);
        if (seat.curve != null && seat.curve != man) {
            return null;
        }
        seat.curve = man;
        seat.enabled = false;
        return seat;
    }

    /**
     * Reserves the first free seat for the man (or the one he already holds); null when all are busy.
     */
    public final MotionEntry findFreeSeat(Actor man) {
        ArrayList<MotionEntry> seats = getSeated();
        for (MotionEntry seat : seats) {
            if (seat.curve == man) {
                return seat;
            }
        }
        for (int i = 0; i < seats.size(); i++) {
            if (seats.get(i).curve == null) {
                return reserveSeat(man, i);
            }
        }
        return null;
    }

    /**
     * A free seat for a man who walks up to the bench, picked at random among the free ones and
     * reserved for him; null when none is free.
     */
    public final MotionEntry findPosition(Actor man) {
        ArrayList<MotionEntry> seats = getSeated();
        ArrayList<Integer> free = new ArrayList<>();
        for (int i = 0; i < seats.size(); i++) {
            MotionEntry seat = seats.get(i);
            if (seat.curve == man) {
                return seat;
            }
            if (seat.curve == null) {
                free.add(i);
            }
        }
        if (free.isEmpty()) {
            return null;
        }
        int pick = free.get((int) (Math.random() * free.size()));
        return reserveSeat(man, pick);
    }

    /**
     * The seat's man sits down at once: his sit script runs with startNow.
     */
    public final void occupy(MotionEntry seat) {
        Actor man = seat.curve;
        if (man == null) {
            return;
        }
        ActorWanderAction script = new ActorWanderAction(this, seat);
        script.startNow = true;
        man.runScript(script, null);
    }

    /** The seat is free again. */
    public final void releaseSeat(MotionEntry seat) {
        seat.enabled = false;
        seat.curve = null;
    }
}
