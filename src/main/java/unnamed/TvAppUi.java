package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import yo.tv.TvFragment;

/**
 * TV window backed by a TvFragment. Permission requests go through the fragment's permission UI
 * controller.
 */
public final class TvAppUi extends AndroidWindow {
    public final VisibilityToggle permissionListener;

    @Override
    public final void onCreateContent() {
        ((TvFragment) getFragment()).stateObservable.disconnect(this.permissionListener);
        super.onCreateContent();
    }

    @Override
    public final void requestPermissions(String[] permissions, PermissionResultHandler permissionResultHandler) {
        TvFragment tvFragment = (TvFragment) getFragment();
        MultiPanelController multiPanelController = tvFragment.permissionUiController;
        if (multiPanelController != null) {
            // Throws an uninitialized-property error if the fragment has not set up its controller
            // yet.
            multiPanelController.requestPermissions(2, permissions, permissionResultHandler);
        } else {
            Checks.throwUninitializedProperty("permissionUiController");
            throw null;
        }
    }

    /**
     * The TV counterpart of the main window's ready steps (MainFragment runs its tasks 5 and 6): the
     * fragment hides the splash and takes the keys on windowSignal (TvFragmentAction 4), then runs
     * the after-preload setup on resultSignal (6), on the main thread.
     */
    @Override
    public final void onWindowReady() {
        this.windowSignal.fireEmpty();
        this.resultSignal.fireEmpty();
    }

    @Override
    public final void toggleNavigation() {
        Fragment requireParentFragment = ((TvFragment) getFragment()).requireParentFragment();
        // The parent fragment must implement ToggleController, or the cast fails.
        ToggleController toggleController = (ToggleController) requireParentFragment;
        LocationManager2 locationManager = (LocationManager2) AuthorLandscapeState.getModel().locationManager;
        LocationManager2.ensureInitialized();
        // With no location yet, search opens instead of navigation.
        if (locationManager.geoLocationInfo == null) {
            toggleController.openSearch();
        } else {
            toggleController.showNavigation();
        }
    }

    /** The window's location model: its selection is the location the window shows. */
    public final TvLocationModel getModel() {
        return new TvLocationModel();
    }

    public TvAppUi(TvFragment tvFragment, ViewGroup viewGroup) {
        super("tvApp", tvFragment.requireActivity(), viewGroup);
        this.permissionListener = new VisibilityToggle(this, 1);
        this.fragment = tvFragment;
        tvFragment.stateObservable.connect(this.permissionListener);
    }
}
