package unnamed;

/**
 * The badminton scene's queued steps (BadmintonScene.onThink posts them between its tasks).
 * Kind 0, posted on the first think before the intro and the serve: the shuttle, which
 * ScriptSetupAction kind 0 placed and hid at the start and which the rallies then fly between
 * the players (BadmintonAnimationController), is shown. Kind 1, posted after the closing
 * animations: the scene asks to finish, as its twin ChasingSkeletonScene does on its last think
 * (without it, every later think would replay the close). The shuttle itself is taken off in
 * onDispose.
 */
public final class BadmintonAction implements ScopeInitializer {
    public final BadmintonScene scene;
    public final int kind;

    public BadmintonAction(BadmintonScene scene, int kind) {
        this.scene = scene;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object script) {
        BadmintonScene scene = this.scene;
        switch (this.kind) {
            case 0:
                scene.getActorRoot().setVisible(true);
                break;
            default:
                scene.requestFinishWith(null);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
