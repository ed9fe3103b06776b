package unnamed;

/** Told when a man has picked a seat. */
public interface SeatListener {
    void onSeatSelected(MotionEntry seat, Actor man);
}
