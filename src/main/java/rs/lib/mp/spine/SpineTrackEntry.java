/*
 * Wraps a native track entry pointer and forwards most getters and setters to
 * RsAndroidNativeSpine; these throw IllegalStateException once the entry is disposed. A static
 * registry keeps one live wrapper per pointer, so a newer wrapper for the same pointer disposes
 * the older one. Listeners on onEvent control whether one native listener is registered, and its
 * callbacks are re-dispatched as TrackEvent values. Listeners on onComplete control whether
 * handleComplete is connected to onEvent, which turns type 3 and type 1 events into boolean
 * completion dispatches. A type 4 event disposes the wrapper and clears every listener.
 */
package rs.lib.mp.spine;

import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function3;

import rs.lib.android.RsAndroidNativeSpine;

import unnamed.ActionDispatcher;
import unnamed.CrashlyticsReporter;
import unnamed.RangeUtils;
import unnamed.RangeCheck;
import unnamed.IntRange;
import unnamed.NativeImageLoader;
import unnamed.Registry;
import unnamed.ScopeInitializer;
import unnamed.Signal;
import unnamed.SignalDispatcher;
import unnamed.TimeRange2;
import unnamed.UnitValue;

/**
 * Wraps a native Spine track entry. The class manages the lifetime of the native track entry and
 * provides a simple API for querying and modifying the track entry state.
 */
public final class SpineTrackEntry {
    /**
     * Shared across all instances: maps each native pointer to the wrapper that most recently
     * claimed it. Entries are removed only by markDisposed.
     */
    private static final Map<Long, SpineTrackEntry> activeEntries = new LinkedHashMap<>();
    public final static SpineTrackEntry.Companion Companion = new SpineTrackEntry.Companion((DefaultConstructorMarker) null);

    /**
     * True only while the native listener is running a callback for event type 3 or 1.
     * onEventListenersModified reads it to avoid unregistering the native listener in the middle
     * of that callback.
     */
    private boolean isCompletingOrInterrupting;
    /**
     * Whether a native listener is registered through setListener. It is cleared by
     * removeListener, by markDisposed, and by a type 4 event.
     */
    private boolean isListening;
    /**
     * Set by handleComplete on a type 3 event and otherwise changed only through setSeenComplete.
     */
    private boolean seenComplete;
    /**
     * Passed with the pointer to every native setListener call and to the
     * SpineAnimationStateListener constructor.
     */
    private int rendererHash;
    /**
     * Native pointer. markDisposed sets it to 0, after which isNull reports true.
     */
    private long cptr;
    private boolean _isDisposed;
    private final Signal onEvent;
    private final Signal onComplete;
    /**
     * Last value given to setTimeScale, starting at 1. stop sets the native scale to 0 without
     * updating this field.
     */
    private float _timeScale;
    /**
     * Callback handed to setListener whenever onEvent gains listeners. It is built once per
     * instance.
     */
    private final Function3 listener;
    private boolean isPlaying;
    /**
     * Rate for every frame/second conversion here.
     */
    public static final int SPINE_FPS = 30;

    /** Companion.frameToSeconds for Kotlin callers, which call it on the class (SpineTrackEntry.frameToSeconds(n)). */
    public static float frameToSeconds(int frame) {
        return (float) frame / (float) SPINE_FPS;
    }

    /**
     * frame * 1000 is computed in int before the float division, so frame 45 gives 45000 / 30 =
     * 1500 ms. Frames above 2147483 overflow the int product.
     */
    public static long frameToMs(int frame) {
        return (long) (frame * 1000 / (float) SPINE_FPS);
    }

