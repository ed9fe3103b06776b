package unnamed;

/**
 * Distances between actors (VehicleActor: the gap to the vehicle it follows, checked against its
 * brake distance and braking path): the straight-line distance between their screen positions.
 */
public final class Vectors {
    private Vectors() {
    }

    public static float distance(PhysicsBodyActor a, PhysicsBodyActor b) {
        float dx = a.getScreenX() - b.getScreenX();
        float dy = a.getScreenY() - b.getScreenY();
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
