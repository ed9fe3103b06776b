/*
 * Shows a full-screen explanation before asking for location permission: translated title and body
 * texts, a Next button that calls the activity's LocationOnboardingController, and a note about
 * background location. The hosting activity must be MainActivity with a controller set, or view
 * creation fails. The image is hidden in landscape on small screens, checked when the view is
 * created and again on each configuration change.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import yo.activity.MainActivity;
import yo.app.R;
import yo.lib.mp.model.YoModel;

public final class LocationPermissionExplanationFragment extends BaseFragment {
    public LocationPermissionExplanationFragment() {
        this.tag = "ExplanationFragment";
    }

    @Override
    public final boolean hasToolbar() {
        return false;
    }

    @Override 
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        int location_permission_explanation_fragment = R.layout.location_permission_explanation_fragment;
        View view = inflater.inflate(location_permission_explanation_fragment, container, false);
        Button continueButton = (Button) view.findViewById(R.id.button);
        continueButton.setText(Localizer.translate("Next"));
        androidx.fragment.app.FragmentActivity activity = getActivity();
        // getClass only forces a NullPointerException when there is no activity; the cast then
        // requires a MainActivity.
        activity.getClass();
        LocationOnboardingController controller = ((MainActivity) activity).locationOnboardingController;
        if (controller != null) {
            // The click lambda keeps the controller found at creation time.
            continueButton.setOnClickListener(v -> controller.onExplanationNext());
            ((TextView) view.findViewById(R.id.top_text)).setText(Localizer.translate("Allow YoWindow to access your location"));
            ((TextView) view.findViewById(R.id.bottom_text)).setText(Localizer.translate("Get accurate weather forecast right for your location."));
            TextView backgroundInfoView = (TextView) view.findViewById(R.id.background_info);
            // On API level 30 and newer the background-location note is hidden; older versions
            // show it. Its text is set below in both cases.
            int visibility = Build.VERSION.SDK_INT >= 30 ? View.GONE : View.VISIBLE;
            backgroundInfoView.setVisibility(visibility);
            String baseText = Localizer.translate("YoWindow accesses device location in the background to display the weather at your current location inside the widgets and the live wallpaper.");
            String info = baseText;
            // Free licenses get an extra sentence about ads, joined to the base text with a space.
            if (YoModel.INSTANCE.getLicenseManager().isFree()) {
                info = StringUtils.join(baseText, " ", LocaleManager.translate("This data is also used to support ads."));
            }
            backgroundInfoView.setText(info);
            updateImageVisibility(view);
            return view;
        } else {
            Preconditions2.fail("Required value was null.");
            return null;
        }
    }

    public final void updateImageVisibility(View view) {
        Resources resources = getResources();
        int portrait = resources.getConfiguration().orientation;
        int i = 0;
        // Orientation 1 is portrait. The image is hidden only when the screen is not portrait and
        // DeviceQuirks reports a small screen.
        if (portrait == 1) {
            i = 1;
        }
        ImageView imageView = (ImageView) view.findViewById(R.id.image);
        int visibility = i == 0 && DeviceQuirks.isSmallScreen() ? View.GONE : View.VISIBLE;
        imageView.setVisibility(visibility);
    }

    @Override 
    public final void onConfigurationChanged(Configuration newConfig) {
        newConfig.getClass();
        super.onConfigurationChanged(newConfig);
        // requireView throws when there is no view, so this expects the fragment to have its view
        // when the configuration changes.
        View requireView = requireView();
        requireView.getClass();
        updateImageVisibility(requireView);
    }
}
