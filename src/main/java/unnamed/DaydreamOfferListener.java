/*
 * Prepares the screensaver prompt dialog's button as the dialog appears. It logs an offer event
 * when an analytics tracker is present, then sets the translated button label. Clicks are routed
 * to the owning dialog through a dispatching listener of kind 25, and focus moves onto the button.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import yo.app.R;

public final class DaydreamOfferListener
implements DialogInterface.OnShowListener {
    public final View rootView;
    public final ScreenSaverPromptDialog owner;

    public DaydreamOfferListener(View view, ScreenSaverPromptDialog screenSaverPromptDialog) {
        this.rootView = view;
        this.owner = screenSaverPromptDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        RsFirebaseAnalytics analyticsTracker = AnalyticsHolder.analytics;
        if (analyticsTracker != null) {
            analyticsTracker.logEvent2("set_as_tv_screensaver_offer", null);
        }
        View view = this.rootView.findViewById(R.id.button);
        Button button = (Button)view;
        button.setText(LocaleManager.translate("Set As Daydream"));
        button.setOnClickListener(new DispatchingClickListener(this.owner, 25));
        // Making the button focusable in touch mode as well lets requestFocus take focus even
        // while the device is in touch mode.
        button.setFocusable(true);
        button.setFocusableInTouchMode(true);
        button.requestFocus();
    }
}
