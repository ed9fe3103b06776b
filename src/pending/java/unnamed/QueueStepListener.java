/*
 * Listens on a Script's cancel signal and removes itself when it fires, so each registration
 * handles one event. Unless the script was cancelled (and, for kinds 0 and 2, unless the actor is
 * disposed), it takes the next RoadSegmentPlacement from the owner's queue and calls onEnter. When
 * that empties the queue it calls finishPlacement; otherwise it attaches the actor and runs
 * nextStep. Kind 2 first requires the actor's world Z to equal the placement's z, or that z to be
 * NaN. Otherwise it starts a reversed walk instead. Kind 1 and the default kind behave the same.
 */
package unnamed;

import java.util.ArrayList;

public final class QueueStepListener implements EventHandler5 {
    public final int kind;
    public final ScriptWithActors owner;
    /**
     * The actor being moved along the placements. Kinds 0 and 2 stop if it has been disposed.
     */
    public final Actor controller;

    public QueueStepListener(Actor controller, ScriptWithActors owner, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.owner = owner;
    }

    @Override
    public final void onEvent(Object obj) {
        int i = this.kind;
        Actor actor = this.controller;
        ScriptWithActors scriptWithActors = this.owner;
        switch (i) {
            case 0:
                Script script = (Script) obj;
                ArrayList<RoadSegmentPlacement> arrayList = scriptWithActors.placements;
                script.getClass();
                SignalDispatcher signalDispatcher = script.cancelListeners;
                signalDispatcher.getClass();
                // Removing the listener first makes it one-shot, even when the event is ignored
                // below.
                signalDispatcher.removeListener(this);
                if (!script.cancelled && !actor.isDisposed()) {
                    // The queue must not be empty; remove(0) on an empty list throws
                    // IndexOutOfBoundsException.
                    Object obj0 = arrayList.remove(0);
                    obj0.getClass();
                    RoadSegmentPlacement roadSegmentPlacement = (RoadSegmentPlacement) obj0;
                    roadSegmentPlacement.onEnter();
                    // Example: with two placements queued, the first event removes one and leaves
                    // one, so the actor is attached and nextStep runs. The next event removes the
                    // last one and calls finishPlacement.
                    if (arrayList.size() == 0) {
                        scriptWithActors.finishPlacement(roadSegmentPlacement);
                        break;
                    } else {
                        actor.setAttachment(roadSegmentPlacement);
                        scriptWithActors.nextStep();
                        break;
                    }
                }

                break;
            case 1:
                Script script2 = (Script) obj;
                ArrayList<RoadSegmentPlacement> arrayList2 = scriptWithActors.placements;
                script2.getClass();
                SignalDispatcher signalDispatcher2 = script2.cancelListeners;
                signalDispatcher2.getClass();
                signalDispatcher2.removeListener(this);
                // Unlike kinds 0 and 2, this kind does not check whether the actor is disposed.
                if (!script2.cancelled) {
                    Object obj0 = arrayList2.remove(0);
                    obj0.getClass();
                    RoadSegmentPlacement roadSegmentPlacement2 = (RoadSegmentPlacement) obj0;
                    roadSegmentPlacement2.onEnter();
                    if (arrayList2.size() == 0) {
                        scriptWithActors.finishPlacement(roadSegmentPlacement2);
                        break;
                    } else {
                        actor.setAttachment(roadSegmentPlacement2);
                        scriptWithActors.nextStep();
                        break;
                    }
                }

                break;
            case 2:
                Script script3 = (Script) obj;
                script3.getClass();
                SignalDispatcher signalDispatcher3 = script3.cancelListeners;
                signalDispatcher3.getClass();
                signalDispatcher3.removeListener(this);
                if (!script3.cancelled && !actor.isDisposed()) {
                    ArrayList<RoadSegmentPlacement> arrayList3 = scriptWithActors.placements;
                    // Peeks without removing, so a placement at another height stays queued while
                    // the actor walks.
                    Object obj0 = arrayList3.get(0);
                    obj0.getClass();
                    RoadSegmentPlacement placement = (RoadSegmentPlacement) obj0;
                    // Uses exact float equality. A NaN z means the placement accepts any height.
                    if (actor.getWorldZ() == placement.z || Float.isNaN(placement.z)) {
                        Object obj1 = arrayList3.remove(0);
                        obj1.getClass();
                        RoadSegmentPlacement roadSegmentPlacement2 = (RoadSegmentPlacement) obj1;
                        roadSegmentPlacement2.onEnter();
                        if (arrayList3.size() == 0) {
                            scriptWithActors.finishPlacement(roadSegmentPlacement2);
                            break;
                        } else {
                            actor.setAttachment(roadSegmentPlacement2);
                            scriptWithActors.nextStep();
                            break;
                        }
                    } else {
                        // Reached only when the heights differ. The walk runs in reverse toward
                        // the owner's startPoint and at the placement's z.
                        WalkScript walkScript = new WalkScript(actor);
                        walkScript.reversed = true;
                        if (Float.isNaN(placement.z)) {
                            placement = actor.fallbackPlacement;
                            if (placement == null) {
                                ThrowHelpers.throwIllegalState("Required value was null.");
                                break;
                            }
                        }

                        walkScript.targetZ = placement.z;
                        walkScript.target.setTarget(scriptWithActors.startPoint);
                        // The walk runs as an owner task, and the placement is still first in the
                        // queue for a later event.
                        scriptWithActors.runTask(walkScript, null);
                        break;
                    }
                }

                break;
            default:
                Script script4 = (Script) obj;
                ArrayList<RoadSegmentPlacement> arrayList4 = scriptWithActors.placements;
                script4.getClass();
                SignalDispatcher signalDispatcher4 = script4.cancelListeners;
                signalDispatcher4.getClass();
                signalDispatcher4.removeListener(this);
                // Behaves the same as kind 1: only cancellation is checked.
                if (!script4.cancelled) {
                    Object obj0 = arrayList4.remove(0);
                    obj0.getClass();
                    RoadSegmentPlacement roadSegmentPlacement3 = (RoadSegmentPlacement) obj0;
                    roadSegmentPlacement3.onEnter();
                    if (arrayList4.size() == 0) {
                        scriptWithActors.finishPlacement(roadSegmentPlacement3);
                        break;
                    } else {
                        actor.setAttachment(roadSegmentPlacement3);
                        scriptWithActors.nextStep();
                        break;
                    }
                }
        }

    }

    /**
     * Same fields as the other constructor, with owner and controller in the opposite argument
     * order.
     */
    public QueueStepListener(ScriptWithActors owner, Actor controller, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.controller = controller;
    }
}
