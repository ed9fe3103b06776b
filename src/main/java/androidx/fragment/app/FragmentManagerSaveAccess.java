package androidx.fragment.app;

import android.os.Bundle;

/**
 * Reaches FragmentManager's package-private saveAllStateInternal for the tree's copy of the
 * manager's saved-state provider (unnamed.BundleSupplier, kind 2): it saves the whole fragment
 * state (fragments, back stack, results) into a bundle.
 */
public final class FragmentManagerSaveAccess {
    private FragmentManagerSaveAccess() {
    }

    public static Bundle saveAllStateInternal(FragmentManager fragmentManager) {
        return fragmentManager.saveAllStateInternal();
    }
}
