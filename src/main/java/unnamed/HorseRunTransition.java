package unnamed;

/**
 * A running gait of the village horse (run, canter, trot), picked by weight; the clips are the
 * gait's own ("run/...", "canter/..."), played by the horse actor.
 */
public final class HorseRunTransition extends SpriteMotion {
    public HorseRunTransition(HorseActor horse, String name) {
        super(horse, name);
    }
}
