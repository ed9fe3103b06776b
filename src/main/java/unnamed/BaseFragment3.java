package unnamed;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Root fragment of a host activity; the activity hands it Back presses, new intents, post-resume
 * and window focus changes.
 */
public abstract class BaseFragment3 extends Fragment {

    public abstract boolean onBackPressed();

    public abstract void onNewIntent(Intent intent);

    public abstract void onActivityResume();

    /**
     * Shows or hides the root's header; only roots that have one override it.
     */
    public void setHeaderVisible(boolean visible) {
    }

    public void onWindowFocusChanged(boolean hasFocus) {
    }

    public final boolean handleBackPressed() {
        return this.onBackPressed();
    }

    public final void handleNewIntent(Intent intent) {
        this.onNewIntent(intent);
    }

    public final void handlePostResume() {
        this.onActivityResume();
    }

    public final void handleWindowFocusChanged(boolean hasFocus) {
        this.onWindowFocusChanged(hasFocus);
    }
}
