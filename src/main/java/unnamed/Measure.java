package unnamed;

/**
 * The arguments and results of one widget measure (BitmapBackupManager kind 7): the behaviors and
 * dimensions going in, the measured size, baseline and solver flag coming out.
 */
public final class Measure {
    public int horizontalBehavior;
    public int verticalBehavior;
    public int horizontalDimension;
    public int verticalDimension;
    public int measuredWidth;
    public int measuredHeight;
    public int measuredBaseline;
    public boolean measuredHasBaseline;
    public boolean measuredNeedsSolverPass;
    public int measureStrategy;
}
