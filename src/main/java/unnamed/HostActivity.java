package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;

/**
 * An activity whose view model store is cleared when it is destroyed for good.
 */
public class HostActivity extends ComponentActivity {

    /**
     * On destroy, unless the activity is only being recreated for a configuration change, its
     * view models are cleared.
     */
    public static void handleLifecycleEvent(HostActivity activity, DialogContent source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY && !activity.isChangingConfigurations()) {
            activity.getViewModelStore().clear();
        }
    }
}
