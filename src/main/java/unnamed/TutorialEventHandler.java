/*
 * Reacts to guide events, and kind picks which tutorial step follows. Each branch disposes the
 * guide first, then starts the next guide only if the disposed one was not marked finishRequested.
 */
package unnamed;

import rs.core.MpLoggerKt;

public final class TutorialEventHandler implements EventListener2 {
    public final int kind;
    public final GuideController tutorial;

    public TutorialEventHandler(GuideController tutorial, int kind) {
        super();
        this.kind = kind;
        this.tutorial = tutorial;
    }

    @Override  // unnamed.EventListener2
    public final void onEvent(Object event) {
        GuideController controller = this.tutorial;
        switch(this.kind) {
            case 0: {
                BaseGuide guide = (BaseGuide)event;
                // The flag is read before dispose runs, so the decision uses the guide's state
                // from before disposal.
                boolean finished = guide.finishRequested;
                guide.dispose();
                // Starts the swipe tutorial only if neither GeoUtils.skipTutorial nor
                // Analytics2.tutorialDisabled is set. The new screen reports to the controller's
                // swipeListener.
                if(!finished && !GeoUtils.skipTutorial) {
                    if(!Analytics2.tutorialDisabled) {
                        MpLoggerKt.p("Initial TimeSwipeGuide()");
                        TutorialScreen swipeGuide = new TutorialScreen(controller);
                        swipeGuide.swipeReminderShown = false;
                        swipeGuide.observers.add(controller.swipeListener);
                        controller.startGuide2(swipeGuide);
                    }
                }

                break;
            }
            case 1: {
                // kind 1 ignores the event and works on the controller's current guide. If there
                // is none, it logs a severe message and stops.
                BaseGuide current = controller.currentGuide;
                if(current == null) {
                    MpLoggerKt.severe("Inspector tutorial was interrupted");
                    return;
                }

                boolean finished = current.finishRequested;
                current.dispose();
                controller.currentGuide = null;
                if(!finished) {
                    controller.startFirstGuide2();
                    return;
                }

                break;
            }
            default: {
                BaseGuide guide = (BaseGuide)event;
                boolean finished = guide.finishRequested;
                guide.dispose();
                if(!finished) {
                    ((FlexibleUpdateGuide)controller).shouldOfferUpdate();
                    return;
                }

                break;
            }
        }
    }
}
