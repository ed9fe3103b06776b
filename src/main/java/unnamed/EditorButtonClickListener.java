/*
 * Handles the editor's bottom buttons. Undo posts an undo step to the drawing worker unless the
 * stack is empty or an undo is already running. Preview shows the rotated result in a new
 * PreviewFragment placed over the current top fragment. Every click is dropped while the
 * color-kill controller is suppressed.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.LinkedList;
import java.util.List;

import yo.app.R;
import yo.skyeraser.activity.SkyEraserActivity;
import yo.skyeraser.core.DrawingView;

public final class EditorButtonClickListener implements View.OnClickListener {
    public final EditorFragment editor;

    public EditorButtonClickListener(EditorFragment editorFragment) {
        this.editor = editorFragment;
    }

    @Override
    public final void onClick(View view) {
        EditorFragment editorFragment = this.editor;
        // Suppression cancels every button, not just undo, and is only logged.
        if (editorFragment.drawingView.colorKillController.suppressed) {
            DebugLog.logInfo("EditorFragment", "bottom button click canceled");
            return;
        }

        int viewId = view.getId();

        if (viewId == R.id.undoButton) {
            DrawingView drawingView = editorFragment.drawingView;
            LinkedList linkedList = drawingView.undoStack;
            DebugLog.logDebug("DrawingView", "undo: stack %d", linkedList.size());
            // An empty stack shows a localized hint for 2000 ms in the editor's toast section
            // instead of undoing. With no UI callback, nothing is shown.
            if (linkedList.isEmpty()) {
                ColorKillerUiCallback colorKillerUiCallback = drawingView.colorKillerUiCallback;
                if (colorKillerUiCallback != null) {
                    EditorFragment editorFragment2 = ((EditorFragment) ((Cache) colorKillerUiCallback).target);
                    String translate = Localizer.translate("\u0421\u043f\u0438\u0441\u043e\u043a \u0438\u0437\u043c\u0435\u0434\u043e\u043d\u0435\u043d\u0438\u0439 \u043f\u0443\u0441\u0442.");
                    editorFragment2.showTimedHint(editorFragment2.toastSection, translate, 2000L);
                }
                return;
            }

            String message = "Undo is already in progress";
            StateChecks.check(message, drawingView.undoInProgress);
            // An undo requested while another is running is reported as an IllegalStateException
            // to the crash reporter and skipped, not queued.
            if (drawingView.undoInProgress) {
                Throwable throwable = new IllegalStateException(message);
                CrashlyticsReporter reporter = Registry.sharedInstance;
                CrashlyticsReporter.logException(throwable);
                DebugLog.logDebug("DrawingView", "Undo is already in progress. Skipping ...");
            } else {
                // The flag is set before the editor is told and the task is posted, so a click
                // that arrives meanwhile takes the skip branch above.
                drawingView.undoInProgress = true;

                ColorKillerUiCallback colorKillerUiCallback = drawingView.colorKillerUiCallback;
                if (colorKillerUiCallback != null) {
                    EditorFragment editorFragment3 = ((EditorFragment) ((Cache) colorKillerUiCallback).target);
                    editorFragment3.onUndoStarted();
                }

                // The undo itself runs as an UndoTask posted to the color-kill controller's worker
                // handler.
                drawingView.colorKillController.workerHandler.post(new UndoTask(drawingView, 0));
            }
        } else if (viewId == R.id.previewButton) {
            Bitmap bitmap = editorFragment.drawingView.createRotatedResult();

            PreviewFragment previewFragment = new PreviewFragment();
            previewFragment.bitmap = bitmap;
            Bundle bundle = new Bundle();
            bundle.putInt("preview_mode", 0);
            previewFragment.setArguments(bundle);

            SkyEraserActivity skyEraser = (SkyEraserActivity) editorFragment.getActivity();

            FragmentManager supportFragmentManager = skyEraser.getSupportFragmentManager();
            supportFragmentManager.getClass();

            List list = supportFragmentManager.getFragments();
            list.getClass();

            // The topmost fragment, if there is one, is hidden rather than removed, so popping the
            // preview from the back stack shows it again.
            Fragment lastFragment = list.isEmpty() ? null : (Fragment) ListUtils.last(list);

            SkyEraserActivity activity = (SkyEraserActivity) editorFragment.getActivity();

            FragmentManager supportFragmentManager2 = activity.getSupportFragmentManager();

            androidx.fragment.app.FragmentTransaction addButton = CommonHelpers.newTransaction(supportFragmentManager2, supportFragmentManager2);

            if (lastFragment != null) {
                addButton.hide(lastFragment);
            }

            addButton.add(FragmentNavigator.fragmentContainerId, previewFragment, "editor_preview");
            addButton.addToBackStack(null);

            addButton.commit();

            SkyEraserActivity skyEraser2 = (SkyEraserActivity) editorFragment.getActivity();

            // previewRestoreCallback is registered as a back-stack listener, so it hears the
            // change when the preview is popped.
            skyEraser2.getSupportFragmentManager().addOnBackStackChangedListener(editorFragment.previewRestoreCallback);
        }

    }
}
