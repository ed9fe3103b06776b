/*
 * Shows a plain loading layout, inflated from loading_fragment without attaching it to the
 * container, in a fragment that does not take the full screen.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import yo.app.R;

public final class LoadingFragment extends BaseFragment {
    public LoadingFragment() {
        tag = "LoadingFragment";
    }

    @Override
    public final boolean isFullScreen() {
        return false;
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.loading_fragment, container, false);
        v.getClass();
        return v;
    }
}
