/*
 * Dispatches on a fixed integer id to one of several tutorial-hint reactions, so the controller
 * can register a separate instance of this one class on each signal it watches. Ids 0, 2 and 6
 * re-evaluate visibility, ids 3 to 5 reposition the hint, id 1 tears the tutorial down, and any
 * other id animates the inspector folder on each timer tick. All branches read and change state
 * held on the shared TutorialHintController. The teardown removes listeners that are the
 * controller's own TutorialStepListener fields, so removal matches only if those same instances
 * were added earlier.
 */
package unnamed;

public final class TutorialStepListener implements EventHandler5 {
    /**
     * Chooses the branch in onEvent and is fixed for the life of the instance.
     */
    public final int stepId;
    /**
     * Controller whose fields and methods every branch uses; several listeners with different ids
     * can share one controller.
     */
    public final TutorialHintController tutorial;

    public TutorialStepListener(TutorialHintController tutorial, int stepId) {
        this.stepId = stepId;
        this.tutorial = tutorial;
    }

    @Override
    public final void onEvent(Object o) {
        int stepId = this.stepId;
        TutorialHintController tutorial = this.tutorial;
        // Ids 0 to 6 each map to a fixed hook; any other id is treated as the timer tick and
        // expects a RsTimer payload.
        switch (stepId) {
            case 0:
                tutorial.updateVisibility();
                return;
            case 1: {
                // Logging is skipped when no analytics instance is set, but the rest of the
                // teardown still runs.
                RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
                if (analytics != null) {
                    analytics.logEvent2("tut_inspector_touch_done", null);
                }
                // Records that the inspector tutorial is done (ValueFactory case 13).
                EngineLocator.main().post(new ValueFactory(13));
                YoWindowApp windowApp = tutorial.tutorialRunner;
                RsTimer timer = tutorial.timer;
                // A missing timer aborts the teardown before any listener is removed; if
                // throwUninitialized ever returned, throw null would still end the method with a
                // NullPointerException.
                if (timer == null) {
                    AppUtilsKt.throwUninitialized("timer");
                    throw null;
                }
                // Stopping the timer first halts the default-branch pulse before the folder's
                // alpha is pinned to 1.0 below.
                timer.stop();
                RsTimer tickTimer = tutorial.timer;
                if (tickTimer == null) {
                    AppUtilsKt.throwUninitialized("timer");
                    throw null;
                }
                Signal<RsTimer> tickSignal = tickTimer.tickSignal;
                TutorialStepListener timerListener = tutorial.showInspector;
                // getClass() here works as a null check, throwing NullPointerException before
                // removeListener is reached; the same pattern repeats for each signal below.
                tickSignal.getClass();
                // showInspector is the listener that drives the alpha pulse through the tick
                // signal.
                tickSignal.removeListener(timerListener);
                DisplayObject folderObject = tutorial.inspectorFolder;
                if (folderObject == null) {
                    AppUtilsKt.throwUninitialized("inspectorFolder");
                    throw null;
                }
                // Restores full opacity, since the pulse may have left the folder at any alpha
                // between 0.2 and 1.0.
                folderObject.setAlpha(1.0f);
                // Only the moment's signal is needed from here, to detach stepFinished below.
                TimeState location = windowApp.getGlView().locationSource.model.moment;
                InspectorFolder inspectorFolder = tutorial.inspectorFolder;
                if (inspectorFolder == null) {
                    AppUtilsKt.throwUninitialized("inspectorFolder");
                    throw null;
                }
                SignalDispatcher hoverSignal = inspectorFolder.hoverSignal;
                TutorialStepListener folderListener = tutorial.folderStateChanged;
                hoverSignal.getClass();
                hoverSignal.removeListener(folderListener);
                SignalDispatcher locationSignal = location.signal;
                TutorialStepListener momentListener = tutorial.stepFinished;
                locationSignal.getClass();
                locationSignal.removeListener(momentListener);
                HudScreenBase glView = windowApp.getGlView();
                ValidatingBox screen = glView.getScreen();
                Stage stage = glView.getLandscapeRenderer();
                SignalDispatcher pressSignal = screen.getDispatcher();
                TutorialStepListener pressListener = tutorial.stepStarted;
                pressSignal.getClass();
                pressSignal.removeListener(pressListener);
                SizedControl sizedControl = tutorial.indicator;
                if (sizedControl == null) {
                    AppUtilsKt.throwUninitialized("indicator");
                    throw null;
                }
                SignalDispatcher sizeSignal = sizedControl.sizeSignal;
                TutorialStepListener indicatorListener = tutorial.targetLevelChanged;
                sizeSignal.getClass();
                sizeSignal.removeListener(indicatorListener);
                TemperatureIndicator indicator = tutorial.indicator;
                if (indicator == null) {
                    AppUtilsKt.throwUninitialized("indicator");
                    throw null;
                }
                SignalDispatcher colorSignal = indicator.colorState;
                TutorialStepListener colorListener = tutorial.targetRotated;
                colorSignal.getClass();
                colorSignal.removeListener(colorListener);
                SignalDispatcher stageSignal = stage.resizeSignal;
                TutorialStepListener screenListener = tutorial.hideChangeLocation;
                stageSignal.getClass();
                stageSignal.removeListener(screenListener);
                // Detaches the listener that reacts to the wait screen's visibility changes.
                SignalDispatcher waitStateSignal = glView.getWaitScreenController().view.getOnVisibleChange();
                TutorialStepListener streetListener = tutorial.showChangeLocation;
                waitStateSignal.getClass();
                waitStateSignal.removeListener(streetListener);
                DisplayObject fingerImage = tutorial.fingerImage;
                if (fingerImage == null) {
                    AppUtilsKt.throwUninitialized("fingerImage");
                    throw null;
                }
                // The finger image is removed from the stage only when it currently has a parent,
                // so teardown also works when it was never added.
                if (fingerImage.parent != null) {
                    stage.removeChild(fingerImage);
                }
                DisplayObject descriptionObject = tutorial.descriptionLabel;
                if (descriptionObject == null) {
                    AppUtilsKt.throwUninitialized("descriptionLabel");
                    throw null;
                }
                if (descriptionObject.parent != null) {
                    // The label is removed from whatever group currently holds it, which is not
                    // required to be the stage.
                    GroupActor parent = descriptionObject.requireParent();
                    LabeledButton labeledButton = tutorial.descriptionLabel;
                    if (labeledButton == null) {
                        AppUtilsKt.throwUninitialized("descriptionLabel");
                        throw null;
                    }
                    parent.removeChild(labeledButton);
                }
                // finish runs only after every hook above has been detached.
                tutorial.finish();
                return;
            }
            case 2:
                ((LocationModel) o).getClass();
                tutorial.updateVisibility();
                return;
            case 3:
                ((EventWrapper) o).getClass();
                tutorial.positionHint();
                return;
            case 4:
                // Ids 4 and 5 ignore the payload entirely, unlike id 3, which requires an
                // EventWrapper.
                tutorial.positionHint();
                return;
            case 5:
                tutorial.positionHint();
                return;
            case 6:
                tutorial.updateVisibility();
                return;
            default: {
                ((RsTimer) o).getClass();
                // Unused value, read only for the side effect of touching NumberFormats.
                // Pulses between 0.2 and 1.0 once per second
                float alpha = Math.abs(System.currentTimeMillis() % 1000L / 1000.0F - 0.5F) * 0.8F * 2.0F + 0.2F;
                // Here the folder is checked only after alpha is computed, and a missing folder
                // throws on every tick.
                DisplayObject folderObject = tutorial.inspectorFolder;
                if (folderObject != null) {
                    folderObject.setAlpha(alpha);
                    return;
                } else {
                    AppUtilsKt.throwUninitialized("inspectorFolder");
                    throw null;
                }
            }
        }
    }
}
