/*
 * Runs one of two steps for a dialog controller, picked by step. Step 0 starts the inspector touch
 * hint if the controller is not disposed. It registers the controller's dialog on the hint
 * tracker, marks the hint visible, logs a start event and builds a finger image and a translated
 * label. It then subscribes the hint's handlers to location, folder, timer, resize, dispatcher,
 * indicator and wait screen signals before calling updateVisibility. Any other step asks the
 * controller to finish.
 */
package unnamed;

public final class TutorialAction implements NoArgAction {
    public final int step;
    public final DialogController controller;

    public TutorialAction(DialogController controller, int step) {
        this.step = step;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        int step = this.step;
        Unit result = Unit.INSTANCE;
        DialogController controller = this.controller;
        switch (step) {
            case 0:
                if (!controller.disposed) {
                    TutorialHintController touchController = (TutorialHintController) controller.host.host.inspectorTouchTutorial.getValue();
                    touchController.tracker.addListener((ActionTask3) controller.dialogRef);
                    YoWindowApp app = touchController.tutorialRunner;
                    // A second start is reported, but setup still runs again.
                    if (touchController.visible) {
                        DebugLog.report("TutorialInspectorTouchController.start() for the second time");
                    }
                    touchController.visible = true;
                    RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
                    // The start event is sent only when an analytics instance has been installed.
                    if (analytics != null) {
                        analytics.logEvent2("tut_inspector_touch_start", null);
                    }
                    LandscapeViewScreen screen = app.getGlView().getScreen();
                    touchController.indicator = screen.getInspectorFolderController().temperatureIndicator;
                    ((LandscapeInfoHolder) app.getGlView().locationSource.landscapeInfo).onChange.addListener(touchController.stepFinished);
                    InspectorFolder folder = screen.getInspectorFolderController().folder;
                    touchController.inspectorFolder = folder;
                    if (folder == null) {
                        // Each Intrinsics check throws UninitializedPropertyAccessException naming
                        // the field when it is still null.
                        Intrinsics.throwUninitializedPropertyAccessException("inspectorFolder");
                        throw null;
                    }
                    folder.hoverSignal.addListener(touchController.folderStateChanged);
                    (touchController.timer = new RsTimer(16L, 0)).tickSignal.addListener(touchController.showInspector);
                    // A new timer is made on each start, and its tick drives showInspector; it is
                    // started right after the null check.
                    RsTimer timer = touchController.timer;
                    if (timer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("timer");
                        throw null;
                    }
                    timer.start();
                    HudScreenBase glView = app.getGlView();
                    LandscapeViewScreen hudScreen = glView.getScreen();
                    Stage stage = glView.getLandscapeRenderer();
                    ScaleProvider metrics = stage.getMetrics();
                    float scale = metrics.getScale();
                    // Hint scale is 0.35, or 0.525 on large screens (1.5 × 0.35). The finger uses
                    // it times the stage metric scale, so a metric scale of 2 gives 0.7 or 1.05.
                    touchController.scale = (DeviceQuirks.isLargeScreen ? 1.5F : 1.0F) * 0.35F;
                    TickerDialogHost dialogHost = ((AndroidWindow) app).tickerHost;
                    if (dialogHost != null) {
                        (touchController.fingerImage = dialogHost.requireDrawable("finger")).setPivotX(72.0F);
                        ScalableDisplayObject finger = touchController.fingerImage;
                        if (finger == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("fingerImage");
                            throw null;
                        }
                        // The finger pivots at (72, 0), which is the point its scale is applied
                        // around.
                        finger.setPivotY(0.0F);
                        ScalableDisplayObject fingerForScaleX = touchController.fingerImage;
                        if (fingerForScaleX == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("fingerImage");
                            throw null;
                        }
                        fingerForScaleX.setScaleX(touchController.scale * scale);
                        ScalableDisplayObject fingerForScaleY = touchController.fingerImage;
                        if (fingerForScaleY == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("fingerImage");
                            throw null;
                        }
                        fingerForScaleY.setScaleY(touchController.scale * scale);
                        DisplayObject fingerChild = touchController.fingerImage;
                        if (fingerChild == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("fingerImage");
                            throw null;
                        }
                        // The finger goes on the landscape stage, while the label goes on the HUD
                        // screen.
                        stage.addChild(fingerChild);
                        LabeledButton label = new LabeledButton();
                        label.setAlphaStyle("alpha");
                        label.setColorStyle("color");
                        label.setInteractive(false);
                        // The label takes its font from the landscape's medium style and its alpha
                        // and color from the named style keys.
                        label.fontStyle = metrics.getLandscape().getMediumFontStyle();
                        label.setStyleSource(hudScreen.getHudReadConflict());
                        touchController.descriptionLabel = label;
                        hudScreen.addChild(label);
                        String text = Localizer.translate("Tap the temperature to reveal weather information");
                        LabeledButton descriptionLabel = touchController.descriptionLabel;
                        if (descriptionLabel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("descriptionLabel");
                            throw null;
                        }
                        descriptionLabel.setText(text);
                        // Resize events reach the handler registered here, and positionHint sets
                        // the first placement now.
                        stage.resizeSignal.addListener(touchController.hideChangeLocation);
                        touchController.positionHint();
                        hudScreen.getDispatcher().addListener(touchController.stepStarted);
                        TemperatureIndicator indicator = touchController.indicator;
                        if (indicator == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("indicator");
                            throw null;
                        }
                        indicator.sizeSignal.addListener(touchController.targetLevelChanged);
                        TemperatureIndicator indicatorView = touchController.indicator;
                        if (indicatorView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("indicator");
                            throw null;
                        }
                        indicatorView.colorState.addListener(touchController.targetRotated);
                        glView.getWaitScreenController().view.getOnVisibleChange().addListener(touchController.showChangeLocation);
                        // updateVisibility runs last, once every signal is connected.
                        touchController.updateVisibility();
                    } else {
                        // Without a ticker dialog host, no finger or label is built and
                        // throwIllegalState is called.
                        Preconditions2.throwIllegalState("Required value was null.");
                        result = null;
                    }
                }
                return result;
            default:
                // Finish is requested only when none was requested before and the controller is
                // not disposed.
                if (!controller.finishRequested && !controller.disposed) {
                    controller.requestFinish();
                }

                return result;
        }
    }
}
