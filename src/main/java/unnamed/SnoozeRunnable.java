/*
 * Runnable bound to an AlarmClockController, with callId choosing the work. Id 1 shows the alarm
 * prompt, and every other id resets the screen timeout. Showing the prompt builds the Snooze and
 * Dismiss button column once per AlarmButtonsController, guarded by isInitialized. On every show
 * it then adds the controller's helper to the alarm signal, attaches stage listeners for both
 * button controllers, fades the container in, adds the HUD and dims the host stage.
 */
package unnamed;

public final class SnoozeRunnable implements Task2 {
    public final int callId;
    public final AlarmClockController owner;

    public SnoozeRunnable(AlarmClockController alarmClockController, int i) {
        this.callId = i;
        this.owner = alarmClockController;
    }

    @Override
    public final void run() {
        int i = this.callId;
        AlarmClockController alarmClockController = this.owner;
        switch (i) {
            case 0:
                alarmClockController.resetScreenTimeout();
                return;
            case 1:
                // host must be a MainFragment. A disposed fragment ends the run before any UI is
                // touched.
                MainFragment mainFragment = (MainFragment) alarmClockController.host;
                if (mainFragment.isDisposed) {
                    return;
                }
                AlarmButtonsController alarmClockButtons = mainFragment.getWindowController().getGlView().getScreen().getAlarmPromptController();
                alarmClockButtons.alarmSignal.add(alarmClockController.helper);
                LandscapeViewScreen hostStage = alarmClockButtons.screen;
                // Buttons and controllers are built only on the first show, and later shows reuse
                // what this block stored.
                if (!alarmClockButtons.isInitialized) {
                    alarmClockButtons.isInitialized = true;
                    float density = hostStage.requireStage().getMetrics().getDensity();
                    ColumnLayout hudLayout = new ColumnLayout();
                    hudLayout.setJustification(2);
                    // Spacing scales with density: 64 per density unit on tablets and 16
                    // otherwise. At density 2 this gives 128 or 32.
                    hudLayout.setItemSpacing(DeviceQuirks.isTablet ? 64.0f * density : 16.0f * density);
                    LayoutContainer layoutContainer = new LayoutContainer(hudLayout);
                    alarmClockButtons.container = layoutContainer;
                    // The container starts transparent and is faded to full opacity at the end of
                    // the run.
                    layoutContainer.setAlpha(0.0f);
                    // The icon-to-label gap is 8 per density unit, for example 16 at density 2.
                    float gap = 8.0f * density;
                    int defaultIcon = ResourceIds.defaultId;
                    TickerDialogHost iconSet = AppContainer.getInstance().getUiAtlas();
                    LabeledButton makeButton = AlarmButtonsController.makeButton();
                    makeButton.setGap(gap);
                    makeButton.setIconAlign(0);
                    makeButton.setIcon(new ScalableDisplayObject(iconSet.getTexture("ic_snooze"), false));
                    TextField label = makeButton.ensureLabel();
                    label.setText(LocaleManager.translate("Snooze"));
                    DisplayObject displayObject = makeButton.getDefaultSkin();
                    ((HighlightableItem) displayObject).defaultColorOverride = 3372503;
                    // The controller keeps the stage and the button. Its listeners are attached
                    // below, outside this block, so they are added on every show.
                    alarmClockButtons.snoozeController = new StageViewController(hostStage.requireStage(), makeButton);
                    makeButton.pressSignal.add(alarmClockButtons.onSnoozePress);
                    layoutContainer.addChild(new ChildFitter(makeButton));
                    LabeledButton makeButton2 = AlarmButtonsController.makeButton();
                    // Dismiss is marked secondary. Apart from that it is set up like Snooze, with
                    // its own icon, label, color and press handler.
                    makeButton2.markAsSecondary();
                    makeButton2.setGap(gap);
                    makeButton2.setIconAlign(0);
                    makeButton2.setIcon(new ScalableDisplayObject(iconSet.getTexture("ic_alarm_off"), false));
                    TextField label2 = makeButton2.ensureLabel();
                    label2.setText(LocaleManager.translate("Dismiss"));
                    DisplayObject displayObject2 = makeButton2.getDefaultSkin();
                    ((HighlightableItem) displayObject2).defaultColorOverride = 4237870;
                    alarmClockButtons.dismissController = new PivotCentering(hostStage.requireStage(), makeButton2);
                    makeButton2.pressSignal.add(alarmClockButtons.onDismissPress);
                    layoutContainer.addChild(new ChildFitter(makeButton2));
                    alarmClockButtons.getFadeAnimator();
                }
                StageViewController stageViewController = alarmClockButtons.snoozeController;
                // Both controllers are assigned only inside the setup block. A null here is
                // reported through throwUninitialized.
                if (stageViewController == null) {
                    AppUtilsKt.throwUninitialized("snoozeButtonController");
                    throw null;
                }
                SignalDispatcher onAddedToStage = stageViewController.view.getOnAddedToStage();
                // The controller's onAddedToStage is subscribed to the button's added-to-stage
                // signal, and its addedListener is subscribed to the stage's handle signal.
                onAddedToStage.addListener(new MethodCallback(0, stageViewController, StageViewController.class, "onAddedToStage", "onAddedToStage()V", 0, 23));
                stageViewController.stage.handle.add(stageViewController.addedListener);
                PivotCentering pivotCentering = alarmClockButtons.dismissController;
                if (pivotCentering == null) {
                    AppUtilsKt.throwUninitialized("dismissButtonController");
                    throw null;
                }
                SignalDispatcher onAddedToStage2 = pivotCentering.displayObject.getOnAddedToStage();
                onAddedToStage2.addListener(new ReferenceDispatcher(0, pivotCentering, PivotCentering.class, "onAddedToStage", "onAddedToStage()V", 0, 15));
                // Dismiss listens for stage size changes instead of the handle signal.
                pivotCentering.stage.onSizeChange.add(pivotCentering.addedListener);
                alarmClockButtons.isShown = true;
                // The container fades from the alpha 0 set at creation to 1.
                alarmClockButtons.getFadeAnimator().animateAlpha(1.0f);
                hostStage.addHudAt(1, true);
                DisplayObject dimOverlay = hostStage.dimOverlay;
                // The dim overlay is set to half alpha with color 0 before the stage is
                // invalidated.
                dimOverlay.setAlpha(0.5f);
                dimOverlay.setColor(0);
                hostStage.invalidate();
                hostStage.invalidate();
                return;
            default:
                // Same as case 0, so any id other than 1 resets the screen timeout.
                alarmClockController.resetScreenTimeout();
                return;
        }
    }
}
