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
    // The banner keeps this margin from the bottom (the navigation bar inset).
    public int bannerBottomMargin;
    public boolean destroyed;
    /** Relayouts the window on configuration changes and after the banner margin changed. */
    public final WindowLayoutController layoutController = new WindowLayoutController(this);
    public final WindowLayoutController layoutCallback = layoutController;

    public AdsBannerDelegate(MainFragment fragment, View view) {
        super("app", fragment.requireActivity(), view);
        this.mode = 1;
        this.lifecycleObserver = new ViewTaskInvoker(0, this);
        this.fragment = fragment;
        fragment.lifecycleState.addObserver(lifecycleObserver);
    }

    @Override
    public final void onWindowReady() {
        ((MainFragment) requireFragment()).onWindowReady();
    }

    @Override
    public final void requestPermissions(String[] permissions, PermissionResultHandler handler) {
        ((MainFragment) requireFragment()).getPermissionUiController().requestPermissions(2, permissions, handler);
    }

    public final void hideAds() {
        // After destroy, hiding the ads no longer touches the fragment.
        if (destroyed) {
            return;
        }
        ((MainFragment) requireFragment()).setAdsVisible(false);
    }

    public final ViewGroup getAdsContainer() {
        View findViewById = ((MainFragment) requireFragment()).requireView().findViewById(R.id.ads_container);
        return (ViewGroup) findViewById;
    }

    public final void destroy() {
        this.destroyed = true;
        ((MainFragment) requireFragment()).lifecycleState.removeObserver(lifecycleObserver);
    }

    /** The banner's view: the ads container, which keeps bannerBottomMargin from the bottom. */
    public final View getBannerView() {
        return getAdsContainer();
    }

    /** The window's GL thread controller, where the window's tasks are posted and cancelled. */
    public final ThreadBoundObject getExecutor() {
        return getGlThreadController();
    }
}
