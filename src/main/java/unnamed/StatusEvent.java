package unnamed;

/**
 * A loading status: kind 0 is loaded (or idle), 1 loading, 2 failed.
 */
public final class StatusEvent {
    public final int kind;

    public StatusEvent(int kind) {
        this.kind = kind;
    }
}
