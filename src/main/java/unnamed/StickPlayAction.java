package unnamed;

/**
 * The grandpa's wait with the stick before he throws it (DogStickPlay.thinkingA), queued only when
 * the round has not petted already, as the dog's side then waits (its "waiting_2"): his stick play
 * idle.
 */
public final class StickPlayAction extends SpineAnimationAction {
    public final DogStickPlay play;

    public StickPlayAction(DogStickPlay play) {
        super("dog/stick_play/idle");
        this.play = play;
    }
}
