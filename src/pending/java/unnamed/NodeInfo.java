package unnamed;

import java.util.ArrayList;

public final class NodeInfo {
    public final NodeSource source;
    public final int layer;
    public final boolean enabledFlag;
    public int depth;
    public int index;
    public NodeSource primary;
    public NodeSource secondary;
    public NodeSource tertiary;
    public NodeSource quaternary;
    public NodeSource senary;
    public NodeSource septenary;
    public boolean enabled;
    public boolean focused;
    public boolean selected;
    public boolean visible;
    /**
     * The remaining fields keep Java defaults until assigned.
     */
    public float weight = 0.0F;
    public ArrayList children;

    public NodeInfo(NodeSource source, int layer, boolean enabledFlag) {
        this.source = source;
        this.layer = layer;
        this.enabledFlag = enabledFlag;
    }
}
