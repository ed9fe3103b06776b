package unnamed;

/**
 * A listener of the host's signals, by kind. Kind 7 is the tick of the host timer (set up by
 * LazyValueSupplier case 17 and restarted at each host start): once the host has stayed up for
 * the timer's span, it counts as started (AuthorLandscapeState.isStarted).
 */
public final class HostAction implements EventCallback {
    public final int kind;

    public HostAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onEvent() {
        AuthorLandscapeState.isStarted = true;
    }
}
