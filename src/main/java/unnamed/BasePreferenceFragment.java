/*
 * Base for preference screens that leaves building the preference list to setupPreferences in
 * subclasses and calls it from onCreate, after super.onCreate, once the host is ready.
 * onCreateView swaps the list divider for a transparent one of zero height. Click and change
 * callbacks return false until a subclass overrides them.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.Preference;

public abstract class BasePreferenceFragment extends PreferenceListFragment implements PreferenceClickCallback, PreferenceChangeCallback {
    public BasePreferenceFragment() {
        setRetainInstance(false);
    }

    public abstract void setupPreferences(Bundle bundle);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Under a BaseActivity, setupPreferences runs only if isTaskReady() is already true, and
        // onCreate does not try it again later. Any other host gets it unconditionally.
        if (getActivity() instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            if (baseActivity != null && baseActivity.isTaskReady()) {
                setupPreferences(bundle);
            }
        } else {
            setupPreferences(bundle);
        }
        Signal flag = StoreFeatures.flagState;
        // The immersive bit is OR-ed in only when StoreFeatures' store check passes, and every
        // flag the decor view already had is kept.
        if (StoreFeatures.isSberStore()) {
            View decorView = requireActivity().getWindow().getDecorView();
            // 2048 = SYSTEM_UI_FLAG_IMMERSIVE
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 2048);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        ColorDrawable colorDrawable = new ColorDrawable(0);
        // transparent divider, then its height is reset to zero
        setDivider(colorDrawable);
        setDividerHeight(0);
        return onCreateView;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        return false;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object obj) {
        return false;
    }
}
