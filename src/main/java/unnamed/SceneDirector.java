package unnamed;

/**
 * The director of a scene, whose main actor is handed an arena action (DispatchingLambda's last
 * case; nothing in the tree builds that case). It holds only the main actor that case reads. A
 * pair scene's director (PattyCakeClapBehavior.director) also hands a partner back: release asks
 * the partner's current script to finish (CompletionCommand, before the scene moves its own actor
 * beside the partner).
 */
public final class SceneDirector {
    public PhysicsBodyActor mainActor;

    public final PhysicsBodyActor getMainActor() {
        return this.mainActor;
    }

    public final void release(SpineGaitActor partner) {
        Script script = partner.getCurrentScript();
        if (script != null) {
            script.requestFinishWith(null);
        }
    }
}
