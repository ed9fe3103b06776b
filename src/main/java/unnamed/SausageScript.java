package unnamed;

public final class SausageScript extends DogScript {

    public final int type;
    public final DogSausageScript game;
    public final ArenaOwner owner;
    /**
     * Set to 1 by the constructor for the unnamed inner step (every type but 1)
     * (StickTask sets runMode alike); nothing in the tree reads it.
     */
    public int phase;

    /**
     * Type 1 starts in the default phase under the name "sausage"; every other type is unnamed and
     * starts in phase 1.
     */
    public SausageScript(DogSausageScript dogSausageScript, ArenaOwner arenaOwner, int type) {
        super(type == 1 ? "sausage" : null);
        if (type != 1) {
            this.phase = 1;
        }
        this.type = type;
        this.game = dogSausageScript;
        this.owner = arenaOwner;
    }

    @Override
    public final void onStartRequest() {
        switch (this.type) {
            case 0:
                // The game keeps a reference to this eating step so it can be reached while the
                // dog eats.
                this.game.dogScript = this;
                ((DogPart) getSubject()).playDefaultAnimation();
                return;
            default:
                // The level action is queued first, then the eating step of type 0, and both run
                // only after startScripts.
                addScript(new ArenaAction2(new ScriptedLevel(this.game)), null);
                addScript(new SausageScript(this.game, this.owner, 0), new ActionContinuation(this, 19));
                startScripts();
                return;
        }
    }

    @Override
    public void onThink() {
        switch (this.type) {
            case 0:
                // The eating step ends on the first think after the "dog_eats_sausage" event is no
                // longer active.
                if (!this.owner.arena.timers.isActive("dog_eats_sausage")) {
                    finish();
                    break;
                }
                break;
            default:
                super.onThink();
                break;
        }
    }
    /** The animal the script runs on (the dog that eats the sausage): the script's actor. */
    public final PhysicsBodyActor getSubject() {
        return getActor();
    }

    /** Runs the steps queued with addScript: the script's queue (Script.runQueue), as SantaGiftDropTask starts its added task. */
    public final void startScripts() {
        runQueue();
    }
}
