/*
 * Handles the events of a HUD swipe tutorial. The kind given at construction picks which
 * TutorialController reaction runs: 0 closes the tutorial, 1 reacts to HUD movement, 2 closes the
 * inspector folder, and 3 removes the description label. Kind 4 updates, and any other kind acts
 * as a per-tick step. The controller's state field switches between 1 (waiting for a swipe away
 * from the start) and 2 (waiting for a swipe back). Together with completionState, completionMode
 * and closeButtonDelay, it is shared by every branch. A late-initialized view that is still null
 * throws through Checks.throwUninitialized.
 */
package unnamed;

public final class TutorialHudListener implements EventHandler5 {
    public final int kind;

    public final TutorialController controller;

    public TutorialHudListener(TutorialController tutorialController, int i) {
        this.kind = i;
        this.controller = tutorialController;
    }

    @Override
    public final void onEvent(Object obj) {
        int i = this.kind;
        TutorialController tutorialController = this.controller;
        switch (i) {
            case 0:
                // Resetting swipe progress while in state 1 or 2 leaves the HUD at its start
                // position before the tutorial closes.
                if (tutorialController.state == 1 || tutorialController.state == 2) {
                    SwipeDrawer swipeDrawer = tutorialController.hud;
                    if (swipeDrawer != null) {
                        swipeDrawer.getSwipeController().setProgress(0.0f);
                    } else {
                        Checks.throwUninitialized("hud");
                        throw null;
                    }
                }
                EngineLocator.main().post(new ValueFactory(11));
                tutorialController.finish();
                return;
            // Kind 1 refreshes the description first, then advances the state machine according to
            // whether the HUD sits at its start position.
            case 1:
                tutorialController.refreshDescription();
                int i2 = tutorialController.state;
                if (i2 == 1) {
                    SwipeDrawer swipeDrawer2 = tutorialController.hud;
                    if (swipeDrawer2 == null) {
                        Checks.throwUninitialized("hud");
                        throw null;
                    } else if (!swipeDrawer2.isAtStart()) {
                        if (tutorialController.completionState == 2) {
                            RsFirebaseAnalytics rsFirebaseAnalytics = AnalyticsHolder.analytics;
                            if (rsFirebaseAnalytics != null) {
                                rsFirebaseAnalytics.logEvent("tut_hud_swipe_done", null);
                            }
                            tutorialController.finish();
                            return;
                        }
                        tutorialController.state = 2;
                        float f10 = tutorialController.context.getGlView().getRenderer().getMetrics().getDpiScale();
                        DisplayObject displayObject = tutorialController.fingerImage;
                        if (displayObject != null) {
                            // The finger is scaled by fingerScale times the display's DPI scale: a
                            // fingerScale of 0.5 at DPI scale 2 gives 1.0.
                            displayObject.setScaleX(tutorialController.fingerScale * f10);
                            DisplayObject displayObject2 = tutorialController.fingerImage;
                            if (displayObject2 != null) {
                                displayObject2.setScaleY(tutorialController.fingerScale * f10);
                                tutorialController.animateFinger();
                            } else {
                                Checks.throwUninitialized("fingerImage");
                                throw null;
                            }
                        } else {
                            Checks.throwUninitialized("fingerImage");
                            throw null;
                        }
                    }
                } else if (i2 == 2) {
                    SwipeDrawer swipeDrawer3 = tutorialController.hud;
                    if (swipeDrawer3 == null) {
                        Checks.throwUninitialized("hud");
                        throw null;
                    } else if (swipeDrawer3.isAtStart()) {
                        EngineLocator.main().post(new ValueFactory(12));
                        if (tutorialController.completionState != 1 && tutorialController.completionMode != 1) {
                            tutorialController.state = 1;
                            DisplayObject displayObject3 = tutorialController.closeButton;
                            if (displayObject3 == null) {
                                Checks.throwUninitialized("closeButton");
                                throw null;
                            } else if (!displayObject3.isVisible()) {
                                // The close button is scheduled to appear 2000 ms later; the
                                // per-tick branch counts this down.
                                tutorialController.closeButtonDelay = 2000L;
                            }
                            tutorialController.refreshDescription();
                            tutorialController.syncFingerVisibility();
                            tutorialController.animateFinger();
                        } else {
                            RsFirebaseAnalytics rsFirebaseAnalytics2 = AnalyticsHolder.analytics;
                            if (rsFirebaseAnalytics2 != null) {
                                rsFirebaseAnalytics2.logEvent("tut_hud_swipe_done", null);
                            }
                            tutorialController.finish();
                            return;
                        }
                    }
                }
                // Every kind-1 path that does not finish ends with an update.
                tutorialController.update();
                return;
            case 2:
                InspectorFolder inspectorFolder = tutorialController.inspectorFolder;
                if (inspectorFolder != null) {
                    inspectorFolder.getFolder().setOpen(false);
                    tutorialController.refreshDescription();
                    return;
                }
                Checks.throwUninitialized("inspectorFolder");
                throw null;
            case 3:
                // The label is removed only in state 2 with completionState 1; a label with no
                // parent is left as it is.
                if (tutorialController.state == 2 && tutorialController.completionState == 1) {
                    DisplayObject displayObject4 = tutorialController.descriptionLabel;
                    if (displayObject4 == null) {
                        Checks.throwUninitialized("descriptionLabel");
                        throw null;
                    }
                    GroupActor displayContainer = displayObject4.parent;
                    if (displayContainer != null) {
                        displayContainer.removeChild(displayObject4);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                tutorialController.update();
                return;
            // Per-tick step: count down the close-button delay, then animate according to the
            // current state.
            default:
                Stage timingState = tutorialController.ticker;
                if (timingState == null) {
                    Checks.throwUninitialized("ticker");
                    throw null;
                }
                long delta = timingState.ticker.delta;
                // A delay of -1 means no countdown is pending. Example: 2000 ms at 16 ms per tick
                // reaches exactly 0 after 125 ticks, which is not below 0. The 126th tick gives
                // -16, which resets the delay to -1.
                if (tutorialController.closeButtonDelay != -1) {
                    long j10 = tutorialController.closeButtonDelay - delta;
                    tutorialController.closeButtonDelay = j10;
                    if (j10 < 0) {
                        tutorialController.closeButtonDelay = -1L;
                        // If the state has left 1 by the time the delay runs out, the countdown is
                        // dropped and the button stays hidden.
                        if (tutorialController.state == 1) {
                            SizedControl sizedControl = tutorialController.closeButton;
                            if (sizedControl != null) {
                                sizedControl.setVisible(true);
                            } else {
                                Checks.throwUninitialized("closeButton");
                                throw null;
                            }
                        }
                    }
                }
                int i3 = tutorialController.state;
                if (i3 == 1) {
                    tutorialController.syncFingerVisibility();
                    return;
                } else if (i3 == 2) {
                    DisplayObject displayObject5 = tutorialController.inspectorFolder;
                    if (displayObject5 != null) {
                        // t = (ms % 1000) / 1000, and alpha = |t − 0.5| × 1.6 + 0.2, a one-second
                        // pulse. At t = 0 alpha is 1.0, at t = 0.5 it is 0.2, and then it rises
                        // back toward 1.0.
                        displayObject5.setAlpha(((Math.abs((((float) (System.currentTimeMillis() % 1000)) / ((float) 1000)) - 0.5f) * 0.8f * 2.0f) + 0.2f));
                        return;
                    } else {
                        Checks.throwUninitialized("inspectorFolder");
                        throw null;
                    }
                } else {
                    return;
                }
        }
    }
}