    /**
     * A zero pointer makes the entry disposed from the start and keeps it out of activeEntries. A
     * non-zero pointer takes over the registry slot, first disposing any still-live wrapper for
     * the same pointer and clearing that wrapper's signal listeners.
     */
    public SpineTrackEntry(long cptr, int rendererHash) {
        this.rendererHash = rendererHash;
        this.cptr = cptr;
        this._isDisposed = this.cptr == 0L;
        this.onEvent = new Signal(false);
        this.onComplete = new Signal(false);
        this._timeScale = 1.0F;
        this.isPlaying = true;
        SpineTrackEntry existingEntry;
        if (this.cptr != 0L) {
            existingEntry = activeEntries.get(this.cptr);
            // isDisposed on the older wrapper also queries the native animation name, so an older
            // wrapper the native side already reports as gone is left untouched.
            if (existingEntry != null && !existingEntry.isDisposed()) {
                existingEntry.markDisposed();
                existingEntry.removeListeners();
            }

            activeEntries.put(this.cptr, this);
        }

        // The observer dispatcher is created lazily on the signal. Registering
        // onEventListenersModified with it lets changes to onEvent's listeners drive native
        // listener registration.
        ActionDispatcher eventDispatcher = this.onEvent.observer;
        if (eventDispatcher == null) {
            eventDispatcher = new ActionDispatcher(false);
            this.onEvent.observer = eventDispatcher;
        }

        eventDispatcher.add(new OnEventListenersModifiedReference(this));
        ActionDispatcher completeDispatcher = this.onComplete.observer;
        if (completeDispatcher == null) {
            completeDispatcher = new ActionDispatcher(false);
            this.onComplete.observer = completeDispatcher;
        }

        // onComplete gets the same lazily created observer, wired to onCompleteListenersModified.
        completeDispatcher.add(new OnCompleteListenersModifiedReference(this));
        this.listener = new Function3() {
            public void invoke(SpineAnimationState state, int eventType, String eventName) {
                // event type 4 means the native entry is gone
                if (eventType == 4) {
                    // Marking disposed before dispatching means onEvent listeners already see
                    // isDisposed true for the type 4 event.
                    SpineTrackEntry.this.markDisposed();
                }
                SpineTrackEntry.this.getOnEvent().dispatch(new TrackEvent(state, eventType, eventName));
                // markDisposed does nothing if the entry was already flagged, so isListening is
                // cleared here as well. Signal listeners are dropped only after they have received
                // the final event.
                if (eventType == 4) {
                    SpineTrackEntry.this.isListening = false;
                    SpineTrackEntry.this.removeListeners();
                }
            }

            @Override
            public Object invoke(Object state, Object eventType, Object eventName) {
                // The event type arrives boxed and is unboxed through Number.
                invoke((SpineAnimationState) state, ((Number) eventType).intValue(), (String) eventName);
                return UnitValue.INSTANCE;
            }
        };
    }

    public final boolean isPlaying() {
        return this.isPlaying;
    }

    /**
     * Connected to onEvent while onComplete has listeners. A type 3 event sets seenComplete and
     * dispatches true. A type 1 event dispatches false only for a looping entry or before any type
     * 3 has been seen. For example, on a non-looping entry a type 1 event dispatches false, a
     * later type 3 dispatches true, and any type 1 event after that dispatches nothing.
     */
    final void handleComplete(TrackEvent event) {
        int i = event.getType();
        if (i == 3) {
            this.seenComplete = true;
            this.onComplete.dispatch(true);
        } else if (i == 1 && (this.getLoop() || !this.seenComplete)) {
            this.onComplete.dispatch(false);
        }

    }

