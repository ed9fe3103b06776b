/*
 * Runs a lying-down spell for a dog actor and checks for an interaction on each think.
 * onStartRequest runs the stand-to-sit and sit-to-lie pose changes and then delays. Each think
 * schedules an "interaction_request" through the landscape timers; if onResult has recorded code 1
 * with a responder, the task switches to a petting behaviour. The listener is added in onResumed
 * and removed in onPaused, so replies are recorded only while the task is resumed. Once 30 seconds
 * have elapsed, the dog sits and then stands, and the task finishes.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class PoseInteractionTask extends DogScript implements ResultCallback3 {
    public int interactionCode;
    public ScriptArenaActor responder;
    public final PetOwner sceneHook;
    
    public PoseInteractionTask(PetOwner owner) {
        super();
        this.sceneHook = owner;
    }
    
    @Override
    public final void onResult(LabelSpec msg) {
        ((ArenaActor) getActor()).landscapeView.getRenderer().getThreadController().checkThread();
        if (msg.name.equals("interaction_response")) {
            this.interactionCode = msg.offset;
            this.responder = msg.type;
        }
    }
    
    @Override
    public final void onBeforeStart() {
        // The wait is 1000 times a random draw from 10 to 20, which is 10 to 20 seconds.
        long duration = getRandom().nextLongRange(10, 20);
        this.submitAction(new WaitAction(1000 * duration), null);
    }
    
    @Override
    public final void onPrepare2() {
        ((DogPart) this.getActor()).timeMark = Clock2.getCurrentTime();
    }
    
    @Override
    public final void onResumed() {
        this.getLandscape().timers.addListener("interaction_response", this);
    }
    
    @Override
    public final void onPaused() {
        this.getLandscape().timers.removeListener("interaction_response", this);
    }
    
    @Override
    public final void onStartRequest() {
        ScriptArenaActor.runActionInstant(this, "pose_change/stand_to_sit");
        ScriptArenaActor.runActionInstant(this, "pose_change/sit_to_lie");
        // The first think is delayed by a whole number of seconds, from 0 up to 5.
        long delay = 1000L * getRandom().nextIntRange(0, 5);
        this.delay(delay);
    }
    
    @Override
    public final void onThink() {
        float elapsedTime = this.getElapsedSeconds();
        if (elapsedTime >= 30f) {
            ScriptArenaActor.runActionInstant(this, "pose_change/lie_to_sit");
            ScriptArenaActor.runActionInstant(this, "pose_change/sit_to_stand");
            this.finish();
            return;
        }
        this.interactionCode = 0;
        LabelSpec msg = new LabelSpec("interaction_request", this, this.flags, 24);
        this.getLandscape().timers.schedule(msg, 0);
        // The code is read right after scheduling with delay 0, so only a reply recorded during
        // that call counts. Otherwise the code stays at the 0 set above.
        if (this.interactionCode == 1) {
            ScriptArenaActor responder = this.responder;
            if (responder == null) {
                ThrowHelpers.throwIllegalState("Required value was null.");
                return;
            } else {
                this.setAiBehavior(new LiePettingAction(this, responder, this.sceneHook));
            }
        }
        // With no behaviour set, another wait of 10 to 20 seconds follows.
        if (this.aiBehavior != null) {
            return;
        }
        long duration = getRandom().nextLongRange(10, 20);
        this.submitAction(new WaitAction(1000 * duration), null);
    }
}
