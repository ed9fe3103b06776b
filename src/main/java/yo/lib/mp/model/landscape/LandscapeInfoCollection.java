/*
 * Process-wide registry of landscape infos keyed by id, confined to the main engine thread once
 * initialized. Insertions and change events from subscribed infos are gathered into one pending
 * collection delta. The first change in a batch posts a deferred validate on the main scheduler.
 * Validate applies every stored info, then dispatches the delta as a CHANGE event on onChange and
 * clears it. apply() flushes that validate at once. Before initComplete, changes are stored but no
 * delta is recorded.
 */
package yo.lib.mp.model.landscape;

import unnamed.DebugLog;
import java.util.HashMap;

import rs.core.MpLoggerKt;

import unnamed.AnalyticsAsserts;
import unnamed.CallbackScheduler;
import unnamed.ClassFunctionReference;
import unnamed.DispatchedTask;
import unnamed.Event;
import unnamed.EventHandler5;
import unnamed.EventWrapper;
import unnamed.LandscapeInfoAction;
import unnamed.Log3;
import unnamed.NoArgAction;
import unnamed.NumberFormats;
import unnamed.Signal;
import unnamed.ThreadBoundObject;
import unnamed.ThrowHelpers;
import unnamed.UnitValue;
import unnamed.EngineLocator;

public final class LandscapeInfoCollection {
    /**
     * Blocks put and remove while set; it is cleared at the end of every applyInvalidInfos pass.
     */
    private static boolean debugInfoMapIterating;
    /**
     * Pending changes since the last dispatch; null when nothing is waiting.
     */
    private static LandscapeInfoCollectionDelta delta;
    private static boolean isInitialized;
    public static final LandscapeInfoCollection INSTANCE = new LandscapeInfoCollection();
    public static Signal onChange = new Signal(false);
    private static final HashMap<String, LandscapeInfo> infoMap = new HashMap<>();
    private static final DispatchedTask validateAction;
    private static final EventHandler5 onInfoChange;

    public final Signal getOnChange() {
        return onChange;
    }

    public final boolean isInitialized() {
        return isInitialized;
    }

    public final void setInitialized(boolean finalState) {
        isInitialized = finalState;
    }

    private final void assertMainThread() {
        EngineLocator.main().checkThread();
    }

    private final void validate() {
        assertMainThread();
        // The work runs only when the dispatched task is marked active, so a flush with nothing
        // posted dispatches nothing.
        if (validateAction.active) {
            applyInvalidInfos();
            LandscapeInfoCollectionDelta pendingDelta = delta;
            if (pendingDelta != null) {
                // The delta is cleared before dispatch, so changes made by listeners start a new
                // delta and a new posted validate.
                delta = null;
                Event event = new Event(EventWrapper.CHANGE);
                event.data = pendingDelta;
                onChange.dispatch(event);
            }
        }
    }

    static {
        // Wraps validate as a no-argument action so the dispatched task can call it on the
        // singleton.
        final class ValidateFunction extends ClassFunctionReference implements NoArgAction {
            public ValidateFunction(Object receiver) {
                super(0, 0, LandscapeInfoCollection.class, receiver, "validate", "validate()V");
            }

            public final void invokeValidate() {
                ((LandscapeInfoCollection) receiver).validate();
            }

            @Override 
            public Object invoke() {
                invokeValidate();
                return UnitValue.INSTANCE;
            }
        }

        ValidateFunction function = new ValidateFunction(INSTANCE);

        CallbackScheduler scheduler = EngineLocator.main();
        // Deferred runner for validate on the main scheduler; requestDelta posts it and apply
        // flushes it.
        validateAction = new DispatchedTask(function, "LandscapeInfoCollection.validate()", scheduler);

        // One handler is shared by every subscribed info; it files the info's delta under its id
        // in the pending collection delta.
        onInfoChange = new EventHandler5() {
            public void onEvent(EventWrapper event) {
                event.getClass();
                Object data = ((Event) event).data;
                data.getClass();
                LandscapeInfoDelta infoDelta = (LandscapeInfoDelta) data;
                String id = infoDelta.getInfo().getId();
                // A change from an info without an id is rejected with an exception.
                if (id != null) {
                    boolean initialized = LandscapeInfoCollection.INSTANCE.isInitialized();
                    if (initialized) {
                        LandscapeInfoCollection.INSTANCE.assertMainThread();
                    }
                    // Changes made before initialization are dropped, because initComplete starts
                    // from an empty delta anyway.
                    if (initialized) {
                        LandscapeInfoCollection.INSTANCE.requestDelta().put(id, infoDelta);
                        return;
                    }
                    return;
                }
                ThrowHelpers.throwIllegalState("Required value was null.");
            }

            @Override
            public void onEvent(Object event) {
                onEvent((EventWrapper) event);
            }
        };
    }

    private LandscapeInfoCollection() {
    }

    /**
     * put does not subscribe, so callers attach the shared change handler separately; remove
     * detaches it.
     */
    public static UnitValue subscribeToChanges(LandscapeInfo info) {
        return addChangeListener(info);
    }

