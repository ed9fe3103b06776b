package unnamed;

/**
 * Plays one spine animation once on the actor of the script it is made for (the pull-up clips of
 * GrandpaActivity): a SpineAnimationAction bound to that script from the start.
 */
public final class AnimationAction extends SpineAnimationAction {

    public AnimationAction(Script script, String animation) {
        super(animation);
        this.script = script;
    }
}
