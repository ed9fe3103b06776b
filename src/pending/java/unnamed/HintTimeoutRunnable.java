package unnamed;

/**
 * The timeout of a timed hint of a sky eraser fragment: it hides the hint only if that hint is
 * still the one shown at shownAt, so a newer hint (or one already hidden) is left alone.
 */
public final class HintTimeoutRunnable implements Runnable {
    public final SkyEraserBaseFragment fragment;
    public final long shownAt;

    public HintTimeoutRunnable(SkyEraserBaseFragment fragment, long shownAt) {
        this.fragment = fragment;
        this.shownAt = shownAt;
    }

    @Override
    public final void run() {
        if (this.fragment.toastShownAt == this.shownAt) {
            this.fragment.hideToast();
        }
    }
}
