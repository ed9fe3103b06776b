package androidx.appcompat.app;

import android.view.KeyEvent;

/**
 * Reaches AppCompatDelegateImpl's package-private/protected panel members for the tree's copy of
 * its list menu decor view (unnamed.OutsideTouchFrameLayout, a copy of
 * AppCompatDelegateImpl.ListMenuDecorView). AppCompatDelegateImpl is itself package-private, so
 * callers outside this package hold it as the public AppCompatDelegate; it must be the
 * AppCompatDelegateImpl that AppCompatDelegate.create returns.
 */
public final class AppCompatDelegateImplAccess {
    private AppCompatDelegateImplAccess() {
    }

    /** AppCompatDelegateImpl.dispatchKeyEvent(KeyEvent): true when the delegate handled the key. */
    public static boolean dispatchKeyEvent(AppCompatDelegate delegate, KeyEvent event) {
        return ((AppCompatDelegateImpl) delegate).dispatchKeyEvent(event);
    }

    /** AppCompatDelegateImpl.getPanelState(int, boolean): the panel of a feature, made if asked. */
    public static AppCompatDelegateImpl.PanelFeatureState getPanelState(AppCompatDelegate delegate, int featureId, boolean create) {
        return ((AppCompatDelegateImpl) delegate).getPanelState(featureId, create);
    }

    /** AppCompatDelegateImpl.closePanel(PanelFeatureState, boolean). */
    public static void closePanel(AppCompatDelegate delegate, AppCompatDelegateImpl.PanelFeatureState state, boolean doCallback) {
        ((AppCompatDelegateImpl) delegate).closePanel(state, doCallback);
    }
}
