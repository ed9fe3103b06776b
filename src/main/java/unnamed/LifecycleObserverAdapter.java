/*
 * Forwards lifecycle events in one of three ways chosen by kind. Kind 0 calls the StateListener
 * method matching the event and then passes the event on to the delegate handler when one is set.
 * Kind 1 waits for ON_START, detaches itself from its schedule and runs the start callback. Any
 * other kind, including the 2 set by the single-argument constructor, dispatches through an
 * ObserverRegistry to the observers of that event and then to those registered for ON_ANY.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

public final class LifecycleObserverAdapter implements EventHandler8 {
    public final int kind;
    public final Object target;
    public final Object delegate;

    /**
     * Reuses the registry cached for the adapter's class, or builds one through createRegistry
     * when none is cached.
     */
    public LifecycleObserverAdapter(StateCallbacks adapter) {
        kind = 2;
        target = adapter;
        ObserverInfoCache registry = ObserverInfoCache.instance;
        Class type = adapter.getClass();
        ObserverRegistry info = (ObserverRegistry) registry.registries.get(type);
        delegate = info == null ? registry.createRegistry(type, null) : info;
    }

    @Override
    public final void handle(DialogContent event, androidx.lifecycle.Lifecycle.Event lifecycle) {
        switch (kind) {
            case 0: {
                StateListener listener = (StateListener) target;
                switch (lifecycle) {
                    // Reporting ON_ANY itself is rejected; it only names observers that take every
                    // event.
                    case ON_ANY:
                        ThrowHelpers.throwIllegalArgument("ON_ANY must not been send by anybody");
                        return;
                    case ON_CREATE:
                        listener.onBegin(event);
                        break;
                    case ON_START:
                        listener.onStart(event);
                        break;
                    case ON_RESUME:
                        listener.onResume(event);
                        break;
                    case ON_PAUSE:
                        listener.onPause(event);
                        break;
                    case ON_STOP:
                        listener.onStop(event);
                        break;
                    case ON_DESTROY:
                        listener.onEnd(event);
                        break;
                    default:
                        ThrowHelpers.throwNoWhenBranch();
                        return;
                }
                EventHandler8 next = (EventHandler8) delegate;
                if (next != null) {
                    next.handle(event, lifecycle);
                    return;
                }
                return;
            }
            case 1: {
                // Every event other than ON_START is ignored by this kind.
                if (lifecycle == androidx.lifecycle.Lifecycle.Event.ON_START) {
                    ((AbstractSchedule) target).detach(this);
                    ((OnStartCallback) delegate).onStart();
                }
                return;
            }
            default: {
                ObserverRegistry registry = (ObserverRegistry) delegate;
                StateCallbacks callbacks = (StateCallbacks) target;
                HashMap map = registry.observersByEvent;
                // Event-specific observers run before the ON_ANY ones; a missing list is handed to
                // dispatch as null.
                ObserverRegistry.dispatch((List) map.get(lifecycle), event, lifecycle, callbacks);
                ObserverRegistry.dispatch((List) map.get(androidx.lifecycle.Lifecycle.Event.ON_ANY), event, lifecycle, callbacks);
                return;
            }
        }
    }

    public LifecycleObserverAdapter(int kind, Object target, Object delegate) {
        this.kind = kind;
        this.target = target;
        this.delegate = delegate;
    }
}
