/*
 * An event handler whose kind chooses the action on LandscapeController. Kind 0 applies the remote
 * config unless the controller is disposed. Any other kind posts an ActionInvoker4 of kind 3 to
 * the renderer's thread controller.
 */
package unnamed;

public final class ReadyListener implements EventHandler5 {
    public final int kind;
    public final LandscapeController owner;

    public ReadyListener(LandscapeController landscapeController, int i) {
        this.kind = i;
        this.owner = landscapeController;
    }

    @Override
    public final void onEvent(Object obj) {
        int i = kind;
        LandscapeController landscapeController = owner;
        switch (i) {
            case 0:
                if (!landscapeController.disposed) {
                    landscapeController.applyRemoteConfig();
                    return;
                }
                return;
            default:
                landscapeController.view.landscapeContext.stage.renderer.getThreadController().post(new ActionInvoker4(landscapeController, 3));
                return;
        }
    }
}
