package unnamed;

/**
 * Puts an animal into a pose (AnimalActor.getPose, FootballScene, SceneStep, KennelBoneBehavior):
 * the script's animal takes the pose and the action completes. A null pose keeps the current one.
 * The mode (0, 1, 2: how callers ask for it) is kept and not used.
 */
public final class TrackEventHandler extends ScriptAction {
    public final CatPose pose;
    public final int mode;

    public TrackEventHandler(CatPose pose, int mode) {
        this.pose = pose;
        this.mode = mode;
    }

    @Override
    public String describe() {
        return "pose=" + this.pose + ", mode=" + this.mode;
    }

    @Override
    public void onStart() {
        Object actor = getScript().getActor();
        if (this.pose != null && actor instanceof AnimalActor) {
            ((AnimalActor) actor).setPose(this.pose);
        }
        complete();
    }
}