    /**
     * Runs when onComplete's listeners change.
     */
    final void onCompleteListenersModified() {
        SignalDispatcher signal;
        ScopeInitializer handler;
        // On a disposed entry nothing native is touched. If listeners remain, this observer is
        // unregistered, they get one final false dispatch, and they are cleared.
        if (this.isDisposed()) {
            if (!this.onComplete.hasListeners()) {
                return;
            }

            signal = this.onComplete;
            ActionDispatcher dispatcher = signal.observer;
            if (dispatcher == null) {
                dispatcher = new ActionDispatcher(false);
                signal.observer = dispatcher;
            }

            dispatcher.remove(new OnCompleteListenersModifiedReference(this));
            // The dispatch comes before clearListeners so that the listeners still present receive
            // the false value.
            this.onComplete.dispatch(false);
            this.onComplete.clearListeners();
        } else {
            // hasListener reports whether handleComplete was attached. Attachment is corrected
            // only when that differs from whether onComplete has listeners, so handleComplete
            // stays attached at most once.
            boolean listenerRemoved = this.onEvent.hasListener(new HandleCompleteReference(this));
            if (listenerRemoved != this.onComplete.hasListeners()) {
                if (this.onComplete.hasListeners()) {
                    signal = this.onEvent;
                    handler = new HandleCompleteReference(this);
                    signal.connect(handler);
                } else {
                    signal = this.onEvent;
                    handler = new HandleCompleteReference(this);
                    signal.disconnect(handler);
                }
            }
        }

    }

    /**
     * Keeps native listener registration in step with whether onEvent has listeners, and does
     * nothing on a disposed entry. During a type 3 or type 1 callback, removal is skipped, so the
     * native listener and isListening stay in place until a later listener change while not inside
     * such a callback.
     */
    final void onEventListenersModified() {
        if (this.isListening != this.onEvent.hasListeners()) {
            if (!this.isDisposed()) {
                if (this.onEvent.hasListeners()) {
                    this.setListener(this.listener);
                } else {
                    if (!this.isCompletingOrInterrupting) {
                        this.removeListener();
                    }
                }

            }
        }
    }

    /**
     * Does nothing unless a listener is registered and the entry is live. Passing null to the
     * native side unregisters the callback.
     */
    private final void removeListener() {
        if (this.isListening && !this.isDisposed()) {
            this.isListening = false;
            NativeImageLoader.getInstance().getClass();
            long cptr = this.cptr;
            int rendererHash = this.rendererHash;
            RsAndroidNativeSpine.INSTANCE.trackEntrySetListener(cptr, rendererHash, null);
        }

    }

    /**
     * Throws if the entry is disposed or a listener is already registered, so callers must check
     * isListening first, as onEventListenersModified does.
     */
    private final void setListener(Function3 callback) {
        if (this.isDisposed()) {
            String message = "Check failed.";
            throw new IllegalStateException(message);
        } else if (!this.isListening) {
            this.isListening = true;
            NativeImageLoader.getInstance().getClass();
            long cptr = this.cptr;
            int rendererHash = this.rendererHash;
            SpineAnimationStateListener listener = new SpineAnimationStateListener(rendererHash) {
                @Override
                public void onEvent(SpineAnimationState state, int eventType, String eventName) {
                    // getClass makes a null state or eventName throw NullPointerException before
                    // any flag changes.
                    state.getClass();
                    eventName.getClass();
                    // The flag covers only the callback's duration and is reset to false
                    // afterwards.
                    SpineTrackEntry.this.isCompletingOrInterrupting = eventType == 3 || eventType == 1;
                    Function3 function = callback;
                    if (function != null) {
                        function.invoke(state, eventType, eventName);
                    } else {
                        CrashlyticsReporter.logException(new RuntimeException("SpineTrackEntry.setListener: lambda is null!"));
                    }

                    SpineTrackEntry.this.isCompletingOrInterrupting = false;
                }
            };
            RsAndroidNativeSpine.INSTANCE.trackEntrySetListener(cptr, rendererHash, listener);
        } else {
            String message = "already listening";
            throw new IllegalStateException(message);
        }
    }

    public final float getAnimationEnd() {
        if (this.isDisposed()) {
            String message = "Check failed.";
            throw new IllegalStateException(message);
        } else {
            NativeImageLoader.getInstance().getClass();
            return RsAndroidNativeSpine.INSTANCE.trackEntryGetAnimationEnd(this.cptr);
        }
    }

