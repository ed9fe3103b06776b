/*
 * Routes stage events to a WeatherInspector, with eventType choosing the reaction: data changes,
 * swipe selection, horizontal scrolling, or cancelling a posted action.
 */
package unnamed;

public final class StageEventListener implements EventListener2 {
    public final int eventType;
    public final WeatherInspector owner;

    public StageEventListener(WeatherInspector owner, int eventType) {
        this.eventType = eventType;
        this.owner = owner;
    }

    @Override
    public final void onEvent(Object e) {
        int n = this.eventType;
        int index;
        CrumbBar crumbBar;
        switch (n) {
            case 0:
                Event event = (Event) e;
                ShowFlags info = (ShowFlags) event.data;
                // A partial change (neither all nor a dataSource) refreshes only when weather or
                // day is flagged; anything broader invalidates and reports a state change.
                if (!info.all && info.dataSource == null) {
                    if (info.all || info.weather || info.day) {
                        owner.refresh();
                    }
                } else {
                    owner.invalidate();
                    owner.onStateChanged();
                }
                return;
            case 1:
                if (owner.footerVisible) {
                    crumbBar = owner.getFooter();
                    index = owner.swipeController.getSelectedIndex();
                    // The crumb bar is redrawn only when the swipe index actually moved.
                    if (crumbBar.selectedIndex != index) {
                        crumbBar.selectedIndex = index;
                        crumbBar.invalidate();
                    }
                }

                owner.motionSignal.dispatch(null);
                return;
            case 2:
                float value = this.owner.swipeController.getScrollX();
                // Flooring keeps the container on whole pixels: a scroll of 12.7 places it at 12.
                owner.getScrolledContainer().setX((float) Math.floor(value));
                return;
            default:
                owner.getThreadController().cancelPost(new InspectorAction(owner, 2));
        }
    }
}
