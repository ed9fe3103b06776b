/*
 * Runs one step of an arena sequence as a Script, with the step chosen by the int type and its
 * data held in payload. Each constructor fixes the type and fills payload. When the script starts,
 * onStartRequest switches on the type and casts payload to the object that step expects. A step
 * either finishes at once or defers finishing to another object: a spine load callback, or a
 * listener on another script.
 */
package unnamed;

import java.util.ArrayList;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class ArenaStepTask extends Script {
    public final int type;
    public Object payload;

    /**
     * Only type 4 gets a payload here: an empty list, plus two helpers given this task. Any other
     * type leaves payload null until something assigns it, since the field is public.
     */
    public ArenaStepTask(int type) {
        this.type = type;
        switch (type) {
            case 4:
                this.payload = new ArrayList<>();
                new TaskListener(this, 16);
                new ActionDispatcher3(this, 10);
                return;
            default:
                return;
        }
    }

    /**
     * Type 2 wraps another script so that starting this task ends that one.
     */
    public ArenaStepTask(Script script) {
        this.type = 2;
        this.payload = script;
    }

    private final void noOpCancel() {}

    private final void noOpFinish() {}

    private final void noOpPlay(boolean play) {}

    @Override
    public void onCancelled() {
        int type = this.type;
    }

    @Override
    public void onFinishQueued() {
        super.onFinishQueued();
        int type = this.type;
    }

    @Override
    public void onEnabledChanged(boolean play) {
        int type = this.type;
    }

    @Override
    public final void onStartRequest() {
        switch (this.type) {
            case 0:
                // Type 0 needs a payload that is both a ScriptArenaActor and a PeckInteraction, or
                // the second cast throws.
                ScriptArenaActor actorHolder = (ScriptArenaActor) this.payload;
                PeckInteraction peckInteraction = (PeckInteraction) actorHolder;
                peckInteraction.getHostActor().getSpineActor().spineObject.removeSkeletonFromSlot("cat");
                peckInteraction.pending = false;
                ((ArenaActor) peckInteraction.getActor()).setVisible(true);
                ArenaActor actor = (ArenaActor) actorHolder.getActor();
                // Shifts the actor left by its screen scale times the first RIGHT_ANGLE value, so
                // with scale 2 and a value of 30 the x position drops by 60.
                actor.setScreenX(actor.getScreenX() - (actor.getScreenScale() * PeckInteraction.RIGHT_ANGLE.values[0]));
                actor.setAnimationFrame(0, 0, "idle/default");
                finish();
                return;
            case 1:
                TaggedDispatcher taggedDispatcher = (TaggedDispatcher) this.payload;
                if (taggedDispatcher != null) {
                    taggedDispatcher.run();
                }
                // The dispatcher may cancel this task while it runs, so finish is called only if
                // it did not.
                if (!cancelled) {
                    finish();
                    return;
                }
                return;
            case 2:
                Script script = (Script) this.payload;
                // A missing or already stopped inner script has nothing to wait for, so this task
                // ends at once.
                if (script == null) {
                    finish();
                    return;
                } else if (!script.running) {
                    finish();
                    return;
                } else {
                    // Adds a listener to the inner script's cancel listeners before asking it to
                    // finish, and asks only when no finish is already pending, so the request is
                    // not repeated.
                    script.cancelListeners.addListener(new MultiActionFunction(this, 24));
                    if (!script.finishPending) {
                        script.requestFinishWith(null);
                        return;
                    }
                    return;
                }
            // Type 3 finishes through the load callback rather than here, so the task stays
            // running until the spine load calls back.
            case 3:
                ((ArenaActor) this.payload).loadSpine(new ArenaStepLoadCallback(this));
                return;
            default:
                // Type 4, and any type without its own case, treats payload as a list: an empty
                // list ends the task, otherwise the first entry is dropped before
                // Engine.unsupported() is called.
                ArrayList arrayList = (ArrayList) this.payload;
                if (arrayList.size() == 0) {
                    finish();
                    return;
                } else {
                    arrayList.remove(0);
                    Engine.unsupported();
                    return;
                }
        }
    }

    public ArenaStepTask(ScriptArenaActor scriptArenaActor) {
        this.type = 0;
        this.payload = scriptArenaActor;
    }

    /**
     * The tree actor is later cast to ArenaActor, so it must be one, and the id names this step
     * "loadToArena".
     */
    public ArenaStepTask(AppleTreeActor appleTreeActor) {
        this.type = 3;
        this.payload = appleTreeActor;
        this.id = "loadToArena";
    }
}
