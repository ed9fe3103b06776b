/*
 * Holds a selected index, a mode, a percent value and two flags. The percent setter accepts only 0
 * to 100, or -1.
 */
package unnamed;

public class PercentState {
    public int selectedIndex;
    public int mode;
    // Range [0, 100], or -1
    public float percent;
    public boolean locked;
    public boolean enabled;

    /**
     * The fields start as no selection (-1), mode 0, 50 percent and unlocked, and enabled stays
     * false. These defaults bypass setPercent.
     */
    public PercentState() {
        selectedIndex = -1;
        mode = 0;
        percent = 50;
        locked = false;
    }

    public final void setPercent(float percent) {
        // For example, 100.5 and -0.5 are rejected, while -1 passes even though it is outside the
        // range.
        if ((percent < 0 || percent > 100) && percent != -1) {
            Checks.throwIllegalArgument();
            return;
        }
        this.percent = percent;
    }
}
