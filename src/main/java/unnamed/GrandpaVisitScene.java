package unnamed;

/**
 * Grandpa's short visit to the yard while the pig is about (the wander script's 5% pick): he
 * walks out to the yard (node 3), scratches his head ("mini_scene/scratch_head", as after the UFO
 * abduction) and walks back home.
 */
public final class GrandpaVisitScene extends ControllerScript {
    public GrandpaVisitScene() {
        super("grandpa_visit");
    }

    @Override
    public final void onStartRequest() {
        setZone(2);
        addAction(new WalkLoop(3), null);
        addAction(new SpineAnimationAction("mini_scene/scratch_head"), null);
        addAction(new WalkLoop(2), null);
        addAction(new TaskBehavior(4), null);
        addAction(createHomeInCommand(), null);
    }
}
