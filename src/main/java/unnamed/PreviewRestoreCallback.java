package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Registered by the sky eraser's editor when it shows (or restores) the preview above itself. Once
 * the back stack no longer holds the preview, the editor is on top again: the listener removes
 * itself and hands the editor back its touch input and its menu.
 */
public final class PreviewRestoreCallback implements FragmentManager.OnBackStackChangedListener {
    public final EditorFragment editor;

    public PreviewRestoreCallback(EditorFragment editorFragment) {
        this.editor = editorFragment;
    }

    @Override
    public final void onBackStackChanged() {
        EditorFragment editorFragment = this.editor;
        FragmentActivity activity = editorFragment.getActivity();
        if (activity == null) {
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        if (manager.findFragmentByTag("editor_preview") != null) {
            return;
        }
        manager.removeOnBackStackChangedListener(this);
        editorFragment.getChildFragmentManager().removeOnBackStackChangedListener(this);
        if (editorFragment.drawingView != null) {
            editorFragment.drawingView.setTouchEnabled(true);
        }
        activity.invalidateOptionsMenu();
    }
}
