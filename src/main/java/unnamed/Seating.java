package unnamed;

import java.util.ArrayList;

/**
 * A still landscape object that people sit on, such as a bench or a swing: it keeps its seats,
 * where they sit (seatXRange at depth seatZ) and the depth they walk up at (walkZ).
 */
public class Seating extends Gate {
    public final ArrayList<MotionEntry> seats = new ArrayList<>();
    public int selectedIndex = -1;
    public FloatRange seatXRange;
    public float seatZ = Float.NaN;
    public float walkZ = Float.NaN;
    /** The season id (Season) the seating is placed for; SeasonalLandscapeScreen gives its forest floor winter. Nothing reads it yet. */
    public String season;

    public Seating(String path, float distance) {
        super(path, distance);
    }

    /**
     * A seating with no clip of its own and no distance yet (the seasonal screen's forest floor,
     * whose caller sets its parallax distance and season).
     */
    public Seating() {
        this(null, Float.NaN);
    }

    /**
     * The seat's person has arrived: the seat is taken and its person placed on it.
     */
    public final void occupySeat(MotionEntry seat) {
        seat.enabled = true;
        applyState(seat);
    }

    /**
     * The seat becomes the selected one, and its person is placed on it: along the seat range by
     * the seat's place among the seats, at the seat depth.
     */
    public final void applyParams(MotionEntry seat) {
        this.selectedIndex = this.seats.indexOf(seat);
        Actor actor = seat.curve;
        FloatRange range = this.seatXRange;
        if (actor == null || range == null) {
            return;
        }
        int count = Math.max(1, this.seats.size());
        float fraction = (this.selectedIndex + 0.5f) / count;
        actor.setWorldX(range.start + (range.end - range.start) * fraction);
        if (!Float.isNaN(this.seatZ)) {
            actor.setWorldZ(this.seatZ);
        }
    }

    /**
     * A taken seat holds its person in place; a free one lets go of it.
     */
    public final void applyState(MotionEntry seat) {
        if (seat.enabled) {
            applyParams(seat);
        } else {
            seat.curve = null;
        }
    }
}
