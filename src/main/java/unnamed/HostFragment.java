package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import yo.activity.MainActivity;

/**
 * The main window's overflow menu: a popup with the items of BottomMenuModel over the main
 * fragment (OverflowMenuOpener shows it). Item clicks go to ItemClickHandler kind 1, dismiss to
 * DismissAdapter, configuration changes to TaskEventHandler kind 15.
 */
public class HostFragment {
    public final MainFragment fragment;
    public final MainFragment mainFragment;
    public BottomMenuModel model;
    /** The menu's list while the popup shows. */
    public View hostView;
    public PopupWindow popup;
    public int lastOrientation = -1;
    public final DebugMenuDialog debugController;
    public final TaskEventHandler configurationListener = new TaskEventHandler(this, 15);

    public HostFragment(MainFragment fragment) {
        this.fragment = fragment;
        this.mainFragment = fragment;
        this.debugController = new DebugMenuDialog(this);
    }

    public final Context getContext() {
        return this.fragment.requireContext();
    }

    /** Places the popup again for the new screen size (after a rotation). */
    public final void updateLayout() {
        PopupWindow popup = this.popup;
        if (popup == null || !popup.isShowing()) {
            return;
        }
        popup.update(OverflowMenuOpener.menuWidth(getContext()), popup.getHeight());
    }

    /** After a menu item did its work the menu closes. */
    public final void onItemHandled() {
        PopupWindow popup = this.popup;
        if (popup != null) {
            popup.dismiss();
        }
    }

    public final void handleDismiss() {
        ((MainActivity) this.fragment.requireActivity()).configurationSignal.remove(this.configurationListener);
        this.popup = null;
        this.hostView = null;
    }

    /** The user asked for fresh weather: current weather and forecast load again, past every cache. */
    public final void updateWeather() {
        AndroidWindow window = (AndroidWindow) this.fragment.getWindowController();
        EngineLocator.main().post(() -> {
            window.getEngine().creature.weatherModel.loader.refresh(true, true);
            return UnitValue.INSTANCE;
        });
    }
}
