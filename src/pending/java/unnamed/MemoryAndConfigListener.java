/*
 * Configuration changes go straight to the host. Both memory callbacks clear the Android key
 * controls model and then notify the listeners of the host's controls hub. Window focus changes
 * are written into the focus tracker's observable state.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.view.ViewTreeObserver;

/**
 * Forwards configuration, memory and window focus callbacks to the owner.
 */
public final class MemoryAndConfigListener
        implements ComponentCallbacks2, ViewTreeObserver.OnWindowFocusChangeListener {

    public final ActivityHost owner;

    public MemoryAndConfigListener(final ActivityHost owner) {
        this.owner = owner;
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        owner.applyConfiguration(newConfig);
    }

    @Override
    public void onTrimMemory(final int level) {
        // The trim level is ignored: every level clears and notifies exactly as onLowMemory does.
        owner.touchControlController.androidKeyControlsModel.clear();
        final ListenerHub hub = owner.anyExternalControlsConnectedFun;
        // Listeners are notified while holding the hub's monitor, so this serializes with any
        // other code synchronized on the same hub.
        synchronized (hub) {
            hub.listeners.notifyListeners();
        }
    }

    @Override
    public void onLowMemory() {
        owner.touchControlController.androidKeyControlsModel.clear();
        final ListenerHub hub = owner.anyExternalControlsConnectedFun;
        synchronized (hub) {
            hub.listeners.notifyListeners();
        }
    }

    @Override
    public void onWindowFocusChanged(final boolean hasFocus) {
        final ObservableValue flag = (ObservableValue) owner.focusTracker.state;
        // Storing hasFocus in the observable value lets observers of the focus tracker react to
        // the window gaining or losing focus.
        flag.setValue(hasFocus);
    }
}
