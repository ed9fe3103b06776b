/*
 * Refreshes a TemperatureLayer as a deferred action. Mode 0 posts a new mode-1 copy of itself
 * through the layer's thread controller, and mode 1 or any other mode calls refresh at once.
 */
package unnamed;

public final class DeferredCall2 implements NoArgAction {

    public final TemperatureLayer target;
    public final int mode;

    public DeferredCall2(TemperatureLayer temperatureOverlay, int mode) {
        this.mode = mode;
        this.target = temperatureOverlay;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 0:
                TemperatureLayer temperatureOverlay = target;
                // Mode 0 does not refresh here; the refresh happens only when the posted mode-1
                // call runs.
                temperatureOverlay.getThreadController().post(new DeferredCall2(temperatureOverlay, 1));

                break;
            case 1:
                temperatureOverlay = target;
                temperatureOverlay.refresh();
                break;
            default:
                temperatureOverlay = target;
                temperatureOverlay.refresh();
        }

        return UnitValue.INSTANCE;
    }
}
