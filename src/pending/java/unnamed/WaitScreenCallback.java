package unnamed;

/**
 * The end of a wait screen fade (WaitScreenWidget.activeListener): kind 1 follows a fade-out
 * (fadeOut), which hides the widget once it has fully faded; kind 0 follows a fade-in, which leaves
 * it shown. Either then hands the result on to the fade's finishListener, once.
 */
public final class WaitScreenCallback implements BooleanCallback {
    public final WaitScreenWidget owner;
    public final int kind;

    public WaitScreenCallback(WaitScreenWidget owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onResult(boolean success) {
        WaitScreenWidget owner = this.owner;
        // A cancelled fade-out (success false) leaves the widget where it is.
        if (this.kind == 1 && success) {
            owner.setVisible(false);
        }
        BooleanCallback listener = owner.finishListener;
        owner.finishListener = null;
        if (listener != null) {
            listener.onResult(success);
        }
    }
}
