/*
 * Fires once per back-stack change and checks whether the host activity's top eraser fragment is
 * an EditorFragment. If it is, it commits and finishes that fragment, then unregisters itself so
 * the commit cannot run again.
 */
package unnamed;

import java.util.ArrayList;

import yo.skyeraser.activity.SkyEraserActivity;

public final class BackStackListener2 implements BackStackListener {
    public final EditorFragment fragment;

    public BackStackListener2(EditorFragment editorFragment) {
        this.fragment = editorFragment;
    }

    @Override // unnamed.BackStackListener
    public final void onBackStackChanged() {
        EditorFragment editorFragment = this.fragment;
        // Both casts require the fragment's activity to be a SkyEraserActivity; any other host
        // throws ClassCastException here.
        if (((SkyEraserActivity) editorFragment.getActivity()).getTopEraserFragment() instanceof EditorFragment) {
            editorFragment.commitAndFinish();
            ((SkyEraserActivity) editorFragment.getActivity()).getSupportFragmentManager().removeOnBackStackChangedListener(this);
        }
    }
}
