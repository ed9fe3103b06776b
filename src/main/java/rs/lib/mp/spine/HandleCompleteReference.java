/*
 * Bound reference to SpineTrackEntry.handleComplete on a given target. SpineTrackEntry connects it
 * to its onEvent signal, disconnects it, and checks whether it is attached. The untyped invoke
 * casts its argument to TrackEvent and returns the unit value.
 */
package rs.lib.mp.spine;

import unnamed.BoundFunctionReference;
import unnamed.ScopeInitializer;
import unnamed.UnitValue;

final class HandleCompleteReference extends BoundFunctionReference implements ScopeInitializer {
    public HandleCompleteReference(Object target) {
        super(1, 0, SpineTrackEntry.class, target, "handleComplete", "handleComplete(Lrs/lib/mp/spine/TrackEvent;)V");
    }

    public final void invoke(TrackEvent event) {
        ((SpineTrackEntry) receiver).handleComplete(event);
    }

    @Override
    public Object invoke(Object event) {
        // The cast throws ClassCastException if anything other than a TrackEvent is passed.
        invoke((TrackEvent) event);
        return UnitValue.INSTANCE;
    }
}
