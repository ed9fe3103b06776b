/*
 * On class load, sets maxHeight to 0 and applies a large-display workaround when the display size
 * is 3840 or more.
 */
package unnamed;

public abstract class DisplayConfig {
    public static final int maxHeight;
    

    static {
        maxHeight = 0;
        if (DeviceQuirks.getDisplaySize() >= 3840) {
            DeviceQuirks.applyLargeDisplayWorkaround();
        }

    }
}
