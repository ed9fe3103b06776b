/*
 * Callback that acts on a GrandpaFishingScene when invoked with a Script, choosing the action by
 * the mode fixed at construction.
 */
package unnamed;

public final class VisibilitySetter implements Callback2 {
    public final int mode;
    public final GrandpaFishingScene scene;

    public VisibilitySetter(GrandpaFishingScene grandpaFishingScene, int i) {
        this.mode = i;
        this.scene = grandpaFishingScene;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        GrandpaFishingScene grandpaFishingScene = this.scene;
        Script commandHost = (Script) obj;
        // Mode 0 shows the fishing controller, 1 hides it, and any other value sets the scene to
        // state 1; each path first rejects a null script and returns Unit.
        switch (i) {
            case 0:
                commandHost.getClass();
                grandpaFishingScene.getFishingController().setVisible(true);
                break;
            case 1:
                commandHost.getClass();
                grandpaFishingScene.getFishingController().setVisible(false);
                break;
            default:
                commandHost.getClass();
                grandpaFishingScene.setState(1);
                break;
        }
        return Unit.INSTANCE;
    }
}
