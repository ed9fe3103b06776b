/*
 * Runnable that applies one fragment state change, chosen by its mode. Mode 0 calls
 * updateState(true) and mode 1 updateState(false). Any other mode reapplies the current
 * showingHeaders state, refreshes views and marks the main adapter visible.
 */
package unnamed;

public final class ModeSwitchTask implements Runnable {
    public final int mode;
    public final FragmentHost fragment;

    public ModeSwitchTask(FragmentHost fragment, int i) {
        this.fragment = fragment;
        this.mode = i;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.fragment.updateState(true);
                return;

            case 1:
                this.fragment.updateState(false);
                return;
            default:
                this.fragment.applyState(this.fragment.showingHeaders);
                this.fragment.refreshViews(true);
                // the main fragment adapter's setEntranceTransitionState(true)
                this.fragment.mainAdapter.onVisibilityChanged(true);
        }
    }
}
