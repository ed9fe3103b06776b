/*
 * Handles three fragment events, chosen by type. Type 0 tells the view model that thumbnail
 * loading finished. Type 1 cancels a landscape import. Any other type clears the fragment's dialog
 * reference.
 */
package unnamed;

import rs.core.MpLoggerKt;

import yo.host.ui.landscape.LandscapeOrganizerFragment;

public final class ImportCancelListener implements SimpleListener {
    public final int type;
    public final LandscapeOrganizerFragment fragment;

    public ImportCancelListener(LandscapeOrganizerFragment landscapeOrganizerFragment, int i) {
        this.type = i;
        this.fragment = landscapeOrganizerFragment;
    }

    @Override
    public final void onEvent() {
        switch (this.type) {
            case 0: {
                int marker = LandscapeOrganizerFragment.startCategory;
                this.fragment.viewModel.onThumbnailLoadingFinished();
                return;
            }
            case 1: {
                int marker = LandscapeOrganizerFragment.startCategory;
                ImportLandscapeController controller = this.fragment.viewModel.importController;
                MpLoggerKt.log("ImportLandscapeController", "onImportCancel");
                // The progress view is given a ViewStateBase(false) before the import task is torn
                // down.
                Callback2 callback = controller.getOnProgressViewStateChanged();
                ViewStateBase result = new ViewStateBase(false);
                ((LandscapeOrganizerCallback) callback).invoke(result);
                Task4 task = (ImportLandscapesTask) controller.weightPointsBuffer;
                // Finish handlers are detached before cancel, and the field is nulled so a later
                // cancel finds no task and only resets the flag.
                if (task != null) {
                    task.onFinishSignal.removeAll();
                    task.cancel();
                    controller.weightPointsBuffer = null;
                }
                // running is cleared on the main thread whether or not a task existed.
                ArrayUtil.assertMainThread();
                controller.running = false;
                return;
            }
            default: {
                int marker = LandscapeOrganizerFragment.startCategory;
                LandscapeOrganizerFragment landscapeOrganizerFragment = this.fragment;
                // Only the reference is cleared; the dialog itself is not touched here.
                landscapeOrganizerFragment.dialog = null;
                return;
            }
        }
    }

}