    /**
     * Checks _isDisposed directly rather than isDisposed, because isDisposed itself calls this
     * method.
     */
    public final String getAnimationName() {
        String animationName;
        if (!this._isDisposed) {
            NativeImageLoader.getInstance().getClass();
            animationName = RsAndroidNativeSpine.INSTANCE.trackEntryGetAnimationName(this.cptr);
        } else {
            String message = "Check failed.";
            throw new IllegalStateException(message);
        }

        return animationName;
    }

    public final float getAnimationStart() {
        if (this.isDisposed()) {
            String message = "Check failed.";
            throw new IllegalStateException(message);
        } else {
            NativeImageLoader.getInstance().getClass();
            return RsAndroidNativeSpine.INSTANCE.trackEntryGetAnimationStart(this.cptr);
        }
    }

    public final long getCptr() {
        return this.cptr;
    }

    /**
     * Truncates the seconds value. A track time of 1.55 s gives 46.5, which becomes frame 46.
     */
    public final int getCurrentFrame() {
        return Companion.secondsToFrame(this.getTrackTime());
    }

    public final int getFrameCount() {
        return Companion.secondsToFrame(this.getTrackDuration());
    }

    public final boolean getLoop() {
        if (this.isDisposed()) {
            String message = "Check failed.";
            throw new IllegalStateException(message);
        } else {
            NativeImageLoader.getInstance().getClass();
            return RsAndroidNativeSpine.INSTANCE.trackEntryGetLoop(this.cptr);
        }
    }

    public final Signal getOnComplete() {
        return this.onComplete;
    }

    public final Signal getOnEvent() {
        return this.onEvent;
    }

    public final int getRendererHash() {
        return this.rendererHash;
    }

    public final boolean getSeenComplete() {
        return this.seenComplete;
    }

    public final float getTimeScale() {
        return this._timeScale;
    }

    /**
     * End minus start of the animation window. Each bound is a separate native call that throws
     * when disposed.
     */
    public final float getTrackDuration() {
        return this.getAnimationEnd() - this.getAnimationStart();
    }

    public final float getTrackRemainingTime() {
        if (this.isDisposed()) {
            String message = "Check failed.";
            throw new IllegalStateException(message);
        } else {
            NativeImageLoader.getInstance().getClass();
            return RsAndroidNativeSpine.INSTANCE.trackEntryGetTrackRemainingTime(this.cptr);
        }
    }

    public final float getTrackTime() {
        if (this.isDisposed()) {
            String message = "Check failed.";
            throw new IllegalStateException(message);
        } else {
            NativeImageLoader.getInstance().getClass();
            return RsAndroidNativeSpine.INSTANCE.trackEntryGetTrackTime(this.cptr);
        }
    }

    /**
     * Wraps the position into [0, 1). A time of 2.5 with a duration of 2 gives 1.25 % 1 = 0.25. A
     * zero duration makes the float division give an infinite or NaN value, and the remainder is
     * then NaN.
     */
    public final float getTrackTimeNormalized() {
        return this.getTrackTime() / this.getTrackDuration() % 1.0F;
    }

    /**
     * Unlike getTrackTimeNormalized, this pins the result to the window: 2.5 / 2 = 1.25 becomes 1.
     */
    public final float getTrackTimeNormalizedClamped() {
        return RangeUtils.clamp(this.getTrackTime() / this.getTrackDuration(), 0.0F, 1.0F);
    }

    /**
     * A disposed entry reports complete instead of throwing.
     */
    public final boolean isComplete() {
        if (this.isDisposed()) {
            return true;
        } else {
            NativeImageLoader.getInstance().getClass();
            return RsAndroidNativeSpine.INSTANCE.trackEntryIsComplete(this.cptr);
        }
    }

    public final boolean isCompletingOrInterrupting() {
        return this.isCompletingOrInterrupting;
    }

    /**
     * True if the entry was flagged or the native side reports no animation name. Short-circuiting
     * means getAnimationName, which throws when flagged, runs only on unflagged entries. Every
     * checked getter and setter therefore costs one extra native call.
     */
    public final boolean isDisposed() {
        return this._isDisposed || this.getAnimationName() == null;
    }

