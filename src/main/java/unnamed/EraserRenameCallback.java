/*
 * Callback whose behavior is chosen by kind. Kind 0 handles a finished name search: with a found
 * name it renames the editor's landscape and appends a SaveLandscapeTask to the view model's
 * composite save task. Any other kind calls b() on the editor and drops saveTask.
 */
package unnamed;

import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeManifest;

public final class EraserRenameCallback implements ScopeInitializer {
    public final int kind;
    public final EraserViewModel viewModel;

    public EraserRenameCallback(EraserViewModel db, int kind) {
        this.kind = kind;
        this.viewModel = db;
    }

    @Override
    public final Object invoke(Object data) {
        int kind = this.kind;
        UnitValue result = UnitValue.INSTANCE;
        EraserViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0: {
                EventWrapper event = (EventWrapper) data;
                // The event's target is taken to be the AvailableNameFinder that just finished.
                Task4 target = ((PendingResponse) event).requireTarget();
                AvailableNameFinder finder = (AvailableNameFinder) target;
                LogHelper.log("onFindLandscapeNameFinish: name=", finder.name, "AuthorLandscape.EraserViewModel");
                String name = finder.name;
                // A null name returns UnitValue and changes nothing.
                if (name != null) {
                    long counter = finder.counter;
                    // saveTask, landscapeEditor and its landscapeInfo must all be set. If one is
                    // missing, illegalState runs and the method returns null.
                    if (viewModel.saveTask != null) {
                        PhotoData landscapeEditor = viewModel.landscapeEditor;
                        if (landscapeEditor != null) {
                            LandscapeInfo info = landscapeEditor.landscapeInfo;
                            if (info != null) {
                                // The renamed manifest copy is set back on the info before the
                                // save task is built from the editor.
                                LandscapeManifest manifest = info.getManifest().copy();
                                manifest.setName(name);
                                info.setManifest(manifest);
                                SaveLandscapeTask renameTask = new SaveLandscapeTask(landscapeEditor, name);
                                // Removing the source follows the saved-state flag
                                // param_remove_source, which defaults to false when absent.
                                renameTask.saver.cleanupEnabled = viewModel.savedState.getBoolean("param_remove_source", false);
                                Signal onFinishSignal = renameTask.onFinishSignal;
                                // The finder's counter goes with the rename task to its finish
                                // listener.
                                SaveCounterCallback callback = new SaveCounterCallback(renameTask, counter);
                                onFinishSignal.addListener(callback);
                                CompositeTask saveTask = viewModel.saveTask;
                                if (saveTask != null) {
                                    // Appended to the view model's existing composite save task
                                    // rather than run on its own.
                                    saveTask.add(renameTask, false, "successive");
                                }
                                return result;
                            }
                            ErrorUtil.illegalState("Required value was null.");
                        } else {
                            ErrorUtil.illegalState("Required value was null.");
                        }
                    } else {
                        ErrorUtil.illegalState("Required value was null.");
                    }
                    result = null;
                }
                return result;
            }

            default: {
                PhotoData landscapeEditor = viewModel.landscapeEditor;
                if (landscapeEditor != null) {
                    // Only an existing editor gets b(); saveTask is dropped either way.
                    landscapeEditor.b();
                }
                viewModel.saveTask = null;
                return result;
            }
        }
    }
}
