package unnamed;

/**
 * The widget that holds the others in the constraint solver, with the chains found in it per
 * direction (their heads in the arrays, their counts in the sizes).
 */
public class LandscapeLayout extends ConstraintWidget {
    public int horizontalChainsSize;
    public NodeInfo[] horizontalChainsArray = new NodeInfo[4];
    public int verticalChainsSize;
    public NodeInfo[] verticalChainsArray = new NodeInfo[4];
}