    public final boolean isListening() {
        return this.isListening;
    }

    public final boolean isNull() {
        return this.cptr == 0L;
    }

    /**
     * Repeated calls do nothing. The registry slot is removed only if it still points to this
     * wrapper, because a newer wrapper for the same pointer may already own it.
     */
    public final void markDisposed() {
        if (!this._isDisposed) {
            long previousCptr = this.cptr;
            this._isDisposed = true;
            this.cptr = 0L;
            this.isListening = false;
            if (activeEntries.get(previousCptr) == this) {
                activeEntries.remove(previousCptr);
            }

        }
    }

    public final void removeListeners() {
        this.onComplete.clearListeners();
        this.onEvent.clearListeners();
    }

    /**
     * A flagged entry already throws inside getAnimationName. This method adds the throw for a
     * live pointer whose native name is null.
     */
    public final String requireAnimationName() {
        String animationName = this.getAnimationName();
        if (animationName == null) {
            String message = "Required value was null.";
            throw new IllegalStateException(message);
        } else {
            return animationName;
        }
    }

    public final void setAlpha(float value) {
        if (this.isDisposed()) {
            String message = "Check failed.";
            throw new IllegalStateException(message);
        } else {
            NativeImageLoader.getInstance().getClass();
            RsAndroidNativeSpine.INSTANCE.trackEntrySetAlpha(this.cptr, value);
        }
    }

    public final void setAnimationEnd(float value) {
        if (this.isDisposed()) {
            String message = "Check failed.";
            throw new IllegalStateException(message);
        } else {
            NativeImageLoader.getInstance().getClass();
            RsAndroidNativeSpine.INSTANCE.trackEntrySetAnimationEnd(this.cptr, value);
        }
    }

    public final void setAnimationLast(float value) {
        if (this.isDisposed()) {
            String message = "Check failed.";
            throw new IllegalStateException(message);
        } else {
            NativeImageLoader.getInstance().getClass();
            RsAndroidNativeSpine.INSTANCE.trackEntrySetAnimationLast(this.cptr, value);
        }
    }

    public final void setAnimationStart(float value) {
        if (this.isDisposed()) {
            String message = "Check failed.";
            throw new IllegalStateException(message);
        } else {
            NativeImageLoader.getInstance().getClass();
            RsAndroidNativeSpine.INSTANCE.trackEntrySetAnimationStart(this.cptr, value);
        }
    }

    public final void setDelay(float value) {
        if (this.isDisposed()) {
            String message = "Check failed.";
            throw new IllegalStateException(message);
        } else {
            NativeImageLoader.getInstance().getClass();
            RsAndroidNativeSpine.INSTANCE.trackEntrySetDelay(this.cptr, value);
        }
    }

    /**
     * Frame 45 sets a track time of 45 / 30 = 1.5 s.
     */
    public final void setFrame(int value) {
        this.setTrackTime(Companion.frameToSeconds(value));
    }

    public final void setLoop(boolean value) {
        if (this.isDisposed()) {
            String message = "Check failed.";
            throw new IllegalStateException(message);
        } else {
            NativeImageLoader.getInstance().getClass();
            RsAndroidNativeSpine.INSTANCE.trackEntrySetLoop(this.cptr, value);
        }
    }

    public final void setMixDuration(float value) {
        if (this.isDisposed()) {
            String message = "Check failed.";
            throw new IllegalStateException(message);
        } else {
            NativeImageLoader.getInstance().getClass();
            RsAndroidNativeSpine.INSTANCE.trackEntrySetMixDuration(this.cptr, value);
        }
    }

    public final void setMixTime(float value) {
        if (this.isDisposed()) {
            String message = "Check failed.";
            throw new IllegalStateException(message);
        } else {
            NativeImageLoader.getInstance().getClass();
            RsAndroidNativeSpine.INSTANCE.trackEntrySetMixTime(this.cptr, value);
        }
    }

