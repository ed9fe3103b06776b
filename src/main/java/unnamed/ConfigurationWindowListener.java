/*
 * Relays activity-level events to a FragmentManager, with kind choosing which one: 0 a
 * Configuration change, 1 an Integer level treated as low memory, 2 a multi-window change,
 * anything else a picture-in-picture change. accept casts the incoming object to the type its kind
 * expects and unwraps the boolean from the info objects. It then calls the matching
 * FragmentManagerDispatchAccess method. Every dispatch passes false as its last argument.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.app.PictureInPictureModeChangedInfo;

public final class ConfigurationWindowListener implements ValueConsumer {
    /**
     * Fixed at construction; an object of the wrong type for the kind makes the cast in accept
     * throw ClassCastException.
     */
    public final int kind;
    public final androidx.fragment.app.FragmentManager activity;

    public ConfigurationWindowListener(androidx.fragment.app.FragmentManager target, int i) {
        this.kind = i;
        this.activity = target;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        androidx.fragment.app.FragmentManager target = this.activity;
        switch (i) {
            case 0:
                Configuration configuration = (Configuration) obj;
                // Each event is forwarded only while androidx.fragment.app.FragmentManagerDispatchAccess.isParentAdded(target) holds; otherwise it is dropped.
                if (androidx.fragment.app.FragmentManagerDispatchAccess.isParentAdded(target)) {
                    androidx.fragment.app.FragmentManagerDispatchAccess.dispatchConfigurationChanged(target, configuration, false);
                    return;
                }
                return;
            case 1:
                Integer num = (Integer) obj;
                // Only the exact level 80 is forwarded. For example, level 40 with the parent
                // added falls through and nothing is dispatched.
                if (androidx.fragment.app.FragmentManagerDispatchAccess.isParentAdded(target) && num.intValue() == 80) {
                    androidx.fragment.app.FragmentManagerDispatchAccess.dispatchLowMemory(target, false);
                    return;
                }
                return;
            case 2:
                MultiWindowModeChangedInfo multiWindowModeChangedInfo = (MultiWindowModeChangedInfo) obj;
                if (androidx.fragment.app.FragmentManagerDispatchAccess.isParentAdded(target)) {
                    androidx.fragment.app.FragmentManagerDispatchAccess.dispatchMultiWindowModeChanged(target, multiWindowModeChangedInfo.isInMultiWindowMode(), false);
                    return;
                }
                return;
            // Every kind other than 0, 1 and 2 lands here, so an unexpected kind such as 7 is
            // handled as a picture-in-picture event.
            default:
                PictureInPictureModeChangedInfo pictureInPictureModeChangedInfo = (PictureInPictureModeChangedInfo) obj;
                if (androidx.fragment.app.FragmentManagerDispatchAccess.isParentAdded(target)) {
                    androidx.fragment.app.FragmentManagerDispatchAccess.dispatchPictureInPictureModeChanged(target, pictureInPictureModeChangedInfo.isInPictureInPictureMode(), false);
                    return;
                }
                return;
        }
    }
}
