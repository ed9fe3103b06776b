/*
 * Shows TV settings as a single leanback guided-step fragment that fills the activity's content
 * view. doCreate finishes a recreated activity, then adds a SettingsFragment under a fixed tag
 * unless one is already there. onBackPressed looks up that same tag, so a back-aware fragment can
 * consume the key before the default handling runs.
 */
package yo.tv.settings;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.leanback.app.GuidedStepSupportFragment;

import rs.core.MpLoggerKt;

import unnamed.AuthorLandscapeState;
import unnamed.BackAwareGuidedStep;
import unnamed.BaseLandscapeActivity;
import unnamed.SettingsFragment;

public class TvSettingsActivity extends BaseLandscapeActivity {

    public TvSettingsActivity() {
        super(AuthorLandscapeState.taskQueue, android.R.id.content);
    }

    @Override
    public final void doCreate(Bundle savedInstanceState) {
        // Restored state is not supported, so the activity is finished; the code below still runs
        // and can find a restored fragment by its tag.
        if (savedInstanceState != null) {
            MpLoggerKt.log("TvSettingsActivity", "doCreate: restoring activity is NOT supported now");
            this.finish();
        }
        GuidedStepSupportFragment guidedStep = new SettingsFragment();
        // Makes sure the window decor exists before the fragment is added
        getWindow().getDecorView();
        FragmentManager fm = getSupportFragmentManager();
        // The tag check keeps an existing fragment from being replaced by a duplicate; in that
        // case only a warning is logged.
        if (fm.findFragmentByTag("leanBackGuidedStepSupportFragment") != null) {
            Log.w("GuidedStepF", "Fragment is already exists, likely calling addAsRoot() when savedInstanceState is not null in Activity.onCreate().");
        } else {
            androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
            guidedStep.setUiStyle(2);
            // The tag must match the one onBackPressed searches for, or back handling would never
            // reach the fragment.
            ft.replace(android.R.id.content, guidedStep, "leanBackGuidedStepSupportFragment");
            ft.commit();
        }
    }

    @Override
    public final void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("leanBackGuidedStepSupportFragment");
        // Any fragment under the tag that is not a guided step counts as absent, giving the
        // default back behavior.
        GuidedStepSupportFragment guidedStep = fragment instanceof GuidedStepSupportFragment ? (GuidedStepSupportFragment) fragment : null;
        if (guidedStep == null) {
            super.onBackPressed();
            return;
        }
        // Back is consumed only when the fragment is back-aware and its handlesBack returns true;
        // otherwise it falls through to the default handling.
        if (guidedStep instanceof BackAwareGuidedStep && ((BackAwareGuidedStep) guidedStep).handlesBack()) return;
        super.onBackPressed();
    }
}
