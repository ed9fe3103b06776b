package unnamed;

/**
 * Listens to the screen's HUD read-conflict level (the signal in the conflict PooledBuffer's
 * storage, which LandscapeViewScreen.updateHudConflictLevel fires when the level moves) for an
 * InspectorFolder: the folder's skin density is worked out again while the folder is on stage.
 */
public final class ReadConflictListener implements EventHandler5 {
    public final InspectorFolder folder;

    public ReadConflictListener(InspectorFolder folder) {
        this.folder = folder;
    }

    @Override
    public final void onEvent(Object event) {
        InspectorFolder folder = this.folder;
        if (folder.getStage() != null) {
            folder.updateSkinState();
        }
    }
}
