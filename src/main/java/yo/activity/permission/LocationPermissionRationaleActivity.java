/*
 * Shows a title, an explanatory message and a Settings button in a vertical column built in code;
 * the button's listener leads to the app's system details page, where the user can change the
 * app's location access, and this screen then closes.
 */
package yo.activity.permission;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.BackgroundLocationPrompt;
import unnamed.DispatchingClickListener;
import unnamed.LocaleManager;

/**
 * Explains why the ongoing notification needs the location permission, and sends the user to the
 * app's system settings, where background location access is granted.
 */
public final class LocationPermissionRationaleActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sixteen density-independent pixels in device pixels: on a density-2.0 screen this is 32,
        // truncated to a whole pixel.
        int padding = (int) (16 * this.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(this);
        title.setText(LocaleManager.translate("Location permission required"));
        title.setTextSize(20.0f);
        layout.addView(title);

        TextView message = new TextView(this);
        message.setText(BackgroundLocationPrompt.getBackgroundInfoText());
        message.setPadding(0, padding, 0, padding);
        layout.addView(message);

        Button action = new Button(this);
        action.setText(LocaleManager.translate("Settings"));
        action.setOnClickListener(new DispatchingClickListener(this, 14));
        layout.addView(action);

        this.setContentView(layout);
    }

    public final void onActionClick() {
        // The package uri makes the settings screen open on this app's own details page rather
        // than on a list of apps.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", this.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.startActivity(intent);
        // Finishing removes the rationale from the back stack, so leaving the settings page does
        // not return to it.
        this.finish();
    }
}
