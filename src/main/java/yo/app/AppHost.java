package yo.app;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import unnamed.AndroidWindow;
import unnamed.HostApp;

import yo.weather.ui.mp.WeatherAlertListActivity;

/**
 * The native UI as the engine's screens reach it: the app (window), its controller and context,
 * the hosting activity, and the navigation to the weather alerts.
 */
public abstract class AppHost extends AppNativeUi {
    public final HostApp app;
    public final AndroidWindow controller;
    public final Context context;

    public AppHost(AndroidWindow window) {
        super(window);
        this.app = window;
        this.controller = window;
        this.context = window.context;
    }

    public final FragmentActivity getActivity() {
        return this.controller.requireActivity2();
    }

    public final AppHost getNavigator() {
        return this;
    }

    /** Opens an address (a web page) from the hosting activity. */
    public final void navigateTo(String url) {
        getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Handles an address that a dialog hands on (ClickActionHandler kind 0): opens it (navigateTo). */
    public final void handle(String url) {
        navigateTo(url);
    }

    /** Opens the alerts of a location. */
    public final void openAlert(String locationId) {
        FragmentActivity activity = getActivity();
        Intent intent = new Intent(activity, WeatherAlertListActivity.class);
        intent.putExtra("abstractId", locationId);
        activity.startActivity(intent);
    }

    /** Opens the address of an alert's one option; without an address the location's alerts. */
    public final void openAlertOption(String locationId, String uri) {
        if (uri == null || uri.length() == 0) {
            openAlert(locationId);
            return;
        }
        try {
            getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        } catch (ActivityNotFoundException e) {
            openAlert(locationId);
        }
    }

    /** The window's fragment (the main fragment on phones and tablets), as the guides reach it. */
    public final androidx.fragment.app.Fragment getController() {
        return this.controller.getFragment();
    }

    /** The native stage of the window's fragment, where the guides show dialogs and message bars. */
    public final unnamed.AppStage getStage() {
        return new AndroidStage(getController());
    }

    /** The host's model (AuthorLandscapeState.model): the app's locations. */
    public final unnamed.HostModel getModel() {
        return unnamed.AuthorLandscapeState.getModel();
    }

    /** The window's HUD screen (YoWindowApp.getHudScreen), as the tutorials reach it. */
    public final unnamed.HudScreenBase getHud() {
        return this.controller.getHudScreen();
    }
}
