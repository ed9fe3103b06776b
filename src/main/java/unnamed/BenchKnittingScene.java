/*
 * Runs a bench knitting scene for a grandma actor together with the landscape's cat.
 * onStartRequest resets the actor, takes a seat, optionally plays the opening actions and
 * registers a new KnittingScript as the actor's current task. Each onThink keeps both characters
 * in the knitting activity until that script finishes, plays the default knitting action and
 * counts calls; past knitLimit it plays the ending and queues a walk to a locked target.
 */
package unnamed;

public final class BenchKnittingScene extends ExitEvent {
    
    public int knitCounter;
    public int knitLimit;
    public KnittingScript knitInteraction;
    public boolean fatal;
    
    public BenchKnittingScene(String scene) {
        super(scene);
    }
    
    @Override
    public final boolean isStaticTrack(String track) {return false;}
    
    @Override
    public final void onStartRequest() {
        ((GrandmaCharacter) getActor()).resetState();
        takeSeat(1);
        
        // Flag 1 set skips both opening actions.
        if (!hasFlag(1)) {
            ScriptArenaActor.runAction(this, "bench/start");
            ScriptArenaActor.runAction(this, "bench/knitting/start");
        }
        
        knitInteraction = new KnittingScript((GrandmaCharacter) getActor(), getLandscape().getCat());
        knitInteraction.owner = this;
        ((GrandmaCharacter) getActor()).currentTask = knitInteraction;
    }
    
    @Override
    public final void onThink() {
        // While knitting is unfinished, the cat is moved into activity_knit if needed, and the
        // grandma must already be in it.
        if (knitInteraction.state != KnittingState.FINISH) {
            if (!getLandscape().getCat().isActivityMatching("activity_knit")) {
                getLandscape().getCat().setActivity("activity_knit");
            }
            
            // A mismatch fails and returns before the default action runs and the counter moves.
            if (!Checks.equalsNullSafe(((GrandmaCharacter) getActor()).getActivity(), "activity_knit")) {
                Check.fail("Check failed.");
                return;
            }
            
            if (Checks.equalsNullSafe(getLandscape().getCat().getActivity(),
                    "activity_knit")) {
                setAiBehavior(knitInteraction);
            }
        }
        
        ScriptArenaActor.runAction(this, "bench/knitting/default");
        knitCounter++;
        
        // The ending starts on the first call where knitCounter exceeds knitLimit; with knitLimit
        // 3 that is the fourth call, and with the default 0 it is the first.
        if (knitCounter > knitLimit) {
            ScriptArenaActor.runAction(this, fatal ? "bench/knitting/fatality" :
                    "bench/knitting/end");
            
            ScriptArenaActor.runAction(this, "bench/end");
            ArenaTarget target = new ScriptedLevel(13, (byte) 0);
            target.lockedPosition = true;
            pushAction(new GoTargetHumanAction(target), null);
            pushCommand(new DogCommand(), null);
        }
    }
}
