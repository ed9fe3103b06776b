package unnamed;

/**
 * A rectangle in view pixels; TextFitter also returns the text size it fitted, with top and
 * bottom the text's offsets inside the view.
 */
public final class DirtyRect {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public float textSize;

    public DirtyRect(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * The form with defaults: every side starts at 0 (the mask says which arguments were left out).
     */
    public DirtyRect(int defaults) {
        this(0, 0, 0, 0);
    }
}