    public final void setRendererHash(int rendererHash) {
        this.rendererHash = rendererHash;
    }

    public final void setReverse(boolean value) {
        if (this.isDisposed()) {
            String message = "Check failed.";
            throw new IllegalStateException(message);
        } else {
            NativeImageLoader.getInstance().getClass();
            RsAndroidNativeSpine.INSTANCE.trackEntrySetReverse(this.cptr, value);
        }
    }

    public final void setSeenComplete(boolean seenComplete) {
        this.seenComplete = seenComplete;
    }

    public final void setShortestRotation(boolean value) {
        if (this.isDisposed()) {
            String message = "Check failed.";
            throw new IllegalStateException(message);
        } else {
            NativeImageLoader.getInstance().getClass();
            RsAndroidNativeSpine.INSTANCE.trackEntrySetShortestRotation(this.cptr, value);
        }
    }

    /**
     * The stored scale is updated before the disposal check, so it changes even when the call then
     * throws.
     */
    public final void setTimeScale(float value) {
        this._timeScale = value;
        if (this.isDisposed()) {
            String message = "Check failed.";
            throw new IllegalStateException(message);
        } else {
            NativeImageLoader.getInstance().getClass();
            RsAndroidNativeSpine.INSTANCE.trackEntrySetTimeScale(this.cptr, value);
        }
    }

    /**
     * Keeps the start and moves the end. A start of 1 with a value of 2 sets the end to 3.
     */
    public final void setTrackDuration(float value) {
        this.setAnimationEnd(this.getAnimationStart() + value);
    }

    public final void setTrackEnd(float value) {
        if (this.isDisposed()) {
            String message = "Check failed.";
            throw new IllegalStateException(message);
        } else {
            NativeImageLoader.getInstance().getClass();
            RsAndroidNativeSpine.INSTANCE.trackEntrySetTrackEnd(this.cptr, value);
        }
    }

    public final void setTrackTime(float value) {
        if (this.isDisposed()) {
            String message = "Check failed.";
            throw new IllegalStateException(message);
        } else {
            NativeImageLoader.getInstance().getClass();
            RsAndroidNativeSpine.INSTANCE.trackEntrySetTrackTime(this.cptr, value);
        }
    }

    /**
     * Halts playback by setting the native time scale to 0 and clearing isPlaying. It does nothing
     * on a disposed entry. Nothing in this class sets isPlaying back to true.
     */
    public final void stop() {
        if (!this.isDisposed()) {
            this.isPlaying = false;
            NativeImageLoader.getInstance().getClass();
            long cptr = this.cptr;
            RsAndroidNativeSpine.INSTANCE.trackEntrySetTimeScale(cptr, 0.0F);
        }
    }


    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Returns the shared registry map itself, so callers see and affect the same entries the
         * instances use.
         */
        public final Map<Long, rs.lib.mp.spine.SpineTrackEntry> getActiveEntries() {
            return SpineTrackEntry.activeEntries;
        }

        /**
         * The cast truncates toward zero: 0.99 s gives 29.7, which becomes 29, and -0.5 s becomes
         * -15.
         */
        public final int secondsToFrame(float seconds) {
            return (int) (seconds * (float) SpineTrackEntry.SPINE_FPS);
        }

        public final float frameToSeconds(int frame) {
            return (float) frame / (float) SpineTrackEntry.SPINE_FPS;
        }

        public final long frameToMs(int frame) {
            return (long) (frame * 1000 / (float) SpineTrackEntry.SPINE_FPS);
        }

        /**
         * Converts both ends of an inclusive frame range. Frames 30..60 become 1.0..2.0 s. A null
         * range throws NullPointerException through getClass.
         */
        public final TimeRange2 frameToSeconds(IntRange frames) {
            frames.getClass();
            float start = (float) frames.first / (float) SpineTrackEntry.SPINE_FPS;
            float end = (float) frames.last / (float) SpineTrackEntry.SPINE_FPS;
            return new RangeCheck(start, end);
        }
    }
}
