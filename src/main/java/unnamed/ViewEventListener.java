package unnamed;

public final class ViewEventListener implements EventListener2 {
    public final int eventType;
    public final TimeAxisLayer target;

    public ViewEventListener(TimeAxisLayer timeAxisView, int i) {
        this.eventType = i;
        this.target = timeAxisView;
    }

    @Override
    public final void onEvent(Object obj) {
        switch (this.eventType) {
            case 0:
                this.target.invalidate();
                break;
            case 1:
                // The time bar's moment changed (its onChange sends the moment itself): the axis is laid out again.
                this.target.invalidate();
                break;
            case 2:
                this.target.initialized3 = true;
                this.target.invalidate();
                break;
            default:
                this.target.updateFocusColor();
                break;
        }
    }
}
