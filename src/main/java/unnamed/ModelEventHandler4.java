/*
 * Keeps a date state in step, in both directions, between a native banner controller's view and
 * the host screen's location. Mode 0 copies the location's date state into the view while the
 * updating flag is raised. The other mode invalidates the landscape and copies the view's date
 * back to the location. It skips this while updating is set, so the copy made by mode 0 does not
 * echo straight back.
 */
package unnamed;

public final class ModelEventHandler4 implements EventHandler5 {
    public final int mode;
    public final NativeBannerController presenter;

    public ModelEventHandler4(NativeBannerController nativeBannerController, int n) {
        mode = n;
        presenter = nativeBannerController;
    }

    @Override
    public final void onEvent(Object t2) {
        NativeBannerController presenter = this.presenter;
        switch (mode) {
            case 0: {
                presenter.updating = true;
                TimeState location = ((HudScreenBase) presenter.host).locationSource.value.dateState;
                presenter.getView().dateState.assign(location);
                presenter.updating = false;
                return;
            }
            default: {
                boolean updating = presenter.updating;
                HudScreenBase hudScreenBase = (HudScreenBase) presenter.host;
                if (!updating) {
                    hudScreenBase.getScreen().owner.getLandscapeNest().landscape.invalidate();
                    hudScreenBase.locationSource.value.dateState.assign(presenter.getView().dateState);
                }
                return;
            }
        }
    }
}
