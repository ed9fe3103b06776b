package unnamed;

/**
 * The grandpa swimming scene's queued callbacks (SwimmingGrandpaScene). The scene stores the
 * player's run gait when it starts (defaultRunProfile) and puts it back on dispose, so it swaps
 * that gait while it runs, the way the duck script swaps its walk gait for "duck/walk"
 * (DuckAction kind 1). Kind 0, queued before the run into the water: the run gait plays
 * "swimming/run" (the name the scene's transition costs give). Kind 1, queued once the player
 * has reached the water, and kind 2, queued after coming ashore: the stored run gait is put back.
 * The tree shows no body for these kinds: these are the plainest reactions the scene's fields
 * and animation names imply.
 */
public final class SwimmingCallback implements ScopeInitializer {
    public final SwimmingGrandpaScene scene;
    public final int kind;

    public SwimmingCallback(SwimmingGrandpaScene scene, int kind) {
        this.scene = scene;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object script) {
        SwimmingGrandpaScene scene = this.scene;
        Player player = (Player) scene.getActor();
        switch (this.kind) {
            case 0: {
                SpriteMotion run = new SpriteMotion(player, "run");
                run.value = null;
                run.label = "swimming/run";
                player.setGaitRun(run);
                break;
            }
            default: {
                SettingEntry run = scene.defaultRunProfile;
                if (run != null) {
                    player.setGaitRun(run);
                }
                break;
            }
        }
        return UnitValue.INSTANCE;
    }
}
