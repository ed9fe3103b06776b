package yo.app;

import androidx.fragment.app.Fragment;

import unnamed.AppStage;
import unnamed.MessageBar;

/**
 * The app host's stage on Android: the window's fragment (rootView), whose activity the dialogs
 * use and whose view the message bars are shown on.
 */
public final class AndroidStage extends AppStage {
    public final Fragment rootView;

    public AndroidStage(Fragment rootView) {
        this.rootView = rootView;
    }

    @Override
    public final MessageBar createMessageBar() {
        return new MessageBar(this.rootView.requireView());
    }
}
