/*
 * Capability check whose default methods report not available and no color support.
 */
package unnamed;

public abstract class CapabilityProbe {

    public boolean isAvailable() {
        return false;
    }

    public boolean supportsColors(int[] colors) {
        return false;
    }
}
