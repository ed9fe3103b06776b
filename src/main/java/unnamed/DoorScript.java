/*
 * Drives an actor through a door. On start it locks the actor and the door. Direction 3 walks the
 * actor toward the door, and direction 4 hides it briefly before it reappears at the door and
 * walks toward endX. onTick runs a small state machine held in state: after 2000 ms in state 3 the
 * actor is removed from its parent and the house's occupants and the script finishes; after 100 ms
 * in state 5 the actor is put back into the street. Each walk is a child WalkScript carrying
 * onWalkEnd on its cancelListeners. onFinishQueued releases the locks taken at start.
 */
package unnamed;

import rs.core.MpLoggerKt;

public final class DoorScript extends ActorScript {
    public final DoorSpawnTask door;
    /**
     * The door's parameters, taken from door.doorParams. They are opened on start, and the actor
     * is removed from their occupants when it leaves.
     */
    public final DoorActor house;
    public WalkScript walkAnimation;
    /**
     * Phase of the visit: 0 before start, 2 walking, 3 timing with elapsedMs, 4 gone inside, 5
     * hidden and waiting with exitTimer.
     */
    public int state;
    public float startX;
    public float endX;
    /**
     * Milliseconds accumulated in state 3. Once the total passes 2000, the actor is removed and
     * the script finishes.
     */
    public float elapsedMs;
    /**
     * Milliseconds accumulated in state 5. Once the total passes 100, the actor reappears beside
     * the door.
     */
    public float exitTimer;
    /**
     * Direction applied to the actor when the script starts. -1 keeps the actor's current
     * direction.
     */
    public int targetDirection;

    /**
     * Added to each WalkScript's cancelListeners so that the end of a walk reaches this script.
     */
    public final MultiTaskEventHandler onWalkEnd;

    public DoorScript(Actor actor, DoorSpawnTask doorTask) {
        super(actor);

        this.door = doorTask;
        this.targetDirection = -1;
        this.startX = Float.NaN;
        this.endX = Float.NaN;
        this.house = this.door.doorParams;

        this.onWalkEnd = new MultiTaskEventHandler(3, this, actor);
    }

    @Override // unnamed.ActorScript
    public void onFinishQueued() {
        super.onFinishQueued();
        DoorSpawnTask doorTask = this.door;
        // onStartRequest should have marked the door busy. A free door is only logged here, and
        // the door is released either way.
        if (!doorTask.busy) {
            MpLoggerKt.severe("DoorScript.doStart(), the door is NOT busy");
        }
        doorTask.setBusy(false);
        // A cancelled script leaves the actor's busy and interactive flags as they are.
        if (cancelled) {
            return;
        }
        context.setBusy(false);
        actor.setInteractive(true);
        // The door closes here only when the actor has been disposed.
        if (this.house.open && actor.isDisposed()) {
            this.house.setOpen(false);
        }
        // State 4 means the actor went fully inside, so it is reported as exited.
        if (state == 4) {
            actor.exited();
        }
    }

    @Override // unnamed.ActorScript
    public void onEnabledChanged(boolean z) {
        if (context.isDisposed()) return;
        // The body animates only when enabled and in state 2 or 3. In state 5 it stays inactive.
        context.getBody().active = z && (this.state == 2 || this.state == 3);
    }

