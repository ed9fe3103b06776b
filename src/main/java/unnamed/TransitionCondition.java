package unnamed;

/**
 * A way an animal may leave its place toward a target: kind is the way out (1 left, 2 right, 3
 * up, 4 down), fromDirection the direction the animal must be facing for it (0 any).
 */
public final class TransitionCondition {
    public final int kind;
    public final int fromDirection;

    public TransitionCondition(int kind, int fromDirection) {
        this.kind = kind;
        this.fromDirection = fromDirection;
    }

    @Override
    public String toString() {
        return "TransitionCondition(kind=" + this.kind + ", fromDirection=" + this.fromDirection + ")";
    }
}
