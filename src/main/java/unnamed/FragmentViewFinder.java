package unnamed;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class FragmentViewFinder extends ViewSource {

    public final DialogFragment fragment;
    public final ViewSource parentFinder;

    public FragmentViewFinder(DialogFragment dialogFragment, ViewSource viewSource) {
        this.fragment = dialogFragment;
        this.parentFinder = viewSource;
    }

    @Override
    public final View findViewAt(int i) {
        ViewSource viewSource = this.parentFinder;
        // The parent finder takes priority whenever it has content. The fragment's own views are
        // searched only as a fallback.
        // (DialogFragment's own onFindViewById is package-private: its dialog's view, if any.)
        return viewSource.hasContent() ? viewSource.findViewAt(i) : this.fragment.getDialog() != null ? this.fragment.getDialog().findViewById(i) : null;
    }

    @Override
    public final boolean hasContent() {
        // There is content if either the parent or the fragment has a view.
        // (DialogFragment's own onHasView is package-private: whether its dialog is made.)
        return this.parentFinder.hasContent() || this.fragment.getDialog() != null;
    }
}
