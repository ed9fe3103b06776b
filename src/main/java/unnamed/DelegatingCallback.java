package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A {@link Launcher} that forwards to the launcher currently held in a reference and fails when none is set.
 */
public final class DelegatingCallback extends Launcher {

    public final AtomicReference delegateRef;

    public DelegatingCallback(AtomicReference atomicReferece) {
        this.delegateRef = atomicReferece;
    }

    @Override
    public final void launch(Object input) {
        // The delegate is read on every call, so a launcher set after construction is picked up.
        Launcher delegate = (Launcher) this.delegateRef.get();
        if (delegate != null) {
            delegate.launch(input);
            return;
        }
        // Reached only when no delegate is set; the input is not forwarded anywhere.
        Checks.illegalState("Operation cannot be started before fragment is in created state");
    }
}
