package androidx.fragment.app;

import android.content.res.Configuration;

/**
 * Reaches FragmentManager's package-private dispatch of host events to its fragments, for the
 * tree's copy of its host listeners (unnamed.ConfigurationWindowListener): configuration change,
 * low memory, multi-window and picture-in-picture mode changes, and whether its parent chain is
 * added (events are only passed on then).
 */
public final class FragmentManagerDispatchAccess {
    private FragmentManagerDispatchAccess() {
    }

    /** True for an activity's own manager, else when the parent fragment and its own parents are added. */
    public static boolean isParentAdded(FragmentManager fragmentManager) {
        Fragment parent = fragmentManager.getParent();
        if (parent == null) {
            return true;
        }
        return parent.isAdded() && isParentAdded(parent.getParentFragmentManager());
    }

    public static void dispatchConfigurationChanged(FragmentManager fragmentManager, Configuration newConfig, boolean recursive) {
        fragmentManager.dispatchConfigurationChanged(newConfig, recursive);
    }

    public static void dispatchLowMemory(FragmentManager fragmentManager, boolean recursive) {
        fragmentManager.dispatchLowMemory(recursive);
    }

    public static void dispatchMultiWindowModeChanged(FragmentManager fragmentManager, boolean isInMultiWindowMode, boolean recursive) {
        fragmentManager.dispatchMultiWindowModeChanged(isInMultiWindowMode, recursive);
    }

    public static void dispatchPictureInPictureModeChanged(FragmentManager fragmentManager, boolean isInPictureInPictureMode, boolean recursive) {
        fragmentManager.dispatchPictureInPictureModeChanged(isInPictureInPictureMode, recursive);
    }
}
