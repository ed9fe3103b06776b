package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The engine's event signal: listeners added to it receive each event that dispatch sends, in the
 * order they were added. A listener is an EventHandler5 (or EventListener2), a one-argument
 * function, or a no-argument function, which gets the call without the event.
 */
public class Signal<T> extends SignalDispatcher {

    /**
     * With checkThread set, every use of the signal is checked to be on the thread of the
     * calling thread's controller.
     */
    public Signal(boolean checkThread) {
        super(checkThread);
    }

    @Override
    public Object wrapListener(Object listener) {
        return listener;
    }

    @Override
    public void invokeListener(Object listener, Object event) {
        if (listener instanceof EventHandler5) {
            ((EventHandler5) listener).onEvent(event);
        } else if (listener instanceof ScopeInitializer) {
            ((ScopeInitializer) listener).invoke(event);
        } else if (listener instanceof Function1) {
            ((Function1) listener).invoke(event);
        } else if (listener instanceof NoArgAction) {
            ((NoArgAction) listener).invoke();
        } else if (listener instanceof Function0) {
            ((Function0) listener).invoke();
        } else if (listener instanceof EventCallback) {
            ((EventCallback) listener).onEvent();
        } else {
            throw new IllegalArgumentException("Not a listener: " + listener);
        }
    }

    public final void emit(T event) {
        dispatch(event);
    }

    public final void send(T event) {
        dispatch(event);
    }

    public final void fire() {
        dispatch(null);
    }

    /** dispatch(event) under the name LocationPropertiesViewModel's signals use. */
    public final void fire(T event) {
        dispatch(event);
    }

    public final void subscribe(Object listener) {
        add(listener);
    }

    /** Adds a Kotlin block that hears the next event only. */
    public final void once(EventHandler5 listener) {
        addOnce(listener);
    }

    public final void unsubscribe(Object listener) {
        remove(listener);
    }

    public final void detach(Object listener) {
        remove(listener);
    }

    public final void detachListener(Object listener) {
        remove(listener);
    }

    public final void removeCallback(Object listener) {
        remove(listener);
    }

    public final void removeIfPresent(Object listener) {
        if (has(listener)) {
            remove(listener);
        }
    }

    public final void clear() {
        clearListeners();
    }

    public final boolean has(Object listener) {
        Object wrapped = ((java.util.Map) listenerMap.getValue()).get(listener);
        return getListenerList().contains(wrapped != null ? wrapped : listener);
    }

    public final boolean hasListener(Object listener) {
        return has(listener);
    }

    // The listener methods under the task names that other callers use.
    public final void addTask(Object listener) {
        add(listener);
    }

    public final void addTaskOnce(Object listener) {
        addOnce(listener);
    }

    public final boolean hasTask(Object listener) {
        return has(listener);
    }

    public final void removeTask(Object listener) {
        remove(listener);
    }

    /** add(listener) under the name that the JSON loads' readers use (LoadTask2 kind 4). */
    public final void addHandler(Object listener) {
        add(listener);
    }
}
