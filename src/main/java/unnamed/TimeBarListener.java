package unnamed;

/**
 * The time bar's signal listeners, by kind: 0 the location changed, 1 the minute timer ticked,
 * 2 the bar's moment changed, 3 a touch on the bar, 4 the stage's scale or colours changed.
 */
public final class TimeBarListener implements EventHandler5 {
    public final TimeBarView view;
    public final int kind;

    public TimeBarListener(TimeBarView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onEvent(Object event) {
        TimeBarView view = this.view;
        switch (this.kind) {
            case 2: {
                TimeState timeState = view.timeState;
                view.isTodayProp.setValue(TimeBarView.delegatedProperties[0], timeState.isToday());
                // Only a live moment moves with the clock, so the minute timer runs only then.
                if (timeState.live) {
                    view.refreshTimer.start();
                } else {
                    view.refreshTimer.stop();
                }
                view.invalidate();
                return;
            }
            case 3:
                onTouch((TouchEvent) event);
                return;
            case 4:
                view.updateColors();
                view.invalidate();
                return;
            default:
                view.invalidate();
        }
    }

    /**
     * Dragging along the bar picks the time under the finger; a time before now goes back to the
     * live moment, as the arrow keys do.
     */
    private void onTouch(TouchEvent e) {
        TimeBarView view = this.view;
        TimeState timeState = view.timeState;
        if (e.isDown()) {
            view.dragStartTime = timeState.getLocalTime();
            view.setDraggedFlag(true);
        }
        if (!view.isDragged()) {
            return;
        }
        if (e.isDown() || e.isMove()) {
            float x = view.globalToLocal(new Vector2(e.positionX, e.positionY)).components[0];
            long time = view.xToTime(view.flipX(x));
            if (time > view.getLocalNow()) {
                timeState.setLocalTime(time);
            } else {
                timeState.resetToNow();
            }
            e.consumed = true;
        } else if (e.isUp()) {
            view.dragEndTime = timeState.getLocalTime();
            view.setDraggedFlag(false);
            e.consumed = true;
        }
    }
}
