/*
 * A Runnable that changes the navigation state of a ToggleController when run: kind 0 expands it,
 * and any other kind collapses it.
 */
package unnamed;

public final class ToggleRunnable implements Runnable {
    public final int kind;
    public final ToggleController controller;

    public ToggleRunnable(ToggleController toggleController, int i) {
        this.kind = i;
        this.controller = toggleController;
    }

    @Override
    public final void run() {
        int i = this.kind;
        ToggleController toggleController = this.controller;
        switch (i) {
            case 0:
                toggleController.setNavigationExpanded(true);
                break;
            // Every non-zero kind, such as 1 or 7, collapses.
            default:
                toggleController.setNavigationExpanded(false);
                break;
        }
    }

}
