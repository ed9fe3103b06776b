package unnamed;

/**
 * Takes the dog to a target with a chosen gait (CharacterActionCallback kind 1: the dog runs off
 * with the sausage to ScriptedLevel 14, the walk target DogWalkBehavior and CatWanderBehavior also
 * use). As the pig scenes do (PigJudgeScene, ScriptActionCallback 16 and 17), the gait is set on the
 * actor and a GoTargetAnimalTask then walks it there.
 */
public final class DogWalkScript extends LandscapeActor2 {
    public final ArenaTarget target;
    /** The gait the actor takes before walking; null keeps its current gait. */
    public String gaitName;

    public DogWalkScript(ArenaTarget target) {
        super(null);
        this.target = target;
    }

    @Override
    public void onStartRequest() {
        String gait = this.gaitName;
        if (gait != null) {
            ((AnimalActor) getActor()).setGaitName(gait);
        }
        runTask(new GoTargetAnimalTask(this.target), null);
        runQueue();
    }
}
