/*
 * Routes events to a PhoneInspectorPanel, with the reaction chosen by kind. Kind 0 refreshes the
 * panel after a data change. Kind 1 syncs the footer's selected crumb with the swipe position.
 * Kind 2 moves the scrolled container with the swipe offset. Any other kind posts deferred work to
 * the panel's thread controller.
 */
package unnamed;

public final class StageListener implements EventListener2 {
    public final int kind;
    public final PhoneInspectorPanel owner;

    public StageListener(PhoneInspectorPanel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // unnamed.EventListener2
    public final void onEvent(Object obj) {
        int kind = this.kind;
        PhoneInspectorPanel phoneInspectorPanel = this.owner;
        switch (kind) {
            case 0:
                Event event = (Event) obj;
                event.getClass();
                ShowFlags resourceInfo = (ShowFlags) event.data;
                resourceInfo.getClass();
                // A change to all data or a new data source rebuilds and reactivates the panel.
                // Failing that, a weather or day change refreshes parts only, and any other change
                // is ignored.
                if (resourceInfo.all || resourceInfo.dataSource != null) {
                    phoneInspectorPanel.invalidateAll();
                    phoneInspectorPanel.onActivate();
                    return;
                } else {
                    if (resourceInfo.all || resourceInfo.weather || resourceInfo.day) {
                        phoneInspectorPanel.refreshParts();
                        return;
                    }
                    return;
                }
            case 1:
                if (phoneInspectorPanel.footerVisible) {
                    CrumbBar contentView = phoneInspectorPanel.getFooter();
                    int tint = phoneInspectorPanel.swipeController.getSelectedIndex();
                    // Invalidating only on a changed index avoids redrawing the footer on every
                    // motion.
                    if (contentView.selectedIndex != tint) {
                        contentView.selectedIndex = tint;
                        contentView.invalidate();
                    }
                }
                // The motion signal is dispatched whether or not the footer is visible.
                phoneInspectorPanel.motionSignal.dispatch(null);
                return;
            case 2:
                float offsetX = phoneInspectorPanel.swipeController.getScrollX();
                // Flooring keeps the container on whole pixels, for example 12.7 becomes 12 and
                // -3.2 becomes -4.
                phoneInspectorPanel.getScrolledContainer().setX((float) Math.floor(0.0f + offsetX));
                return;
            default:
                DeferredAction4 deferredAction4 = new DeferredAction4(phoneInspectorPanel, 2);
                phoneInspectorPanel.getThreadController().post(deferredAction4);
                return;
        }
    }
}
