package unnamed;

/**
 * A stick whose angle swings back to upright as a damped spring, stepped on each timer tick.
 */
public abstract class VerticalStick {
    public final Signal onChange = new Signal(false);
    public boolean disposed;
    public boolean running;
    public float angle;
    public float previousAngle;
    public float force;
    public float stiffness;
    public float damping;
    public float timeStep;
    public float maxAngle;

    public abstract void onStop();

    public abstract void update();
}
