/*
 * A round HUD button with the report_weather icon that tracks whether the selected location is
 * home and when it may be shown. Attaching to the stage, detaching and resetting each post a
 * WeatherAction with its own code to the main engine thread. Attaching also subscribes
 * onOrientationChange to the stage's resize signal, and detaching removes a delegate built for
 * that same method. updateHomeMode must run on the main thread: it stores homeMode, then posts
 * code 0 to the button's thread controller.
 */
package unnamed;

import yo.lib.mp.model.YoModel;

public final class ReportWeatherButton extends LabeledButton {
    public final OwnerEventListener clickTask;
    public final String buttonName;
    public final HudScreenBase host;
    public boolean homeMode;
    public final OwnerEventListener updateTask;
    public boolean visibleRequested;

    public ReportWeatherButton(HudScreenBase host) {
        super();
        this.host = host;
        setEnabled(true);
        int i = ResourceIds.DEFAULT;
        setIcon(AppContainer.getInstance().getUiAtlas().createSprite("report_weather"));
        setStyleSource(host.getScreen().getSkin());
        this.clickTask = new OwnerEventListener(this, 0);
        this.updateTask = new OwnerEventListener(this, 1);
        this.buttonName = "round-button";
    }

    @Override
    public final void onReset() {
        int i = NumberFormats.ZERO;
        EngineLocator.main().post(new WeatherAction(this, 2));
    }

    @Override
    public final void doStageAdded() {
        super.doStageAdded();
        int i = NumberFormats.ZERO;
        EngineLocator.main().post(new WeatherAction(this, 1));
        requireStage().onResize.add(new DelegatingFunction2(1, this, ReportWeatherButton.class, "onOrientationChange", "onOrientationChange(Ljava/lang/Object;)V", 0, 17));
    }

    @Override
    public final void doStageRemoved() {
        super.doStageRemoved();
        requireStage().onResize.remove(new DelegatingFunction2(1, this, ReportWeatherButton.class, "onOrientationChange", "onOrientationChange(Ljava/lang/Object;)V", 0, 18));
        int i = NumberFormats.ZERO;
        EngineLocator.main().post(new WeatherAction(this, 3));
    }

    public final void updateHomeMode() {
        int i = NumberFormats.ZERO;
        EngineLocator.main().checkThread();
        // Home means the location manager's selected id equals the literal "#home"; a null id
        // counts as not home.
        boolean isHome = Checks.equalsNullSafe(CommonUtils.requireLocationManager(YoModel.INSTANCE).selectedId, "#home");
        int screenType = this.host.host.mode;
        boolean homeMode = false;
        // Screen types 2 and 3 never use the home mode
        if (screenType != 3 && screenType != 2) {
            boolean quirksActive = DeviceQuirks.ACTIVE;
            homeMode = isHome;
        }
        this.homeMode = homeMode;
        getThreadController().post(new WeatherAction(this, 0));
    }

    @Override
    public final String getStyleName() {
        return this.buttonName;
    }

    public final void updateVisibility() {
        // The button shows only when visibility was requested; on a phone layout it must also be
        // portrait, while other layouts ignore orientation. For example, requested on a phone in
        // landscape gives hidden.
        setVisible(this.visibleRequested && (this.host.getScreenLayout() != DeviceType.PHONE || requireStage().isPortrait));
    }
}
