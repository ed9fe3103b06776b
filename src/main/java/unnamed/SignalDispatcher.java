/*
 * A listener registry for signals and observable values. Listeners may be wrapped by a subclass,
 * and the original-to-wrapper mapping lets remove and hasListener find them. Changes made while an
 * event is being sent are deferred: removals are queued and applied once every listener has run.
 * Listeners added with addOnce are removed after their first call. An optional observer is told
 * after list changes, and, when enabled, each mutating call checks it runs on the engine's thread.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import rs.core.MpLoggerKt;

public abstract class SignalDispatcher {

    /**
     * Created on first access, so a dispatcher with no listeners allocates no list.
     */
    public final Lazy listeners;
    /**
     * Maps each original listener to the wrapper actually stored in the list.
     */
    public final Lazy listenerMap;
    /**
     * Holds the listeners registered through addOnce that have not yet been called.
     */
    public HashSet addedListeners;
    /**
     * Holds listeners to drop after the current dispatch, both explicit removals and used one-shot
     * listeners.
     */
    public HashSet removedListeners;
    /**
     * Despite its name, this flag only switches the thread check on or off.
     */
    public final boolean logEnabled;
    public boolean dispatching;
    public ActionDispatcher observer;

    /**
     * May return the listener itself; a mapping entry is stored only when it returns a different
     * object.
     */
    public abstract Object wrapListener(Object obj);
    public abstract void invokeListener(Object listener, Object event);

    public SignalDispatcher(boolean logEnabled) {
        this.logEnabled = logEnabled;
        listeners = new Lazy((NoArgAction) ArrayList::new);
        listenerMap = new Lazy((NoArgAction) LinkedHashMap::new);
    }

    public final void addListener(Object listener) {
        add(listener);
    }

    /**
     * A listener that wrapListener wraps is remembered with its wrapper, so remove finds it.
     */
    public final void add(Object listener) {
        checkThread();
        Object wrapped = wrapListener(listener);
        // Without this entry, remove(listener) would look for the original object and miss the
        // stored wrapper.
        if (wrapped != listener) {
            ((Map) listenerMap.getValue()).put(listener, wrapped);
        }
        addInternal(wrapped, false);
    }

    /**
     * add(listener) under the names that the observing screens use: a state's listener hears each
     * new value, a signal's listener each event.
     */
    public final void observe(Object listener) {
        add(listener);
    }

    public final void addObserver(Object listener) {
        add(listener);
    }

    /**
     * The listener is removed after the first event it receives.
     */
    public final void addOnce(Object listener) {
        checkThread();
        Object wrapped = wrapListener(listener);
        if (wrapped != listener) {
            ((Map) listenerMap.getValue()).put(listener, wrapped);
        }
        addInternal(wrapped, true);
    }

    /**
     * remove(listener) under the name that the observing screens use, the counterpart of
     * addObserver.
     */
    public final void removeObserver(Object listener) {
        remove(listener);
    }

    public final void remove(Object listener) {
        Object wrapped = ((Map) listenerMap.getValue()).remove(listener);
        // A listener with no mapping is removed as itself.
        removeListener(wrapped != null ? wrapped : listener);
    }

    public final void removeAll() {
        clearListeners();
    }

    public final void removeListener(Object listener) {
        checkThread();
        // Removing a one-shot listener also drops its one-shot mark.
        if (addedListeners != null) addedListeners.remove(listener);
        // During dispatch the list is not changed, so the loop's indices stay valid. The listener
        // is skipped for the rest of this event and removed afterwards.
        if (dispatching) {
            HashSet hashSet = removedListeners;
            if (hashSet == null) {
                hashSet = new HashSet();
                removedListeners = hashSet;
            }
            hashSet.add(listener);
            return;
        }
        getListenerList().remove(listener);
        ActionDispatcher observer = this.observer;
        if (observer != null) observer.fireEmpty();
    }

    /**
     * Unlike add, this always records a mapping, even when the wrapper is the function itself. The
     * returned connection holds the wrapper.
     */
    public final Connection connect(Function1Base function1Base) {
        checkThread();
        Object wrapListener = wrapListener(function1Base);
        ((Map) listenerMap.getValue()).put(function1Base, wrapListener);
        addInternal(wrapListener, false);
        Connection connection = new Connection();
        connection.listener = wrapListener;
        return connection;
    }

    public final void disconnect(Function1Base function1Base) {
        checkThread();
        Object remove = ((Map) listenerMap.getValue()).remove(function1Base);
        // Only listeners with a mapping entry are removed here; a listener added without a wrapper
        // is left in place.
        if (remove != null) removeListener(remove);
    }

    public final void clearListeners() {
        checkThread();
        // The wrapper map and pending removals are left as they are.
        getListenerList().clear();
        HashSet hashSet = addedListeners;
        if (hashSet != null) hashSet.clear();
        ActionDispatcher observer = this.observer;
        if (observer != null) observer.fireEmpty();
    }

    public final void dispatch(Object e) {
        checkThread();
        dispatching = true;
        // The size is taken before the loop, so listeners added during this event are first called
        // on the next one.
        int size = getListenerList().size();
        for (int i = 0; i < size; i++) {
            // If a callback shrank the list, the state is reported to the crash reporter as a
            // non-fatal error and the event stops here.
            if (i <= getListenerList().size() - 1) {
                Object obj = getListenerList().get(i);

                HashSet hashSet = removedListeners;
                if (hashSet == null || !hashSet.contains(obj)) {
                    invokeListener(obj, e);

                    // One-shot listeners are removed once they have been called.
                    HashSet hashSet2 = addedListeners;
                    if (hashSet2 != null) {
                        if (hashSet2.remove(obj)) {
                            HashSet hashSet3 = removedListeners;
                            if (hashSet3 == null) {
                                hashSet3 = new HashSet();
                                removedListeners = hashSet3;
                            }
                            hashSet3.add(obj);
                        }

                        ActionDispatcher observer = this.observer;
                        if (observer != null) observer.fireEmpty();
                    }
                }
            } else {
                CrashlyticsReporter.setCustomKeyInt(size, "n");
                CrashlyticsReporter.setCustomKeyInt(removedListeners != null ? removedListeners.size() : 0, "listenersToRemove.size");
                CrashlyticsReporter.setCustomKeyBoolean("isDispatching", dispatching);
                CrashlyticsReporter.logException(new IllegalStateException("Signal.dispatchEvent(), i > listeners.size, interrupted"));
                return;
            }
        }

        // An event that is an EventWrapper is told once every listener has seen it.
        if (e instanceof EventWrapper) {
            ((EventWrapper) e).dispatchComplete();
        }

        dispatching = false;
        HashSet hashSet4 = removedListeners;
        if (hashSet4 != null && hashSet4.size() != 0) {
            Iterator<Object> it = hashSet4.iterator();
            while (it.hasNext()) {
                // Worked case: with listeners A, B and C, if B removes C mid-event, C is skipped
                // and then taken off the list here.
                getListenerList().remove(it.next());
            }

            hashSet4.clear();
        }

        ActionDispatcher observer = this.observer;
        if (observer != null) observer.fireEmpty();
    }

    public final boolean hasListeners() {
        HashSet hashSet = addedListeners;
        // A pending one-shot listener counts as a listener.
        if (hashSet != null && !hashSet.isEmpty()) return true;
        return !getListenerList().isEmpty();
    }

    public final ArrayList getListenerList() {
        return (ArrayList) listeners.getValue();
    }

    /**
     * Whether the listener is registered, by add or by connect (as Signal.has); Signal and
     * ActionDispatcher answer the same under their own final methods.
     */
    public boolean hasListener(Object listener) {
        Object wrapped = ((java.util.Map) this.listenerMap.getValue()).get(listener);
        return getListenerList().contains(wrapped != null ? wrapped : listener);
    }

    public final void addInternal(Object listener, boolean track) {
        // When track is true the listener is marked one-shot before it is added to the list.
        if (track) {
            HashSet hashSet = addedListeners;
            if (hashSet == null) {
                hashSet = new HashSet();
                addedListeners = hashSet;
            }
            hashSet.add(listener);

            ActionDispatcher observer = this.observer;
            if (observer != null) observer.fireEmpty();
        }

        // Re-adding a listener queued for removal cancels the removal, so it stays once in the
        // list. Any other duplicate is logged as severe and ignored.
        if (getListenerList().contains(listener)) {
            HashSet hashSet2 = removedListeners;
            if (hashSet2 != null && hashSet2.contains(listener)) {
                hashSet2.remove(listener);
                return;
            }

            MpLoggerKt.severe("Signal.add(), listener is already added");
            return;
        }

        getListenerList().add(listener);
        ActionDispatcher observer = this.observer;
        if (observer != null) observer.fireEmpty();
    }

    public final void checkThread() {
        if (!logEnabled) return;
        ThreadBoundObject scheduler = EngineLocator.current();
        if (scheduler != null) {
            scheduler.checkThread();
            return;
        }

        // With the check on, a missing engine thread owner raises an illegal-state error.
        ThrowHelpers.throwIllegalState("Required value was null.");
    }
}
