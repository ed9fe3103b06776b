/*
 * Drives a dog's tail-play interaction with the landscape's cat, and plays an idle lying animation
 * instead when the cat is finishing or going.
 */
package unnamed;

public final class DogTailPlayScript extends InteractionPartner {
    public static final String[] loopNames;

    static {
        String[] names = new String[2];
        for (int i = 0; i < 2; i++) {
            names[i] = StringConcat.withNumber(1 + i, "loop_");
        }
        loopNames = names;
    }

    public DogTailPlayScript() {
        super("dog_tail_play", null);
        this.id = "ScriptDogTailPlay";
        this.exclusive = true;
    }

    /**
     * Reaches the cat through the actor's landscape host, so the actor must be a DogPart or the
     * cast fails.
     */
    public final CatActor getScriptState2() {
        return ((DogPart) this.getActor()).landscapeHost.getCat();
    }

    @Override
    public final void onPrepare2() {
        InteractionPartner.finishActivity(this, getScriptState2(), new LambdaDispatcher2(this, 11)::invoke);
    }

    @Override
    public final void onStartRequest() {
        super.onStartRequest(); // InteractionPartner binds the partner activity first
        if (isFinishingOrGoing(getScriptState2())) {
            ScriptArenaActor.runAction(this, DogPart.LIE_IDLE_ANIMS[1]);
            return;
        }
        CatActor cat = getScriptState2();
        // Only a cat whose partner state is "targeted" gets the four tail tasks, queued as start,
        // loop 1, loop 2 and end, plus the state listener; any other state leaves the script with
        // nothing queued.
        if (getPartnerState().getOrCreateWrapper(cat).stateName.equals("targeted")) {
            addTask(new TailSequenceTask(this, "start"), null);
            addTask(new TailSequenceTask(this, loopNames[0]), null);
            addTask(new TailSequenceTask(this, loopNames[1]), null);
            addTask(new TailSequenceTask(this, "end"), null);
            setStateListener(new ActionHandler(this, 12));
        }
    }
}
