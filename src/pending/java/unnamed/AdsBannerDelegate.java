package unnamed;

import android.view.View;
import android.view.ViewGroup;

import yo.app.R;

/**
 * A window for the "app" ads that follows the fragment's lifecycle; destroy must remove the
 * observer added here.
 */
public final class AdsBannerDelegate extends AndroidWindow {

    public final ViewTaskInvoker lifecycleObserver;

    public AdsBannerDelegate(MainFragment fragment, View view) {
        super("app", fragment.requireActivity(), view);
        this.lifecycleObserver = new ViewTaskInvoker(0, this);
        this.fragment = fragment;
        fragment.lifecycleState.addObserver(lifecycleObserver);
    }

    @Override
    public final void requestPermissions(String[] permissions, PermissionResultHandler handler) {
        ((MainFragment) getOwner()).getPermissionUiController().requestPermissions(2, permissions, handler);
    }

    @Override
    public final void hideAds() {
        // After destroy, hiding the ads no longer touches the fragment.
        if (destroyed) {
            return;
        }
        ((MainFragment) getOwner()).setAdsVisible(false);
    }

    @Override
    public final ViewGroup getAdsContainer() {
        View findViewById = ((MainFragment) getOwner()).requireView().findViewById(R.id.ads_container);
        return (ViewGroup) findViewById;
    }

    @Override
    public final void destroy() {
        ((MainFragment) getOwner()).lifecycleState.removeObserver(lifecycleObserver);
        super.destroy();
    }
}