    @Override // unnamed.ActorScript
    public void onStartRequest() {
        Actor actor = this.context;

        if (((StreetLife) actor.args.source).actors.indexOf(actor) != -1) {
            MathUtils.logConcat("man entering door, man=", actor.getName());
        }
        int direction = this.targetDirection;
        if (direction != -1) {
            actor.setDirection(direction);
        }
        // Without an attached door the start is abandoned. With asserts enabled it throws;
        // otherwise it returns, leaving the actor and door unchanged.
        if (!this.house.attached) {
            String message = "door is not attached, man.disposed=" + actor.isDisposed() + ", house.attached=" + this.house.host.scene.attached;
            if (!AnalyticsAsserts.assertsEnabled) return;
            ThrowHelpers.throwIllegalState(message);
            return;
        }
        // The actor and the door stay locked for the whole visit. onFinishQueued undoes these
        // flags.
        actor.setBusy(true);
        actor.setInteractive(false);
        this.house.setOpen(true);
        this.door.setBusy(true);
        AnimationTrackController ac = actor.getBody();
        String str = "walk";
        // The string comparison is by reference, so the track is reassigned unless it already
        // holds this exact string.
        if (ac.trackName != str) ac.trackName = str;
        // Direction 3 walks in. The walk target is the door's screen y, mapped to world z through
        // the projector.
        if (actor.getDirection() == 3) {
            actor.setInHouse(true);
            IdentityScale projector = actor.getProjector();
            if (projector == null) {
                ThrowHelpers.throwIllegalState("Required value was null.");
                return;
            }
            StageProjector projection = projector.mapper;
            this.startX = projection.toWorldZ(this.house.getPosition().coords[1]);
            this.walkAnimation = new WalkScript(actor);
            WalkScript walkScript = this.walkAnimation;
            if (walkScript != null) {
                walkScript.walking = true;
                walkScript.startX = actor.getWorldX();
                walkScript.targetZ = projection.toWorldZ(this.house.getPosition().coords[1]);
            }
            this.state = 2;
            WalkScript walkScript2 = this.walkAnimation;
            if (walkScript2 != null) {
                // The end listener is attached before runChild starts the walk.
                walkScript2.cancelListeners.addListener(this.onWalkEnd);
            }
            WalkScript walkScript3 = this.walkAnimation;
            if (walkScript3 != null) {
                runChild(walkScript3, null);
            }
        }
        // Direction 4 comes out. The actor is shown from the front but its body is stopped and
        // inactive, and it waits in state 5 for onTick.
        if (actor.getDirection() == 4) {
            actor.getBody().selectArmature("Front");
            this.exitTimer = 0.0f;
            this.state = 5;
            actor.setInHouse(false);
            actor.getBody().stop();
            actor.getBody().active = false;
        }
        actor.refresh();
    }

    @Override // unnamed.ActorScript
    public final void onTick(long deltaMs) {
        // Once the door is disposed, every tick is logged and ignored.
        if (this.house.disposed) {
            MpLoggerKt.severe("DoorScript.doTick(), the door is already disposed");
            return;
        }
        int i = this.state;
        Actor actor = this.context;
        // For example, with ticks of 16 ms the 126th tick brings elapsedMs to 2016, which passes
        // 2000.
        if (i == 3) {
            float f = (float) deltaMs;
            this.elapsedMs = this.elapsedMs + f;
            if (this.elapsedMs > 2000.0f) {
                this.state = 4;
                if (actor.parent != null) {
                    actor.parent.removeChild(actor);
                }
                this.house.occupants.remove(actor);
                finish();
            }
        }
        // The state check comes after the state 3 block, so a script that just entered state 4
        // skips this block.
        if (this.state == 5) {
            this.exitTimer += (deltaMs);
            if (this.exitTimer > 100L) {
                this.state = 2;
                actor.setInHouse(true);
                if (actor.parent != null) {
                    actor.parent.removeChild(actor);
                }
                this.house.occupants.remove(actor);

                ((StreetLife) actor.args.source).addActor(actor);

                actor.setWorldZ(actor.requireProjector().toWorldZ(this.house.getPosition().coords[1]));
                // x is scattered around the door: coords[0] + 2 * width * (0.5 - r). For example,
                // width 10 and r 0.25 give an offset of +5.
                actor.setScreenX((float) ((this.house.getPosition().coords[0]) + ((((double) (house.width * 2)) * (0.5d - RandomGenerator.PROVIDER.nextFloat2())))));
                actor.setScreenY(this.house.getPosition().coords[1]);
                // The actor faces direction 4 and walks toward endX with the same end listener
                // attached.
                actor.setDirection(4);
                this.walkAnimation = new WalkScript(actor);
                WalkScript walkScript = this.walkAnimation;
                if (walkScript != null) {
                    walkScript.walking = true;
                    walkScript.startX = actor.getWorldX();
                    walkScript.targetZ = this.endX;
                }
                WalkScript walkScript2 = this.walkAnimation;
                if (walkScript2 != null) {
                    walkScript2.cancelListeners.addListener(this.onWalkEnd);
                }
                WalkScript walkScript3 = this.walkAnimation;
                if (walkScript3 != null) {
                    runChild(walkScript3, null);
                }
            }
        }
    }
}
