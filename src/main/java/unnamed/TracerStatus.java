package unnamed;

/**
 * The tracer's status as its context loads it (TracerContext.lazyStatus): whether tracing is
 * disabled for this app.
 */
public final class TracerStatus implements DisableSwitch {
    public final boolean disabled;

    public TracerStatus(boolean disabled) {
        this.disabled = disabled;
    }

    @Override
    public final boolean isDisabled() {
        return this.disabled;
    }
}
