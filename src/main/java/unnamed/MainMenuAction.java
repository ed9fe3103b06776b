/*
 * Each call reads the main fragment from the screen host's app and starts the action from it.
 * Kinds 0 and 1 expect a MainFragment, and kind 2 expects a TvFragment whose parent is a
 * ToggleController. Every kind that completes returns the unit value.
 */
package unnamed;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import yo.app.YoApp;
import yo.host.ui.landscape.card.LandscapeCardActivity;
import yo.host.ui.landscape.card.LandscapeCardDialogActivity;
import yo.lib.mp.model.YoModel;
import yo.tv.TvFragment;
import yo.tv.settings.TvSettingsActivity;

/**
 * HUD menu action chosen by kind: 0 opens the landscape card for home, 1 opens the overflow menu,
 * 2 opens TV settings, and any other kind (3, the reload button) reloads the location's weather.
 */
public final class MainMenuAction implements NoArgAction {
    public final int kind;
    public final HudScreenBase screen;

    public MainMenuAction(HudScreenBase hudScreenBase, int i) {
        this.kind = i;
        this.screen = hudScreenBase;
    }

    @Override
    public final Object invoke() {
        UnitValue result = null;
        UnitValue unit = UnitValue.INSTANCE;
        HudScreenBase hudScreenBase = this.screen;
        switch (this.kind) {
            case 0: {
                YoApp app = (YoApp) hudScreenBase.host.getApp();
                // The card may not open on a TV; there the failed-requirement helper is called.
                if (!DeviceProfile.isTv) {
                    YoModel model = YoModel.INSTANCE;
                    LocationManager2 locationManager = model.getLocationManager();
                    LandscapeViewItem landscapeRef = LandscapeItemFactory.createLandscapeItem(model.getLandscapeManager().resolveSelectedLandscapeId());
                    // The request carries the #home location, whether it is auto-detected, the
                    // selected landscape, and 64 as passed.
                    PreferenceStore cardRequest = Constants2.buildLocationArgs("#home", locationManager.isAutoDetected(), landscapeRef, 64);
                    MainFragment fragment = (MainFragment) app.mainHolder.getMainFragment();
                    fragment.onBeforeNativeWindowOpen2();
                    SignalDispatcher resultSignal = (Signal) fragment.getActivityLauncher().resultSignal;
                    MainFragmentCallback handler = new MainFragmentCallback(fragment, 8);
                    // The result listener is added before the launch, so the card activity's
                    // result reaches the fragment callback with selector 8.
                    resultSignal.addListener(handler);
                    Intent intent;
                    // Large screens get the dialog-style card activity, and other screens the
                    // full-screen one.
                    if (DeviceQuirks.isLargeScreen) {
                        FragmentActivity activity = fragment.getActivity();
                        intent = new Intent(activity, LandscapeCardDialogActivity.class);
                    } else {
                        FragmentActivity activity = fragment.getActivity();
                        intent = new Intent(activity, LandscapeCardActivity.class);
                    }
                    // The request's stored values become the intent extras.
                    intent.putExtras(BundleUtils.toBundle(cardRequest.values));
                    fragment.getActivityLauncher().launch(fragment, intent);
                    result = unit;
                } else {
                    ThrowHelpers.throwIllegalArgument("Failed requirement.");
                }
                return result;
            }
            case 1: {
                OverflowMenuController overflowMenuController = ((MainFragment) ((YoApp) hudScreenBase.host.getApp()).mainHolder.getMainFragment()).overflowMenuController;
                // The overflow controller must already be set; otherwise the uninitialized helper
                // throws with its field name.
                if (overflowMenuController == null) {
                    AppUtilsKt.throwUninitialized("overflowMenuController");
                    throw null;
                }
                new OverflowMenuOpener(overflowMenuController).show();
                return unit;
            }
            case 2: {
                Fragment parentFragment = ((TvFragment) ((YoApp) hudScreenBase.host.getApp()).mainHolder.getMainFragment()).requireParentFragment();
                ToggleController rootFragment = (ToggleController) parentFragment;
                // The content window is destroyed before settings open; request code 1 returns the
                // result to the ToggleController.
                rootFragment.contentFragment.destroyWindow();
                FragmentActivity activity = rootFragment.getActivity();
                rootFragment.startActivityForResult(new Intent(activity, TvSettingsActivity.class), 1);
                return unit;
            }
            default:
                hudScreenBase.refreshLocation();
                return unit;
        }
    }
}
