package unnamed;

import java.util.ArrayList;

/**
 * Location history of the main window: opening a location remembers the one shown before, and
 * Back returns to it. Opening home clears the history.
 */
public final class BackStackController {
    public AndroidWindow window;
    public final ArrayList<String> stack = new ArrayList<>();
    public String locationId;

    public BackStackController(AndroidWindow window) {
        this.window = window;
    }

    /**
     * The location the window opens with; it starts a new history. The location already shown (the
     * window's own selection, applied) keeps its history.
     */
    public final void setLocationId(String locationId) {
        if (Checks.areEqual(this.locationId, locationId)) {
            return;
        }
        this.locationId = locationId;
        this.stack.clear();
    }

    public final void open(String locationId, boolean home) {
        String current = this.locationId;
        if (home) {
            this.stack.clear();
        } else if (current != null && !current.equals(locationId)) {
            this.stack.add(current);
        }
        this.locationId = locationId;
        this.select(locationId);
    }

    /**
     * Returns true when a previous location was shown again.
     */
    public final boolean handleBackPressed() {
        if (this.stack.isEmpty() || this.window == null) {
            return false;
        }
        String previous = this.stack.remove(this.stack.size() - 1);
        this.locationId = previous;
        this.select(previous);
        return true;
    }

    public final void select(String locationId) {
        AndroidWindow window = this.window;
        // After the window is gone, or while it preloads, the id is only remembered.
        if (window == null) {
            return;
        }
        // The selection runs on the window's GL thread, where the preload's end sets preloaded
        // (SceneActionRunnable kind 7, posted there just before the window reports ready), so
        // preloaded is read there.
        ((GlThreadController) window.getGlThreadController()).cancelPost(() -> {
            if (window.preloaded) {
                window.atomicSelectLocation(locationId, false);
            }
            return UnitValue.INSTANCE;
        });
    }
}
