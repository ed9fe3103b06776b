package unnamed;

import java.util.HashMap;

/**
 * Index 0 clears the controller's tag; any other index handles a finished weather load.
 */
public final class WeatherListener implements ScopeInitializer {

    public final int index;
    public final WeatherManager controller;

    public WeatherListener(WeatherManager controller, int index) {
        this.index = index;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object value) {
        UnitValue v = UnitValue.INSTANCE;
        EventWrapper event = (EventWrapper) value;
        switch (this.index) {
            case 0: {
                ListUtils.awaitWorker();
                this.controller.tag = null;
                return v;
            }
            default: {
                if (event instanceof PendingResponse) {
                    Task4 loadItem = ((PendingResponse) event).requireTarget();
                    if (loadItem != null) {
                        // The target of a PendingResponse is expected to be a WeatherLoadTask;
                        // anything else throws ClassCastException.
                        WeatherLoadTask task = (WeatherLoadTask) loadItem;
                        ListUtils.awaitWorker();
                        String tag = task.request.key;
                        // Only tags still present in the controller state are dispatched, so
                        // results for removed tags are dropped.
                        if (((HashMap) controller.state).containsKey(tag)) {
                            ((Signal) controller.eventBus).dispatch(tag);
                        }
                        return v;
                    }
                    // A PendingResponse without a target, or any other event type, is treated as a
                    // broken invariant.
                    ThrowHelpers.throwIllegalState("Required value was null.");
                } else {
                    ThrowHelpers.throwIllegalState("Check failed.");
                }
                return null;
            }
        }
    }
}
