/*
 * Scripts an interaction between two actors, with mode2 choosing one of three scenes. thinkingA
 * fills the first actor's command list and thinkingB fills the second's, each with a sequence of
 * animations, barriers, moves and waits that ends with a TaskBehavior(0). Each branch requires its
 * actor to be of a specific script type and raises an error otherwise. The order in which commands
 * are added is the order of the scene.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class SceneStep extends ArenaInteraction {
    /**
     * Value 0 selects the fishing branches, 1 the bench branches, and any other value the monalisa
     * branches.
     */
    public final int mode2;
    
    public SceneStep(ScriptArenaActor first, ScriptArenaActor second, DisplayMode displayMode, int mode) {
        super(first, second, displayMode);
        this.mode2 = mode;
    }
    
    @Override
    public void onInit() {
        switch (this.mode2) {
            case 1:
                // Only mode 1 changes anything at init, setting the second actor's pseudo-Z to
                // NaN.
                this.getScriptB().getActor().setPseudoZ(Float.NaN);
                return;
            default:
                return;
        }
    }
    
    @Override
    public final void thinkingA(ScriptArenaActor actor) {
        switch (this.mode2) {
            case 0:
                if (actor instanceof GrandpaFisherBehavior) {
                    // The sequence is: barrier, busted action, a dispatch callback holding the
                    // cat, run, flee 200 units in -x, walk back to a spawn placement, sit, then
                    // behaviour 0.
                    CatActor arenaActor = (CatActor)((ArenaActor)actor.getActor());
                    actor.addCommand(new CommandBarrier(), null);
                    ScriptArenaActor.runAction(actor, "grandpa/fisher/fishing_busted");
                    actor.enqueue(new DispatchCallback(25, actor, arenaActor));
                    actor.addCommand(new ActionTask("run"), null);
                    // The flee target is fixed when queued. Example: worldX 500 gives x 300 with z
                    // unchanged, even if the actor moves before the command runs.
                    CommandGo runAway = new CommandGo(new Vector2(((ArenaActor)actor.getActor()).getWorldX() - 200f, ((ArenaActor)actor.getActor()).getWorldZ()));
                    runAway.restartOnStop = true;
                    actor.addCommand(runAway, null);
                    actor.addCommand(new ActionTask("walk"), null);
                    // The return point is the first element of the pair the spawner resolves for
                    // the cat, also computed at queue time.
                    CommandGo goBack = new CommandGo((Vector2)new CatPetSpawner(((CatBase)actor)).resolvePlacement(arenaActor).first);
                    goBack.scaleToDistance = true;
                    actor.addCommand(goBack, null);
                    actor.addCommand(new TrackEventHandler(CatPose.SIT, 0), null);
                    actor.addCommand(new TaskBehavior(0), null);
                    return;
                }
                else {
                    ThrowHelpers.throwIllegalArgument("Failed requirement.");
                    return;
                }
            case 1:
                if (actor instanceof GrandpaBenchScenario) {
                    int i;
                    // Plays the first four sleep reactions in index order with a barrier after
                    // each, so SLEEP_REACTIONS needs at least four entries.
                    for(i = 0; i < 4; ++i) {
                        actor.addCommand(new PlayBenchAnimation(((GrandpaBenchScenario)actor), GrandpaBenchScenario.SLEEP_REACTIONS[i]), null);
                        actor.addCommand(new CommandBarrier(), null);
                    }

                    actor.addCommand(new PlayBenchAnimation(((GrandpaBenchScenario)actor), "bench/bench_sleep_finish"), null);
                    actor.addCommand(new CommandBarrier(), null);
                    actor.addCommand(new TaskBehavior(0), null);
                    return;
                }
                else {
                    ThrowHelpers.throwIllegalArgument("Failed requirement.");
                    return;
                }
            default:
                if (actor instanceof GrandpaArtist) {
                    actor.addCommand(new DoorTrackHandler(((GrandpaArtist)actor), "artist/monalisa/start"), null);
                    // Indexes 0 to 5 are used in the loop and idle index 6 after it, so
                    // monalisaIdleFrames needs seven entries and monalisaPaintFrames six.
                    for(int i = 0; i < 6; ++i) {
                        // one in three chance to play the extra animation before the main one
                        if (RandomGenerator.PROVIDER.nextIntBounded(3) == 0) {
                            actor.addCommand(new DoorTrackHandler(((GrandpaArtist)actor), GrandpaArtist.monalisaIdleFrames[i]), null);
                        }

                        actor.addCommand(new DoorTrackHandler(((GrandpaArtist)actor), GrandpaArtist.monalisaPaintFrames[i]), null);
                    }

                    actor.addCommand(new DoorTrackHandler(((GrandpaArtist)actor), GrandpaArtist.monalisaIdleFrames[6]), null);
                    actor.addCommand(new CommandBarrier(), null);
                    actor.addCommand(new DoorTrackHandler(((GrandpaArtist)actor), "artist/monalisa/finish"), null);
                    // After the finish animation the actor walks via WalkLoop(9) and then hands
                    // over to behaviour 0.
                    actor.addCommand(new WalkLoop(9), null);
                    actor.addCommand(new TaskBehavior(0), null);
                    return;
                }
                else {
                    ThrowHelpers.throwIllegalArgument("Failed requirement.");
                    return;
                }
        }
    }
    
    @Override
    public final void thinkingB(ScriptArenaActor actor) {
        switch (this.mode2) {
            case 0:
                if (actor instanceof ControllerScript) {
                    // The season id alone picks between the winter and summer animation paths.
                    boolean isWinter = Checks.equalsNullSafe(actor.getLandscapeCamera().getContext().model.season.getSeasonId(), "winter");
                    actor.addCommand(new CommandBarrier(), null);
                    actor.getCommands().clear();
                    // The sleep finish runs instantly before the busted reaction, in that order.
                    ScriptArenaActor.runActionInstant(actor, isWinter ? "fishing/winter/sleep/finish" : "fishing/summer/sleep/finish");
                    ScriptArenaActor.runActionInstant(actor, isWinter ? "fishing/winter/sleep/fishing_cat_busted" : "fishing/summer/sleep/fishing_cat_busted");
                    // The action handler goes through enqueue, while behaviour 0 goes straight
                    // onto the command queue.
                    actor.enqueue(new ArenaActionHandler(actor, 2));
                    actor.getCommands().enqueue(new TaskBehavior(0));
                    return;
                }
                else {
                    ThrowHelpers.throwIllegalState("Check failed.");
                    return;
                }
            case 1:
                // The dispatch callback is queued for any actor type; the bench type is checked
                // only after it.
                actor.enqueue(new DispatchCallback(29, actor, this));
                if (actor instanceof GrandmaBenchScript) {
                    for(int i = 0; i < 4; ++i) {
                        // Plays four wake-up paths with a barrier after each, and then one more
                        // barrier before behaviour 0.
                        actor.addCommand(new DoorTrackHandler(((GrandmaBenchScript)actor), GrandmaBenchScript.WAKE_UP_PATHS[i]), null);
                        actor.addCommand(new CommandBarrier(), null);
                    }

                    actor.addCommand(new CommandBarrier(), null);
                    actor.addCommand(new TaskBehavior(0), null);
                    return;
                }
                else {
                    ThrowHelpers.throwIllegalArgument("Failed requirement.");
                    return;
                }
            default:
                if (actor instanceof GrandmaBenchScript) {
                    actor.addCommand(new DoorTrackHandler(((GrandmaBenchScript)actor), "monalisa/start"), null);
                    actor.addCommand(new DoorTrackHandler(((GrandmaBenchScript)actor), "monalisa/idle"), null);
                    actor.addCommand(new CommandBarrier(), null);
                    // Waits 3000 ms between the idle pose and the reaction, which is then queued
                    // twice.
                    actor.addCommand(new WaitAction(3000L), null);
                    actor.addCommand(new DoorTrackHandler(((GrandmaBenchScript)actor), "monalisa/reaction"), null);
                    actor.addCommand(new DoorTrackHandler(((GrandmaBenchScript)actor), "monalisa/reaction"), null);
                    actor.addCommand(new TaskBehavior(0), null);
                    return;
                }
                else {
                    ThrowHelpers.throwIllegalArgument("grandma on bench expected");
                    return;
                }
        }
    }
}
