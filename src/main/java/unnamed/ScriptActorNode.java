/*
 * A Script bound to a PhysicsBodyActor. The actor comes from one of three places: the constructor,
 * a parent that hands down its own when running a sub-script, or onBeforeStart, which searches the
 * parent chain. Touch events go to the innermost sub-script first, and each level handles an event
 * only while it is not consumed.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public abstract class ScriptActorNode extends Script {
    public PhysicsBodyActor actor;

    public ScriptActorNode(PhysicsBodyActor actor) {
        if (actor != null) {
            this.setActor(actor);
        }
    }

    @Override
    public final void runSubScript(Script script, ScopeInitializer initializer) {
        // Needs this script's actor to be set, since getActor reports an uninitialized _actor
        // otherwise.
        if (script instanceof ScriptActorNode) ((ScriptActorNode) script).setActor(this.getActor());
        super.runSubScript(script, initializer);
    }

    public void onTouchDown(TouchEvent event) {
    }

    public void onEvent2(TouchEvent event) {
    }

    public PhysicsBodyActor getActor() {
        PhysicsBodyActor physics = this.actor;
        if (physics == null) {
            Checks.throwUninitializedPropertyAccessException("_actor");
        }

        return physics;
    }

    /** The actor this script controls (callers name it the controller); same as getActor(). */
    public PhysicsBodyActor getController() {
        return this.getActor();
    }

    public ArenaActor getArenaActor() {
        // Throws ClassCastException when the actor is not an ArenaActor.
        return (ArenaActor) this.getActor();
    }

    public void setActor(PhysicsBodyActor physics) {
        // getClass throws NullPointerException for a null actor, so null is never stored here.
        physics.getClass();
        this.actor = physics;
    }

    public final void dispatchEvent(TouchEvent event) {
        Script subScript = this.subScript;
        if (subScript != null && subScript instanceof ScriptActorNode) {
            ((ScriptActorNode) subScript).dispatchEvent(event);
        }

        if (!event.consumed) {
            this.onEvent2(event);
        }

    }

    @Override
    public void onBeforeStart() {
        if (this.actor == null) {
            Script script = this;

            // Climbs at most 100 levels, adopting the first scheduler that MathUtils.isNotNull
            // accepts; running out of parents reports an IllegalState through ThrowHelpers.
            for (int i = 0; i < 100; ++i) {
                PhysicsBodyActor scheduler = script.scheduler;
                if (MathUtils.isNotNull(scheduler)) {
                    this.setActor(scheduler);
                } else {
                    script = script.parent;
                    if (script == null) {
                        ThrowHelpers.throwIllegalState("Actor2d not found in Script tree upwards.");
                        return;
                    }
                }
            }
        }

    }

    public ScriptActorNode() {}
}
