package unnamed;

import android.os.Bundle;

/**
 * Receives navigation events (an event code and its extras) of a browser tab.
 */
public interface NavigationCallback {
    void onNavigationEvent(int navigationEvent, Bundle extras);
}
