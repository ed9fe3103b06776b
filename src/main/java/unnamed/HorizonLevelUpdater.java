/*
 * Of the nine layout-change arguments only the view is used, and only for a null check; the
 * fragment's mode alone decides whether positionControls runs.
 */
package unnamed;

import android.view.View;

/**
 * Layout listener of EditorPreviewFragment that repositions the controls in horizon-level mode.
 */
public final class HorizonLevelUpdater implements NineArgFunction {

    public final EditorPreviewFragment fragment;

    public HorizonLevelUpdater(EditorPreviewFragment editorPreviewFragment) {
        this.fragment = editorPreviewFragment;
    }

    @Override
    public final Object invoke(Object p0, Integer left, Integer top, Integer right, Integer bottom,
            Integer oldLeft, Integer oldTop, Object p7, Integer oldBottom) {
        View view = (View) p0;
        // The eighth argument comes in as Object and is cast to Integer, so a non-Integer value
        // there throws ClassCastException.
        Integer oldRight = (Integer) p7;
        view.getClass();
        EditorPreviewFragment editorPreviewFragment = this.fragment;
        // In any other mode the layout change is ignored and only UnitValue is returned.
        if (editorPreviewFragment.mode == EditorMode.MODE_HORIZON_LEVEL) {
            editorPreviewFragment.positionControls();
        }
        return UnitValue.INSTANCE;
    }
}