    public static final void apply() {
        INSTANCE.assertMainThread();
        validateAction.flush();
    }

    private final void applyInvalidInfos() {
        assertMainThread();
        // Every stored info is applied before the change event is dispatched, so listeners see
        // applied state.
        for (String key : infoMap.keySet()) {
            LandscapeInfo landscapeInfo = infoMap.get(key);
            if (landscapeInfo != null) {
                landscapeInfo.apply();
                continue;
            }
            ThrowHelpers.throwIllegalState("Required value was null.");
            return;
        }
        debugInfoMapIterating = false;
    }

    /**
     * Allowed once; a second call throws. Any delta left over from loading is discarded.
     */
    public final void initComplete() {
        if (!isInitialized) {
            isInitialized = true;
            delta = null;
            return;
        }
        ThrowHelpers.throwIllegalState("already initialized");
    }

    public final boolean has(String landscapeId) {
        assertMainThread();
        // A null id returns false with a log message instead of throwing.
        if (landscapeId != null) {
            return infoMap.containsKey(landscapeId);
        }
        Log3.info("landscapeId can't be null");
        return false;
    }

    public static final boolean contains(LandscapeInfo info) {
        info.getClass();
        INSTANCE.assertMainThread();
        return infoMap.get(info.getId()) != null;
    }

    public static final LandscapeInfo get(String landscapeId) {
        landscapeId.getClass();
        LandscapeInfo landscapeInfo = getOrNull(landscapeId);
        if (landscapeInfo != null) {
            return landscapeInfo;
        }
        // Unlike getOrNull, a missing id throws.
        ThrowHelpers.throwIllegalState("Required value was null.");
        return null;
    }

    public static final LandscapeInfo getOrNull(String landscapeId) {
        landscapeId.getClass();
        // Before initialization, reads skip the thread check so loading can fill the map from
        // another thread.
        if (isInitialized) {
            INSTANCE.assertMainThread();
        }
        return infoMap.get(landscapeId);
    }

    public static final void put(LandscapeInfo info) {
        if (isInitialized) {
            INSTANCE.assertMainThread();
        }
        // A null info is logged and ignored rather than thrown.
        if (info == null) {
            MpLoggerKt.severe("LandscapeInfoCollection.put(), info missing");
            return;
        }
        String id = info.getId();
        if (id != null) {
            // Empty and "#temp" ids are rejected with exceptions.
            if (id.equals("")) {
                ThrowHelpers.throwIllegalState("landscapeId can't be null");
                return;
            }
            if (id.equals("#temp")) {
                ThrowHelpers.throwIllegalState("Check failed.");
                return;
            }
            // With asserts enabled a duplicate id is logged and ignored; otherwise the new info
            // replaces the old one.
            if (AnalyticsAsserts.assertsEnabled && infoMap.containsKey(id)) {
                Log3.info("Info collection already has item for " + id);
                return;
            }
            if (!debugInfoMapIterating) {
                infoMap.put(id, info);
                // Cancels any matching action already posted on the main scheduler for this info.
                EngineLocator.main().cancelPost(new LandscapeInfoAction(info, 4));
                if (isInitialized) {
                    // After initialization an insertion is reported as that info's delta, which
                    // queues a validate.
                    INSTANCE.requestDelta().put(id, new LandscapeInfoDelta(info));
                }
                return;
            }
            ThrowHelpers.throwIllegalState("Info map iterating");
            return;
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
    }

    private static final UnitValue addChangeListener(LandscapeInfo info) {
        info.getOnChange().add(onInfoChange);
        return UnitValue.INSTANCE;
    }

    /**
     * Lazily creates the batch delta; only the call that creates it posts the validate, so a batch
     * triggers one dispatch.
     */
    public final LandscapeInfoCollectionDelta requestDelta() {
        assertMainThread();
        LandscapeInfoCollectionDelta landscapeInfoCollectionDelta = delta;
        if (landscapeInfoCollectionDelta != null) {
            return landscapeInfoCollectionDelta;
        }
        LandscapeInfoCollectionDelta newDelta = new LandscapeInfoCollectionDelta();
        validateAction.postUpdate();
        delta = newDelta;
        return newDelta;
    }

    public static final void remove(String landscapeId) {
        landscapeId.getClass();
        INSTANCE.assertMainThread();
        if (!debugInfoMapIterating) {
            // Removing an unknown id throws. A removal is not recorded in the delta.
            LandscapeInfo landscapeInfo = infoMap.remove(landscapeId);
            if (landscapeInfo != null) {
                landscapeInfo.getOnChange().remove(onInfoChange);
                return;
            }
            ThrowHelpers.throwIllegalState("Required value was null.");
            return;
        }
        ThrowHelpers.throwIllegalState("Info map iterating");
    }

    /**
     * Replacing the signal leaves listeners on the old signal without further events.
     */
    public final void setOnChange(Signal signal) {
        signal.getClass();
        onChange = signal;
    }
}
