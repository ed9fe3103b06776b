package unnamed;

public final class EventDispatchHandler implements EventHandler5 {
    public final int mode;
    public final LandscapeShotController host;
    public final LambdaDispatcher2 target;

    public EventDispatchHandler(LandscapeShotController host, LambdaDispatcher2 target, int mode) {
        this.mode = mode;
        this.host = host;
        this.target = target;
    }
    @Override
    public void onEvent(Object event) {
        int mode = this.mode;
        LandscapeShotController host = this.host;
        LambdaDispatcher2 target = this.target;
        // Mode 0 dispatches straight away. Any other mode, while the GL view's wait screen is
        // running, runs itself again as mode 0 once the wait screen finishes, and otherwise
        // dispatches in place.
        switch (mode) {
            case 0:
                host.applyLandscape(target);
                break;
            default:
                PendingResponse response = (PendingResponse) event;
                GlView root = host.context.getGlView();
                TargetInfo target2 = root.getWaitScreenController();
                if (target2.running) {
                    EventDispatchHandler handler = new EventDispatchHandler(host, target, 0);
                    target2.onFinishSignal.once(handler);
                } else {
                    host.applyLandscape(target);
                }
                break;
        }
    }
}
