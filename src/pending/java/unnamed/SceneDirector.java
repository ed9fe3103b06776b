package unnamed;

/**
 * The director of a scene, whose main actor is handed an arena action (DispatchingLambda's last
 * case; nothing in the tree builds that case). It holds only the main actor that case reads.
 */
public final class SceneDirector {
    public PhysicsBodyActor mainActor;

    public final PhysicsBodyActor getMainActor() {
        return this.mainActor;
    }
}
