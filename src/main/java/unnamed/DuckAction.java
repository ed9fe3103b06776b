/*
 * Runs a duck scene task in one of two forms, chosen by type. Type 0 quacks: when it finishes it
 * starts the duck/krya_krya clip on track 0 and connects a listener to that clip's events. Any
 * other type, when it finishes, shows the arena, switches the actor to a walk gait and completes
 * itself. describe returns the animation name chosen in the constructor.
 */
package unnamed;

import rs.lib.mp.spine.SpineTrackEntry;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class DuckAction extends ScopedSceneTask {
    public final GrandpaDuckSwimmingScript owner;
    public final int kind;
    public final String animationName;

    public DuckAction(GrandpaDuckSwimmingScript script, int type) {
        super();
        this.kind = type;
        this.owner = script;
        // Only type 1 gets the walk name; every other type, 0 included, is labelled duckQuack.
        switch (type) {
            case 1:
                this.animationName = "duckSetModeWalk";
                break;
            default:
                this.animationName = "duckQuack";
                break;
        }
    }

    @Override
    public void update2(float f) {
        switch (this.kind) {
            case 0:
                // Type 0 replaces the base update with a motion call that passes a zero vector,
                // 0.3 and the frame value f.
                this.owner.getMotion().moveByVector(new Vector2(0.0F), 0.3F, f);
                break;
            case 1:
            default:
                super.update2(f);
        }
    }

    @Override
    public final String describe() {
        switch (this.kind) {
            case 0:
                return this.animationName;
            case 1:
            default:
                return this.animationName;
        }
    }

    @Override
    public final void onFinishing() {
        switch (this.kind) {
            case 0:
                // The track entry must exist: a null entry goes to the illegal-state failure
                // instead of connecting a listener, and the listener receives both the script and
                // this task.
                SpineTrackEntry entry = this.owner.getSpineObject().setAnimation(0, "duck/krya_krya", false, false);
                if (entry != null) {
                    Signal onEvent = entry.getOnEvent();
                    GrandpaDuckSwimmingScript owner = this.owner;
                    onEvent.connect(new DispatchingLambda(14, owner, this));
                    break;
                }

                Preconditions2.throwIllegalState("Required value was null.");
                break;
            // Any kind but 0 sets the gait name, then a new SpriteMotion with a null value and the
            // label duck/walk, before calling complete.
            default:
                this.getArena().setVisible(true);
                ((ArenaActor) this.owner.getActor()).setGaitName("walk");
                Player player = (Player) this.owner.getActor();
                SettingEntry motion = new SpriteMotion((Actor) this.owner.getActor(), "walk");
                motion.value = null;
                motion.label = "duck/walk";
                player.setGaitWalk(motion);
                this.complete();
        }

    }
}
