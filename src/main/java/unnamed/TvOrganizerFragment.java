/*
 * TV screen that places a LandscapeBrowseFragment in R.id.fragment_container. onCreate may turn on
 * immersive system UI and createView inflates the layout. onViewCreated then adds the child and
 * passes on this fragment's own arguments.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import yo.app.R;

/** Fragment that hosts the landscape list. */
public final class TvOrganizerFragment extends BaseFragment {

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup group) {
        View view = inflater.inflate(R.layout.tv_landscape_organizer_fragment, group, false);
        return view;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (StoreFeatures.isSberStore()) {
            View decorView = requireActivity().getWindow().getDecorView();
            // When the StoreFeatures check is true, 2048 (View.SYSTEM_UI_FLAG_IMMERSIVE) is OR-ed
            // into the decor view's current flags, keeping the flags already set.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 2048);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Fragment fragment = new LandscapeBrowseFragment();
        fragment.setArguments(this.getArguments());
        FragmentManager childFragmentManager = this.getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        // This runs each time the view is created, so a recreated view gets a new child that
        // replaces whatever the container held.
        transaction.replace(R.id.fragment_container, fragment, null);
        transaction.commit();
    }
}
