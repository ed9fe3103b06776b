/*
 * A dog script with two modes. Mode 1, named "stick", queues a ScriptedLevel action and then a
 * mode-0 StickTask when it starts, and runs them. Mode 0 makes itself the host's dogScript, plays
 * the dog's default animation, and finishes on idle once the play_dog_stick timer is no longer
 * active.
 */
package unnamed;

public final class StickTask extends DogScript {
    public final int mode;
    public final DogStickPlay host;
    public final ArenaOwner game;
    /**
     * Set to 1 by the constructor (SausageScript's phase and
     * DogSausageScene's mode alike); nothing in the tree reads it.
     */
    public int runMode;

    public StickTask(DogStickPlay host, ArenaOwner game, int mode) {
        // Only mode 1 gets a name; mode 0 passes null.
        super(mode == 1 ? "stick" : null);
        this.mode = mode;
        this.host = host;
        this.game = game;
        this.runMode = 1;
    }

    @Override
    public final void onStartRequest() {
        switch (this.mode) {
            case 0:
                this.host.dogScript = this;
                ((DogPart) this.getActor()).playDefaultAnimation();
                break;
            default:
                this.addStep(new ArenaAction2(new ScriptedLevel(this.host)), null);
                // The nested mode-0 task carries an ActionContinuation built from this task, which
                // runs after that step.
                this.addStep(new StickTask(this.host, this.game, 0), new ActionContinuation(this, 20));
                this.runSteps();
        }
    }

    @Override
    public void onIdle() {
        switch (this.mode) {
            case 0:
                // Keeps mode 0 running for as long as the timer is active; any other mode uses the
                // base idle behaviour.
                if (!game.landscape.timers.isActive("play_dog_stick")) {
                    finish();
                }
                break;
            default:
                super.onIdle();
        }
    }
}
