/*
 * Routes one kind of tutorial event to a shared controller; the kind fixed at construction picks
 * the branch, and the event object is ignored. Kind 4 hides the finger image and records the
 * current GMT time as the swipe start. Kind 3 measures how far time has since been swiped and
 * moves the controller through phases 2 and 3. Kind 1 closes the tutorial once phase 3 sees the
 * live moment, and kind 0 marks it finished and stops it. Kind 2 and any other kind only call
 * update.
 */
package unnamed;

public final class TutorialTimeSwipeListener implements EventListener2 {

    public final int kind;
    public final TutorialTimeSwipeController controller;


    public TutorialTimeSwipeListener(TutorialTimeSwipeController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void onEvent(Object eventObj) {
        int evtType = this.kind;
        TutorialTimeSwipeController controller = this.controller;
        switch (evtType) {
            case 0:
                // finished is set before stop, so it already reads true while stop runs.
                controller.finished = true;
                controller.stop();
                break;
            case 1: {
                controller.resetTimeout();
                yo.app.AppHost app = controller.host;
                // Acts only in phase 3, which kind 3 enters, and only once the moment has been
                // returned to live time.
                if (controller.phase == 3 && app.getHud().locationSource.model.moment.live) {
                    LandscapeViewScreen landscapeViewScreen = app.getHud().getScreen();
                    DisplayObject highlighted = landscapeViewScreen.getLiveButtonController().button;
                    ((HighlightableItem) highlighted).stopHighlight();

                    DisplayObject fingerImage = controller.fingerImage;
                    if (fingerImage == null) {
                        // Each read of a lazily set field such as fingerImage, descriptionLabel or
                        // timer is checked again, and a null value ends in throwUninitialized
                        // naming that field.
                        AppUtilsKt.throwUninitialized("fingerImage");
                        throw null;
                    }
                    GroupActor parent = fingerImage.requireParent();
                    DisplayObject removedImage = controller.fingerImage;
                    if (removedImage == null) {
                        AppUtilsKt.throwUninitialized("fingerImage");
                        throw null;
                    }
                    parent.removeChild(removedImage);
                    controller.finished = true;
                    controller.phase = 4;
                    landscapeViewScreen.showFlashMessage(LocaleManager.translate("Watch weather with pleasure"));
                    SizedControl label = controller.descriptionLabel;
                    if (label == null) {
                        AppUtilsKt.throwUninitialized("descriptionLabel");
                        throw null;
                    }
                    label.animateAlpha(0.0F);
                    label = controller.descriptionLabel;
                    if (label == null) {
                        AppUtilsKt.throwUninitialized("descriptionLabel");
                        throw null;
                    }

                    // The duration is set after animateAlpha starts the fade and is also pushed to
                    // an existing alphaTween, so the fade that just began runs for 1000 ms.
                    if (label.animDuration != 1000L) {
                        label.animDuration = 1000L;
                        Tween alphaTween = label.alphaTween;
                        if (alphaTween != null) {
                            alphaTween.setDuration(1000L);
                        }
                    }
                    controller.update();
                    RsTimer timer = controller.timer;
                    if (timer == null) {
                        AppUtilsKt.throwUninitialized("timer");
                        throw null;
                    }
                    // Stopping before setting the delay and starting again makes the 3000 ms count
                    // begin now rather than continue an earlier run.
                    timer.stop();
                    timer = controller.timer;
                    if (timer == null) {
                        AppUtilsKt.throwUninitialized("timer");
                        throw null;
                    }
                    timer.setDelay(3000L);
                    timer = controller.timer;
                    if (timer == null) {
                        AppUtilsKt.throwUninitialized("timer");
                        throw null;
                    }
                    timer.start();
                }
                break;
            }
            case 2:
                controller.update();
                break;
            case 3: {
                yo.app.AppHost app2 = controller.host;
                controller.resetTimeout();
                // Zero means kind 4 has not recorded a start yet, so nothing happens.
                if (controller.swipeStartTime != 0L) {
                    DisplayObject img2 = controller.fingerImage;
                    if (img2 == null) {
                        AppUtilsKt.throwUninitialized("fingerImage");
                        throw null;
                    }
                    img2.setVisible(true);
                    LocationModel model = app2.getHud().locationSource.model.moment;
                    // Wait until at least two hours have been swiped
                    if (!((model.getGmt() - controller.swipeStartTime) / 3600000L < 2.0F)) {
                        // With stepCount 0 and allowLiveStep false, the first qualifying event
                        // enters phase 2 and stepCount becomes 1; the next one takes this branch
                        // and enters phase 3 unless the moment is already live.
                        if (controller.stepCount >= 1 || controller.allowLiveStep) {
                            if (!model.live) {
                                controller.removeArrow();
                                HudScreenBase huds = app2.getHud();
                                LandscapeViewScreen screen = huds.getScreen();
                                float scale = huds.getDisplay().getMetrics().getScale();
                                controller.phase = 3;
                                controller.resetTimeout();
                                DisplayObject img = controller.fingerImage;
                                if (img == null) {
                                    AppUtilsKt.throwUninitialized("fingerImage");
                                    throw null;
                                }
                                img.setRotation(0.0F);
                                img = controller.fingerImage;
                                if (img == null) {
                                    AppUtilsKt.throwUninitialized("fingerImage");
                                    throw null;
                                }
                                // The finger is scaled by fingerScale times the display scale, so
                                // 0.5 on a display with scale 2 gives 1.0.
                                img.setScaleX(controller.fingerScale * scale);
                                img = controller.fingerImage;
                                if (img == null) {
                                    AppUtilsKt.throwUninitialized("fingerImage");
                                    throw null;
                                }
                                img.setScaleY(controller.fingerScale * scale);
                                DisplayObject liveButton = screen.getLiveButtonController().button;
                                ((HighlightableItem) liveButton).startHighlight();
                                new ResetLambda(controller, 1).invoke();
                                controller.update();
                                return;
                            }
                            // Reaching this point with the moment already live is reported and
                            // ends the tutorial.
                            CrashlyticsReporter.logException(new IllegalStateException("TutorialTimeSwipeController, live step missing"));
                            controller.stop();
                            return;
                        }
                        if (controller.stepCount == 0) {
                            controller.phase = 2;
                            controller.resetTimeout();
                            new ResetLambda(controller, 1).invoke();
                            controller.update();
                        }
                        // Reached only when the branch above did not return, so stepCount grows
                        // only while the live step is not yet allowed.
                        controller.stepCount += 1;
                    }
                }
                break;
            }
            case 4: {
                controller.resetTimeout();
                DisplayObject img3 = controller.fingerImage;
                if (img3 == null) {
                    AppUtilsKt.throwUninitialized("fingerImage");
                    throw null;
                }
                img3.setVisible(false);
                controller.swipeStartTime = controller.host.getHud().locationSource.model.moment.getGmt();
                break;
            }
            default:
                controller.update();
                break;
        }
    }
}
