package unnamed;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * The status of a TV location search (TvSearchFragment.statusView): shown with an error flag
 * when the search failed, which tells the user with a short "Error" message.
 */
public final class SearchStatusView {
    public final Fragment fragment;
    public boolean shown;

    public SearchStatusView(Fragment fragment) {
        this.fragment = fragment;
    }

    public final void setShown(boolean shown, boolean error) {
        this.shown = shown;
        if (shown && error && this.fragment.getContext() != null) {
            Toast.makeText(this.fragment.getContext(), LocaleManager.translate("Error"), Toast.LENGTH_SHORT).show();
        }
    }
}
