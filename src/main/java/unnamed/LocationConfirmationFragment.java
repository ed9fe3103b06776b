/*
 * Fragment asking whether the location held in the onboarding controller's ipLocation is the
 * user's own. createView inflates the layout, labels the right and left buttons with the
 * translated "Yes" and "No", and shows the location's full name. Both buttons are wired to the
 * controller through ConfirmationClickListener, with case 0 for Yes and case 1 for No. Hosting
 * requires MainActivity with a non-null onboarding controller and IP location, or view creation
 * fails.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import yo.activity.MainActivity;
import yo.app.R;

public final class LocationConfirmationFragment extends BaseFragment {
    public LocationConfirmationFragment() {
        tag = "ConfirmationFragment";
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.ip_location_confirmation_fragment, container, false);
        FragmentActivity activity = getActivity();
        activity.getClass();
        // The cast fails when the host is not MainActivity, and a null activity already throws at
        // getClass.
        LocationOnboardingController locationOnboardingController = ((MainActivity) activity).locationOnboardingController;
        if (locationOnboardingController != null) {
            Button rightButton = (Button) view.findViewById(R.id.right_button);
            // setActivated(true) is applied to the Yes button only.
            rightButton.setActivated(true);
            rightButton.setText(LocaleManager.translate("Yes"));
            rightButton.setOnClickListener(new ConfirmationClickListener(locationOnboardingController, 0));
            Button leftButton = (Button) view.findViewById(R.id.left_button);
            leftButton.setText(LocaleManager.translate("No"));
            leftButton.setOnClickListener(new ConfirmationClickListener(locationOnboardingController, 1));
            TextView topText = (TextView) view.findViewById(R.id.top_text);
            LocationInfo ipLocationInfo = locationOnboardingController.ipLocation;
            if (ipLocationInfo != null) {
                ipLocationInfo.assertThread();
                // The server-side id is preferred for the cache lookup. When it is null, the
                // location's own id is used.
                String locationId = ipLocationInfo.getServerInfo()._id;
                topText.setText(LocationInfoCache.get(locationId == null ? ipLocationInfo.getId() : locationId).getFullName());
                ((TextView) view.findViewById(R.id.bottom_text)).setText(LocaleManager.translate("Is this your location?"));
                return view;
            }
            Checks.fail("ipLocationInfo is null");
            return null;
        }
        Preconditions2.fail("Required value was null.");
        return null;
    }
}
