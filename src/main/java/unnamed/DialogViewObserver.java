/*
 * Once a non-null lifecycle owner is observed and the fragment shows as a dialog, moves the
 * fragment's own view into its dialog as the content view, logging the step at debug level when
 * FragmentManager logging allows it.
 */
package unnamed;

import android.util.Log;
import android.view.View;

public final class DialogViewObserver implements androidx.lifecycle.Observer {
    public final androidx.fragment.app.DialogFragment fragment;

    public DialogViewObserver(androidx.fragment.app.DialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        if (((androidx.lifecycle.LifecycleOwner) value) != null) {
            androidx.fragment.app.DialogFragment fragment = this.fragment;
            if (fragment.getShowsDialog()) {
                View contentView = fragment.requireView();
                // The view must have no parent, since a view already inside another container
                // cannot become a dialog's content view; with no dialog yet, nothing is set.
                if (contentView.getParent() == null) {
                    if (fragment.getDialog() != null) {
                        if (androidx.fragment.app.FragmentManager.isLoggingEnabled(3)) {
                            Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + fragment.getDialog());
                        }

                        fragment.getDialog().setContentView(contentView);
                        return;
                    }
                } else {
                    ThrowHelpers.throwIllegalState("DialogFragment can not be attached to a container view");
                }
            }
        }
    }
}
