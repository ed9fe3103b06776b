package unnamed;

import rs.lib.mp.spine.TrackEvent;

/**
 * Listens to a spine track's onEvent signal and hands every track event on to a two-argument
 * handler as (event type, event name), the form the door's completion handler
 * (DispatchingLambda2, case 5) reads. Kind 0 is the only kind its callers use.
 */
public final class TrackEndForwarder implements Callback2 {
    public final int kind;
    public final BinaryFunction handler;

    public TrackEndForwarder(int kind, BinaryFunction handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object value) {
        TrackEvent event = (TrackEvent) value;
        this.handler.invoke(event.getType(), event.getName());
        return UnitValue.INSTANCE;
    }
}
