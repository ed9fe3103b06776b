/*
 * Base behaviour for scripted actors in a UFO arena. onInit clears the actor's light fraction and
 * stops its main track if the current script is enabled. thinkingB accepts only AbductionLandscape
 * scripts: it queues a "start" Spine step and a flag callback while started is false, an end
 * sequence once finishing is set, and otherwise the default abduction path for the current order.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public abstract class TimedArenaComponent extends Behavior {
    public final UfoArena sceneModel;
    public final ArenaActor arena;
    public boolean finishing;
    /**
     * Passed to every Spine controller and to abductionPath; 3 unless a subclass changes it.
     */
    public int order = 3;
    public boolean started;
    public boolean visible;

    public TimedArenaComponent(UfoArena ufoArena, ArenaActor arenaActor) {
        super(ufoArena, arenaActor, DisplayMode.SCRIPTED);
        this.sceneModel = ufoArena;
        this.arena = arenaActor;
    }

    /** The script that drives the arena actor now (its running script). */
    public final Script getState() {
        return this.arena.getScript();
    }

    /** The arena actor's main track, which a still enabled script has playing. */
    public final rs.lib.mp.spine.SpineTrackEntry getTrack() {
        return this.arena.trackEntries[0];
    }

    @Override
    public void onInit() {
        this.arena.setLightFraction(Float.NaN);
        if (getState().enabled) {
            getTrack().stop();
        }
    }

    @Override
    public void thinkingB(ScriptArenaActor script) {
        // Any other script type ends in Checks.failRequirement.
        if (script instanceof AbductionLandscape) {
            if (!this.started) {
                script.addAction(new SpineTrackController(this, "start", this.order), null);
                script.addCallback(new FlagSetter(this, 0));
            }
            // This branch returns, so the default path is not queued in the same pass.
            if (this.finishing) {
                script.addCallback(new FlagSetter(this, 1));
                script.addAction(new SpineTrackController(this, "end", this.order), null);
                script.addCallback(new ArenaActionHandler(script, 20));
                return;
            }
            int i = this.order;
            this.sceneModel.getClass();
            ScriptArenaActor.runAction(script, UfoArena.abductionPath(i, "default"));
            return;
        }
        Checks.failRequirement("Failed requirement.");
    }
}
