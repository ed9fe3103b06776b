package unnamed;

/**
 * Lifecycle listener that fires its gate on start and, only while pending is set, fires it empty
 * on pause.
 */
public final class SuspendableListener implements StateListener {
    public final ListenerRegistry owner;
    public final BooleanHolder gate = new BooleanHolder(false);
    public boolean pending = false;

    public SuspendableListener(ListenerRegistry owner) {
        this.owner = owner;
    }


    @Override
    public final void onBegin(StateEvent event) {
        // getClass() acts purely as a null check on the event.
        event.getClass();
    }
    @Override
    public final void onEnd(StateEvent event) {}
    @Override
    public final void onPause(StateEvent event) {
        event.getClass();
        if (!this.pending) {
            return;
        }
        this.gate.fireEmpty();
    }
    @Override
    public final void onResume(StateEvent event) {}
    @Override
    public final void onStart(StateEvent event) {
        this.gate.fire();
    }
    @Override
    public final void onStop(StateEvent event) {
        event.getClass();
    }
}
