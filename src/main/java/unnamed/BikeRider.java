package unnamed;

/**
 * Rides a cyclist (RoadsideSpawner's bike scene) along the street at the speed its BikeController
 * gave it (updateRotation puts it in the rider's speed, units per ms) until it passes targetX, one
 * body width past the end of the street; then the rider exits (disposed, as toDisposeOnExit says).
 */
public final class BikeRider extends ActorScript {
    public final Actor rider;
    public final BikeController bike;
    /** The world x to ride past; NaN ends the ride at once. */
    public float targetX = Float.NaN;

    public BikeRider(Actor rider, BikeController bike) {
        super(rider);
        this.rider = rider;
        this.bike = bike;
    }

    @Override
    public void onStartRequest() {
        if (Float.isNaN(this.targetX)) {
            finish();
        }
    }

    @Override
    public void onTick(long dt) {
        Actor rider = this.rider;
        if (rider.isDisposed()) {
            return;
        }
        float sign = rider.getDirectionSign();
        float x = rider.getWorldX() + Math.abs(rider.speed) * (float) dt * sign;
        rider.setWorldX(x);
        if ((sign > 0.0f && x >= this.targetX) || (sign < 0.0f && x <= this.targetX)) {
            finish();
        }
    }

    @Override
    public void onFinishing() {
        // A cancelled ride leaves the rider where it is.
        if (!this.cancelled && !this.rider.isDisposed()) {
            this.rider.exited();
        }
    }
}
