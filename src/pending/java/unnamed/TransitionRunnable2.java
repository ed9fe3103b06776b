package unnamed;

/**
 * Runnable that captures two fragment operations and replays their shared element notification
 * later, so the call can be posted instead of run in the middle of a transition.
 */
public final class TransitionRunnable2 implements Runnable {
    public final androidx.fragment.app.z firstOperation;
    public final androidx.fragment.app.z secondOperation;
    public final boolean isPop;
    public final ir listener;

    public TransitionRunnable2(androidx.fragment.app.z firstOperation, androidx.fragment.app.z secondOperation, boolean isPop, ir listener) {
        this.firstOperation = firstOperation;
        this.secondOperation = secondOperation;
        this.isPop = isPop;
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        androidx.fragment.app.z first = this.firstOperation;
        androidx.fragment.app.Fragment fragment = first.c;
        androidx.fragment.app.z second = this.secondOperation;
        androidx.fragment.app.Fragment fragment2 = second.c;
        boolean pop = this.isPop;
        ir sharedElements = this.listener;
        // The final false is passed unchanged on every run; only the pop direction and the
        // captured listener differ between instances.
        SharedElementUtils.notifySharedElements(fragment, fragment2, pop, sharedElements, false);
    }
}
