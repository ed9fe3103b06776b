package unnamed;

/**
 * The side panel beside a landscape presenter, whose widths the phone and tablet layouts set on
 * each layout pass: the side width (setSideWidth, setPanelWidth), the panel's whole width in
 * pixels and its least width (minWidth, setMinSize).
 */
public final class SidePanel {
    public float sideWidth;
    public int panelWidth;
    public int minWidth;

    public final void setSideWidth(float width) {
        this.sideWidth = width;
    }

    public final void setPanelWidth(float width) {
        setSideWidth(width);
    }

    public final void setMinSize(float size) {
        this.minWidth = (int) size;
    }
}
