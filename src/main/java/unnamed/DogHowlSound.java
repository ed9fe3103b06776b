/*
 * Actor that, on each start request, queues one of four howl sound tracks picked at random and
 * then runs the queue.
 */
package unnamed;

public final class DogHowlSound extends ScriptArenaActor {
    public static final String[] howlSounds;

    static {
        // The names are built for 1 to 4 from the "sit/howls_" prefix.
        String[] sounds = new String[4];
        for (int i = 0; i < 4; i++) {
            sounds[i] = StringConcat.appendInt(i + 1, "sit/howls_");
        }
        howlSounds = sounds;
    }

    public DogHowlSound() {
        super("dog_howl");
    }

    @Override
    public final void onStartRequest() {
        RandomGenerator.DEFAULT_INSTANCE.getClass();
        addTask(new SpineTrackController(this, (String) ArrayUtil.randomElement(howlSounds)), null);
        runQueue();
    }
}
