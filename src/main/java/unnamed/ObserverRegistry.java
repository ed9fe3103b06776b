/*
 * Groups lifecycle observer methods by event and calls them by reflection. The constructor inverts
 * a map from MethodKey to Lifecycle.Event into observersByEvent, one list of keys per event,
 * filled in the source map's iteration order. dispatch then walks one such list and picks each
 * call's arguments from the key's index.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ObserverRegistry {
    public final HashMap observers;
    public final HashMap observersByEvent;

    public ObserverRegistry(HashMap obs) {
        observers = obs;
        observersByEvent = new HashMap<>();
        // Group the observer methods by the event they handle.
        Set entrySet = this.observers.entrySet();
        for (Object element : entrySet) {
            Map.Entry entry = (Map.Entry) element;
            androidx.lifecycle.Lifecycle.Event lifecycleEvent = (androidx.lifecycle.Lifecycle.Event) entry.getValue();
            List observerMethodList = (List) observersByEvent.get(lifecycleEvent);
            // A list is created the first time an event is seen, so an event with no methods has
            // no entry.
            if (observerMethodList == null) {
                observerMethodList = new ArrayList();
                observersByEvent.put(lifecycleEvent, observerMethodList);
            }

            MethodKey key = (MethodKey) entry.getKey();
            observerMethodList.add(key);
        }
    }

    public static void dispatch(
        List observerMethodList,
        StateEvent h,
        androidx.lifecycle.Lifecycle.Event event,
        StateCallbacks observer
    ) {
        // A null list, such as a lookup for an event with no methods, does nothing.
        if (observerMethodList == null) {
            return;
        }

        // Runs back to front, so the key added last for an event is called first.
        for (int i = observerMethodList.size() - 1; i >= 0; i--) {
            MethodKey key = (MethodKey) observerMethodList.get(i);
            Method method = key.method;

            try {
                // Index 0 calls with no arguments, 1 passes h, 2 passes h and the event; any other
                // index is skipped.
                switch (key.index) {
                    case 0:
                        method.invoke(observer, null);
                        break;
                    case 1:
                        method.invoke(observer, h);
                        break;
                    case 2:
                        method.invoke(observer, h, event);
                        break;
                    default:
                }
            } catch (InvocationTargetException e) {
                AssertUtils.fail("Failed to call observer method", e.getCause());
                return;
            } catch (IllegalAccessException e) {
                DebugLog.report((Throwable) e);
                return;
            }
        }
    }
}
