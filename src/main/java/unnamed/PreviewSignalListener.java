package unnamed;

import yo.lib.mp.model.landscape.LandscapeViewManifest;

/**
 * The preview fragment's signal listeners. Kind 0: the horizon task finished; the level it stored
 * in the manifest (photo pixels) is shown at preview scale. Kind 1: the landscape is shown, so the
 * splash goes.
 */
public final class PreviewSignalListener implements EventHandler5 {
    public final int kind;
    public final EditorPreviewFragment owner;

    public PreviewSignalListener(int kind, EditorPreviewFragment owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onEvent(Object event) {
        EditorPreviewFragment fragment = this.owner;
        if (this.kind == 2) {
            // Kind 2: the GL stage was resized, so the landscape is laid out to the new size.
            fragment.updateViewport();
            return;
        }
        if (this.kind == 0) {
            fragment.horizonLevelLoading = false;
            fragment.hideProgress();
            PhotoData photoData = fragment.getPhotoData();
            if (((PendingResponse) event).getTask().isCancelled() || photoData == null) {
                return;
            }
            LandscapeViewManifest viewManifest = fragment.getLandscapeInfo().getManifest().getDefaultView();
            fragment.previewView.setHorizonLevel((float) viewManifest.getHorizonLevel() / photoData.sampleSize);
            return;
        }
        // The nest shows its landscape on the GL thread; the splash is a view of the main thread.
        EngineLocator.main().post(() -> {
            fragment.splashPending = false;
            fragment.hideProgress();
            fragment.hideSplash();
            return UnitValue.INSTANCE;
        });
    }
}
