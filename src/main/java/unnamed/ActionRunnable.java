package unnamed;

public final class ActionRunnable implements NoArgAction {
    public final int caseIndex;
    public final LiveButtonController controller;
    public final Object target;

    public ActionRunnable(LiveButtonController controller, int caseIndex) {
        this.caseIndex = caseIndex;
        this.controller = controller;
        this.target = controller;
    }

    /**
     * Case 23: the tablet screen's follow-up to its analytics task (DispatchListener kind 3),
     * posted to the screen's thread: it subscribes the tablet helper to option changes, as the
     * screen's ModelTask does after the same task.
     */
    public ActionRunnable(AppTabletScreenController target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.controller = null;
        this.target = target;
    }

    public ActionRunnable(SceneItem target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.controller = null;
        this.target = target;
    }

    /**
     * Case 19: the duck's flip (ActorAction, kind 1) continues once its rotation has played; the
     * DuckRotationAction that the rotation's complete signal runs posts this to the landscape's
     * thread, where it starts the task (as ActorAction does at once when no rotation is needed).
     */
    public ActionRunnable(ActorAction target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.controller = null;
        this.target = target;
    }

    /**
     * A pending permission request (SkyEraserBaseFragment.requestStoragePermission): it holds the
     * dialog in listener until onRequestPermissionsResult hands it the answer. It is never run.
     */
    public Object listener;
    /** The flag the request is made with. */
    public boolean flag;

    public ActionRunnable(int caseIndex, boolean flag) {
        this.caseIndex = caseIndex;
        this.controller = null;
        this.target = null;
        this.flag = flag;
    }

    /**
     * The temperature sample of the forecast widget's small day cells
     * (ForecastWidgetController.locationProvider), for the app whose resources measure it; it is
     * never run.
     */
    public ActionRunnable(yo.host.YoWindowApplication app) {
        this.caseIndex = -1;
        this.controller = null;
        this.target = app;
    }

    /**
     * The two-digit text that a day cell's temperature width is measured with; the widget adds the
     * sign or the degree sign to it, as its large cells measure "+00".
     */
    public final String getText() {
        return "00";
    }

    @Override
    public final Object invoke() {
        // 0 and 2 attach and detach the locale listener; 1 posts case 3 to the owner's thread so
        // the badge update runs there.
        switch (this.caseIndex) {
            case 19:
                ((ActorAction) this.target).start2();
                return UnitValue.INSTANCE;
            case 23: {
                AppTabletScreenController screen = (AppTabletScreenController) this.target;
                if (!screen.isDisposed()) {
                    yo.lib.mp.model.YoModel.INSTANCE.getOptions().onChange.add(screen.tabletHelper);
                }
                return UnitValue.INSTANCE;
            }
            case 0:
                LocaleManager.sync.addListener(this.controller.stageListener);
                return UnitValue.INSTANCE;
            case 1:
                this.controller.owner.getThreadController().post(new ActionRunnable(this.controller, 3));
                return UnitValue.INSTANCE;
            case 2:
                LocaleManager.sync.removeListener(this.controller.stageListener);
                return UnitValue.INSTANCE;
            default: {
                LabeledButton badge = this.controller.button;
                // Text is re-translated on each run so a locale change shows up; layout is
                // invalidated because label width may change, then x is recomputed.
                badge.ensureLabel().setText(LocaleManager.translate("LIVE"));
                badge.invalidateState();
                badge.invalidateLayout();
                badge.setSelected(false);
                this.controller.container.setX(this.controller.computeX());
                return UnitValue.INSTANCE;
            }
        }
    }
}
