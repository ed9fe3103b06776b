package yo.app;

import unnamed.AndroidWindow;

/**
 * A native UI as the organizer's finish callback reaches it: the window that asks for the
 * landscape storage.
 */
public interface AppHolder {
    AndroidWindow getMainController();
}
