/*
 * Handles events for a header location button. Mode 0 reads a remote-config boolean and, unless
 * the button is disposed, posts a state update to the button's thread controller. Any other mode
 * only reapplies the button's colours.
 */
package unnamed;

import yo.lib.mp.model.YoModel;

public final class ModelEventHandler2 implements EventListener2 {
    public final int mode;
    public final HeaderLocationButton owner;

    public ModelEventHandler2(HeaderLocationButton headerLocationButton, int i) {
        this.mode = i;
        this.owner = headerLocationButton;
    }

    @Override
    public final void onEvent(Object obj) {
        int i = this.mode;
        HeaderLocationButton headerLocationButton = this.owner;
        switch (i) {
            case 0:
                ((Event) obj).getClass();
                if (!headerLocationButton.isDisposed()) {
                    boolean z = YoModel.INSTANCE.getRemoteConfig().getBoolean("show_region_in_header");
                    headerLocationButton.threadController.post(new StateUpdateAction2(headerLocationButton, z, 5));
                    break;
                }
                break;
            default:
                headerLocationButton.applyColors();
                break;
        }
    }
}
