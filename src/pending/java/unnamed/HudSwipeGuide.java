package unnamed;

/**
 * Guide that runs the HUD swipe tutorial: the tutorial is started on the GL thread with the
 * requested mode, and the guide finishes when the tutorial controller reports its end.
 */
public final class HudSwipeGuide extends LaunchTimerTask {
    public int mode;
    public boolean testMode;
    public TutorialStartRequest request;

    public HudSwipeGuide(GuideController guideController) {
        super(guideController);
    }

    @Override
    public final void launch() {
        GuideController guideController = this.host;
        TutorialStartRequest request = new TutorialStartRequest();
        request.mode = this.mode;
        request.stateListener = new EventHandler5() {
            @Override
            public void onEvent(Object event) {
                EngineLocator.main().post(new NoArgAction() {
                    @Override
                    public Object invoke() {
                        if (HudSwipeGuide.this.started) {
                            HudSwipeGuide.this.finishGuide();
                        }
                        return UnitValue.INSTANCE;
                    }
                });
            }
        };
        this.request = request;
        ((DelayedCallbackQueue) guideController.host.getGlThreadController()).post(new DispatchingTask(21, request, guideController.host));
    }
}
