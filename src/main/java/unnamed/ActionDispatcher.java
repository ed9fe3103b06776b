/*
 * Adapts SignalDispatcher to listeners that take no argument. wrapListener turns a NoArgAction
 * into an EventCallback, and invokeListener calls onEvent while ignoring the event it is given. As
 * a result fireEmpty, dispatch(), fire() and onLayoutChanged all send UnitValue.INSTANCE through
 * the inherited dispatch. hasTask and hasListener read the inherited listenerMap as a map from a
 * registered object to its wrapped form.
 */
package unnamed;

import java.util.Map;

public final class ActionDispatcher extends SignalDispatcher {

    public ActionDispatcher(boolean smartDisconnect) {
        super(smartDisconnect);
    }

    @Override
    public final Object wrapListener(Object listener) {
        // A Kotlin () -> Unit listener, called as an EventCallback.
        EventCallback wrapped = () -> ((NoArgAction) listener).invoke();
        return wrapped;
    }

    @Override
    public final void invokeListener(Object listener, Object event) {
        ((EventCallback) listener).onEvent();
    }

    public final void addListener(EventCallback listener) {
        // checkThread runs before addInternal touches the listener list; false is passed as
        // addInternal's second argument.
        checkThread();
        addInternal((Object) listener, false);
    }

    public final void removeListener(EventCallback listener) {
        removeListener((Object) listener);
    }

    public final void fireEmpty() {
        dispatch(UnitValue.INSTANCE);
    }

    public final void dispatch() {
        fireEmpty();
    }

    /** dispatch() under the names that its other callers use. */
    public final void fire() {
        fireEmpty();
    }

    public final void onLayoutChanged() {
        fireEmpty();
    }

    public final boolean hasTask(final NoArgAction task) {
        Map map = (Map) this.listenerMap.getValue();
        // The result is true only when the map holds a non-null entry for this exact task object.
        Object obj = map.get(task);
        return (obj != null);
    }

    /**
     * Whether the listener is registered, by add or by connect (as Signal.has).
     */
    public final boolean hasListener(Object listener) {
        Object wrapped = ((Map) this.listenerMap.getValue()).get(listener);
        // When the map has no wrapped form, the listener itself is looked up, so wrapped and
        // directly added callbacks are both found in the list.
        return getListenerList().contains(wrapped != null ? wrapped : listener);
    }

    public final void addTask(NoArgAction task){
        super.add(task);
    }

    public final void removeTask(final NoArgAction task) {
        remove(task);
    }
}
