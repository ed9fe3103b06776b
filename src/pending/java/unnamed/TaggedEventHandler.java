/*
 * Reacts to AndroidWindow events according to kind. Kind 0 posts UiActionTask code 16 when a
 * LoadState is loaded or loading, the window is not disposed and no task is pending. Kind 1
 * refreshes the window state, and any other kind syncs the item state controller with the parallax
 * setting.
 */
package unnamed;

public final class TaggedEventHandler implements EventHandler5 {
    public final int kind;
    public final AndroidWindow target;

    public TaggedEventHandler(AndroidWindow androidWindow, int kind) {
        this.kind = kind;
        this.target = androidWindow;
    }

    @Override
    public final void onEvent(Object object) {
        switch (kind) {
            case 0: {
                object = (Event)object;
                ((Event)object).getClass();
                if (this.target.disposed) return;
                object = ((Event)object).data;
                ((LoadState)object).getClass();
                object = (LoadState)object;
                if (!((LoadState)object).loaded) {
                    if (!((LoadState)object).loading) return;
                }
                if (this.target.pendingTask != null) return;
                EngineLocator.current().post(new UiActionTask(this.target, 16));
                return;
            }
            case 1: {
                object = (Event)object;
                ((Event)object).getClass();
                this.target.refreshState();
                return;
            }
        }
        // The settings are null-checked with getClass(); the controller's active state then
        // follows ParallaxSetting.enabled.
        object = this.target.getItemStateController();
        AppSettings.generalGroup.getClass();
        AppSettings.screenSwipeGuide.getClass();
        boolean bl = ParallaxSetting.enabled;
        ((ItemStateController)object).setActive(bl);
    }
}
