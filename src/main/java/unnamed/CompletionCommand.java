/*
 * Callback with two behaviours, chosen by which constructor is used, that moves the stage actor's
 * pseudo-Z relative to script B's actor in a PattyCakeClapBehavior. Variant 0 also releases the
 * partner actor to the director, and variant 1 reacts to a spine track event.
 */
package unnamed;

import rs.lib.mp.spine.TrackEvent;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class CompletionCommand implements HeadlineContent, ScopeInitializer {
    public final int variant;
    public final ScriptArenaActor stage;
    public final PattyCakeClapBehavior arena;

    /**
     * Passing the arena first selects variant 0, and the other argument order selects variant 1.
     */
    public CompletionCommand(PattyCakeClapBehavior arena, ScriptArenaActor stage) {
        this.variant = 0;
        this.arena = arena;
        this.stage = stage;
    }

    public CompletionCommand(ScriptArenaActor stage, PattyCakeClapBehavior arena) {
        this.variant = 1;
        this.stage = stage;
        this.arena = arena;
    }

    @Override // unnamed.HeadlineContent
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                SpineGaitActor partner = this.arena.secondActor;
                // Only a partner that is running a script is released.
                if (partner.getCurrentScript() != null) {
                    this.arena.director.release(partner);
                }
                // Puts the stage actor one above script B's actor, so a world Z of 10 gives
                // pseudo-Z 11.
                this.stage.getActor().setPseudoZ(((ArenaActor) this.arena.getScriptB().getActor()).getWorldZ() + 1.0f);
                return UnitResult.INSTANCE;
            }
            default: {
                // Variant 1 expects a TrackEvent, and any other argument throws
                // ClassCastException.
                TrackEvent trackEvent = (TrackEvent) obj;
                if (trackEvent.getType() == 5 && AppUtilsKt.equalsNullSafe(trackEvent.getName(), "after_candy_pass")) {
                    // Only the "after_candy_pass" event of type 5 moves the actor, this time one
                    // below: a world Z of 10 gives 9.
                    this.stage.getActor().setPseudoZ(((ArenaActor) this.arena.getScriptB().getActor()).getWorldZ() - 1.0f);
                }
                return UnitResult.INSTANCE;
            }
        }
    }
}
