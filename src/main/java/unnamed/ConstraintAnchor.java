package unnamed;

/**
 * One side of a widget in the constraint solver (left, right, top, bottom by slot): the anchor it
 * is connected to, its margin, and the solver variable of its position.
 */
public class ConstraintAnchor {
    public final ConstraintWidget owner;
    public ConstraintAnchor target;
    public int margin;
    /** The margin used instead when the target's widget has visibility 8 (gone). */
    public int goneMargin = Integer.MIN_VALUE;
    public SolverVariable solverVariable;

    public ConstraintAnchor(ConstraintWidget owner) {
        this.owner = owner;
    }

    /**
     * The margin, or the gone margin where the target's widget has visibility 8 and a gone margin
     * is set; 0 without a target or for a widget with visibility 8.
     */
    public int getMargin() {
        if (this.owner.visibility == 8) {
            return 0;
        }
        ConstraintAnchor target = this.target;
        if (target == null) {
            return 0;
        }
        if (this.goneMargin != Integer.MIN_VALUE && target.owner.visibility == 8) {
            return this.goneMargin;
        }
        return this.margin;
    }
}
