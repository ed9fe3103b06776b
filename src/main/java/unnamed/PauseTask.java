package unnamed;

/**
 * A resting animal's pause: it stands for the cattle's random delay (MultiModeAdapter's, as the
 * cow's and the horse's stands) and then ends.
 */
public final class PauseTask extends ScriptArenaActor {
    public PauseTask() {
        super("pause");
    }

    @Override
    public void onStartRequest() {
        delay(MultiModeAdapter.nextRandomDelay());
    }
}
