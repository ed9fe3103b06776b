package unnamed;

import java.util.ArrayList;

public final class NodeInfo {
    public final ConstraintWidget source;
    public final int layer;
    public final boolean enabledFlag;
    public int depth;
    public int index;
    public ConstraintWidget primary;
    public ConstraintWidget secondary;
    public ConstraintWidget tertiary;
    public ConstraintWidget quaternary;
    public ConstraintWidget senary;
    public ConstraintWidget septenary;
    public boolean enabled;
    public boolean focused;
    public boolean selected;
    public boolean visible;
    /** Set once the chain's first walk is recorded; later walks reuse it. */
    public boolean dirty;
    /** True where the chain holds both weighted and unweighted match widgets. */
    public boolean tertiaryFlag;
    /**
     * The remaining fields keep Java defaults until assigned.
     */
    public float weight = 0.0F;
    public ArrayList children;

    public NodeInfo(ConstraintWidget source, int layer, boolean enabledFlag) {
        this.source = source;
        this.layer = layer;
        this.enabledFlag = enabledFlag;
    }
}
