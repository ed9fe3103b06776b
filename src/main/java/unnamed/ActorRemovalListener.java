/*
 * Handles events for the controller's array of characters, choosing the behaviour by mode. Mode 0
 * handles an event for a character in the array. At slot 0 while the controller runs, the
 * character is placed again. Otherwise it is unsubscribed, disposed and its slot emptied, and for
 * slot 1 the controller's timer is restarted with a random delay. Any other mode fills slot 1,
 * creating a character if the slot is empty, and places it.
 */
package unnamed;

import rs.core.MpLoggerKt;

public final class ActorRemovalListener implements EventHandler5 {
    public final int mode;
    public final ImportLandscapeController owner;

    public ActorRemovalListener(ImportLandscapeController importLandscapeController, int mode) {
        this.mode = mode;
        this.owner = importLandscapeController;
    }

    @Override // unnamed.EventHandler5
    public final void onEvent(Object eventObject) {
        int mode = this.mode;
        ImportLandscapeController importLandscapeController = this.owner;
        switch (mode) {
            case 0:
                DisplayEvent displayEvent = (DisplayEvent) eventObject;
                PhysicsBodyActor actor = displayEvent.actor;
                GentlemanActor moroz = (GentlemanActor) actor;
                GentlemanActor[] morozActors = (GentlemanActor[]) importLandscapeController.payload;
                // An index of -1 means the event's actor is not in the payload array, so nothing
                // else is touched.
                int index = ArrayUtil.indexOf(morozActors, moroz);
                if (index == -1) {
                    MpLoggerKt.severe("moroz not found in array");
                } else {
                    // The target is cleared on both the reuse path and the disposal path.
                    moroz.setTarget(null);
                    if (importLandscapeController.running && index == 0) {
                        importLandscapeController.placeCharacter(moroz);
                    } else {
                        SignalDispatcher signalDispatcher = moroz.onExit;
                        signalDispatcher.getClass();
                        // Unsubscribing before dispose stops the disposed character from calling
                        // this listener again through its exit signal.
                        signalDispatcher.removeListener(this);
                        moroz.dispose();
                        if (morozActors[index] == null) {
                            MpLoggerKt.severe("moroz man is not found");
                        }
                        // The emptied slot is what lets the other mode create a fresh character
                        // for slot 1.
                        morozActors[index] = null;
                        if (importLandscapeController.running && index == 1) {
                            RsTimer rsTimer = (RsTimer) importLandscapeController.holder;
                            rsTimer.stop();
                            FloatRange decay = ImportLandscapeController.defaultDecay;
                            // Stopping before setDelay and start means the new random delay, drawn
                            // from defaultDecay, counts from now.
                            rsTimer.setDelay((long) ListUtils.randomIn(decay));
                            rsTimer.start();
                        }
                    }
                }
                break;
            default:
                GentlemanActor[] morozActors2 = (GentlemanActor[]) importLandscapeController.payload;
                // Slot 1 is reused when it is occupied, so repeated calls place the same character
                // rather than stacking new ones.
                GentlemanActor moroz2 = morozActors2[1];
                if (moroz2 == null) {
                    moroz2 = importLandscapeController.createCharacter(1);
                    morozActors2[1] = moroz2;
                }
                importLandscapeController.placeCharacter(moroz2);
                break;
        }
    }
}
