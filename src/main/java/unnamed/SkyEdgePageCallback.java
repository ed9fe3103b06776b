/*
 * Routes one callback value to a sky edge page handler chosen by mode: 0 for an erase-sky press, 1
 * for a finished photo update and any other value for a horizon button click. The value is cast to
 * the type that handler takes.
 */
package unnamed;

import yo.lib.mp.window.edit.SkyEdgePage;

public final class SkyEdgePageCallback implements ScopeInitializer {
    public final int mode;
    public final SkyEdgePage page;

    public SkyEdgePageCallback(SkyEdgePage page, int mode) {
        this.mode = mode;
        this.page = page;
    }

    @Override
    public final Object invoke(Object value) {
        int mode = this.mode;
        SkyEdgePage page = this.page;
        switch (mode) {
            case 0:
                return SkyEdgePage.onEraseSkyPress(page, (LabeledButton) value);
            case 1:
                return SkyEdgePage.onPhotoUpdateFinished(page, (PendingResponse) value);
            default:
                return SkyEdgePage.onHorizonButtonClick(page, (LabeledButton) value);
        }
    }
}
