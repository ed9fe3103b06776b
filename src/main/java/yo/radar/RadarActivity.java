/*
 * Hosts the radar screen. It passes the shared task queue and the fragment container id to
 * BaseActivity, hides the action bar and inflates the map layout. It creates a RadarFragment whose
 * arguments are the launching intent's extras.
 */
package yo.radar;

import android.os.Bundle;
import android.view.InflateException;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import unnamed.AuthorLandscapeState;
import unnamed.BaseActivity;
import unnamed.LocaleManager;
import unnamed.RadarFragment;

import yo.app.R;

public final class RadarActivity extends BaseActivity {
    public RadarActivity() {
        super(AuthorLandscapeState.taskQueue, R.id.fragment_container);
    }

    @Override
    public final void onActivityReady(Bundle savedInstanceState) {
        ActionBar actionBar = this.getSupportActionBar();
        if(actionBar != null) {
            actionBar.hide();
        }

        try {
            // If the layout fails to inflate, a translated "Error" toast is shown and the activity
            // finishes.
            this.setContentView(R.layout.activity_map);
        } catch (InflateException e) {
            Toast.makeText(this, LocaleManager.translate("Error"), Toast.LENGTH_LONG).show();
            this.finish();
            return;
        }

    }

    @Override
    public final Fragment createFragment() {
        Fragment fragment = new RadarFragment();
        // When the intent has no extras this is null, and the fragment gets no arguments.
        fragment.setArguments(this.getIntent().getExtras());
        return fragment;
    }
}
