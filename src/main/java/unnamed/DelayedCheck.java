/*
 * Runnable that hides a fragment's toast later, but only if that same toast is still showing.
 */
package unnamed;

public final class DelayedCheck implements Runnable {
    public DelayedCheck(SkyEraserBaseFragment fragment, long times) {
        this.fragment = fragment;
        this.times = times;
    }

    public final SkyEraserBaseFragment fragment;
    public final long times;

    @Override
    public void run() {
        boolean hide = true;
        SkyEraserBaseFragment c = fragment;
        // A different toastShownAt stamp means a newer toast replaced it, so that one stays.
        if (c.toastShownAt != times || c.toast == null) hide = false;
        if (hide) c.hideToast();
    }
}
