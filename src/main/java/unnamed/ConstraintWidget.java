package unnamed;

/**
 * A widget as the constraint solver's chains see it: its four anchors (slots 0 and 1 horizontal,
 * 2 and 3 vertical), its size, visibility, dimension behaviours (3 is match constraints) and the
 * chain links and chain options per orientation (0 horizontal, 1 vertical).
 */
public class ConstraintWidget {
    public final ConstraintAnchor[] anchorArray = {new ConstraintAnchor(this), new ConstraintAnchor(this), new ConstraintAnchor(this), new ConstraintAnchor(this)};
    public final ConstraintWidget[] nextChainWidget = new ConstraintWidget[2];
    public final ConstraintWidget[] nextMatchConstraintsWidget = new ConstraintWidget[2];
    public int visibility;
    public int width;
    public int height;
    public final int[] dimensionBehaviors = new int[2];
    public final int[] matchConstraintDefault = new int[2];
    /** The chain weight per orientation; below 0 where none is set. */
    public final float[] horizontalAncestorDistance = {-1.0f, -1.0f};
    public final boolean[] fixedPosition = new boolean[2];
    public int wrapMode;
    public int minWidth;
    public int matchConstraintsType;
    public int heightMode;
    public int widthMode;
    public int totalHorizontalBias;
    public int horizontalChainStyle;
    public int verticalChainStyle;
    public float horizontalBiasPercent = 0.5f;
    public float verticalBiasPercent = 0.5f;
    /** Width over height, or 0 where none is set. */
    public float dimensionRatio;
    public boolean hasBaseline;
    public int baselineDistance;

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setBaselineDistance(int baselineDistance) {
        this.baselineDistance = baselineDistance;
    }

    /**
     * The widget's length in the orientation: its width for 0, its height for any other value.
     */
    public int prepareForChain(int orientation) {
        return orientation == 0 ? this.width : this.height;
    }
}
