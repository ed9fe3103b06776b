/*
 * Animates a property of one target object, on the thread bound to the engine's CallbackScheduler.
 * Keyframe values go into KeyframeTracks through setFloatValues, setLongValues or
 * setPropertyValues. startAnimation fills in missing start keyframes from the target, picks an
 * evaluator per value type, applies the first frame, tells start listeners and connects tick to
 * the engine scope. updateAnimation turns elapsed time into an eased fraction, writes every track
 * to the target and reports whether the run is done. cancelAnimation and endAnimation tell
 * listeners, disconnect tick and reset playState and started.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

import rs.core.MpLoggerKt;

public final class PropertyAnimator extends ListenerRegistry {

    /**
     * Taken from EngineLocator.current() at construction; its scope is the Signal that tick is
     * connected to and disconnected from.
     */
    public final CallbackScheduler frameScheduler;
    public final ObjectProperty property;
    public final Object target;
    /**
     * Milliseconds, 300 by default; setDuration rejects negatives, and 0 makes every update use
     * fraction 1.
     */
    public long duration;
    public EasingBase interpolator;
    /**
     * 0 means the next updateAnimation sets startTime, 1 means running, and 2 is set by
     * startAnimation for its first-frame update; updateAnimation does nothing in any other state.
     */
    public int playState;
    /**
     * True from startAnimation until endAnimation; cancel and end listeners are told only while it
     * is set.
     */
    public boolean started;
    /**
     * -1 means no offset; otherwise the milliseconds already elapsed when the next update leaves
     * state 0.
     */
    public long seekTime;
    public int repeatCount;
    public KeyframeTrack[] propertyValues;
    public long startTime;
    /** Set by cancelAnimation, cleared by startAnimation. */
    public boolean dispatching;

    /**
     * Needs a current engine: with none, construction throws before the thread check.
     */
    public PropertyAnimator(Object target, ObjectProperty property) {
        this.property = property;
        this.seekTime = -1;
        this.duration = 300;
        this.interpolator = DEFAULT_INTERPOLATOR;
        this.target = target;

        CallbackScheduler scheduler = EngineLocator.current();
        if (scheduler == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            throw null;
        }
        this.frameScheduler = scheduler;
        ((ThreadBoundObject) this.frameScheduler).checkThread();
    }

    public static final EasingCurve DEFAULT_INTERPOLATOR = new EasingCurve(1);

    /**
     * With asserts on, more than one value throws. An empty array changes nothing. Otherwise the
     * first existing track takes the values, or a new FloatKeyframeProperty for this property
     * becomes the only track.
     */
    public final void setFloatValues(float... values) {
        if (AnalyticsAsserts.assertsEnabled) {
            ((ThreadBoundObject) this.frameScheduler).checkThread();
        }
        if (AnalyticsAsserts.assertsEnabled && values.length > 1) {
            String message = "values > 1, values[0]=" + values[0] + ", object=" + this.target;
            throw new RuntimeException(message);
        } else if (values.length != 0) {
            if (this.propertyValues != null && this.propertyValues.length != 0) {
                this.propertyValues[0].setFloatValues(Arrays.copyOf(values, values.length));
            } else {
                float[] newValues = Arrays.copyOf(values, values.length);
                float[] valuesCopy = Arrays.copyOf(newValues, newValues.length);
                FloatKeyframeProperty propertyValue = new FloatKeyframeProperty(this.property);
                propertyValue.setFloatValues(Arrays.copyOf(valuesCopy, valuesCopy.length));
                this.setPropertyValues(propertyValue);
            }

        }
    }

    /**
     * Same as setFloatValues for long values, with no assert on the count.
     */
    public final void setLongValues(long... values) {
        if (values.length != 0) {
            if (this.propertyValues != null && this.propertyValues.length != 0) {
                this.propertyValues[0].setLongValues(Arrays.copyOf(values, values.length));
            } else {
                long[] newValues = Arrays.copyOf(values, values.length);
                long[] valuesCopy = Arrays.copyOf(newValues, newValues.length);
                LongKeyframeProperty propertyValue = new LongKeyframeProperty(this.property);
                propertyValue.setLongValues(Arrays.copyOf(valuesCopy, valuesCopy.length));
                this.setPropertyValues(propertyValue);
            }

        }
    }

    /**
     * The array is stored before any name is checked, so a track with a null name throws with the
     * new tracks already in place.
     */
    public final void setPropertyValues(KeyframeTrack... values) {
        int numTrackInfo = values.length;
        this.propertyValues = Arrays.copyOf(values, values.length);

        HashMap propertyValuesMap = new HashMap(numTrackInfo);
        for (int i = 0; i < numTrackInfo; ++i) {
            KeyframeTrack trackInfo = values[i];
            String property = trackInfo.name;
            if (property == null) {
                ThrowHelpers.throwIllegalState("Required value was null.");
                return;
            }
            propertyValuesMap.put(property, trackInfo);
        }

    }

    public final boolean isRunning() {
        // Also true after startAnimation and before the first tick, while playState is back at 0
        // but started is set.
        return this.playState == 1 || this.started;
    }

    /**
     * Example: duration 300, seekTime 100 and first call at 1000 give startTime 900; a call at
     * 1050 gives fraction 0.5 and returns false, and one at 1350 gives 1.5, clamped to 1, and
     * returns true. With repeatCount negative, 1.5 instead notifies repeat listeners, adds 1 to
     * repeatCount, keeps fraction 0.5 and moves startTime on by 300.
     */
    public final boolean updateAnimation(long currentTime) {
        int state = this.playState;
        boolean done = true;
        if (state == 0) {
            this.playState = 1;
            if (this.seekTime < 0) {
                this.startTime = currentTime;
            } else {
                this.startTime = currentTime - this.seekTime;
                this.seekTime = -1;
            }
            state = 1;
        }
        if (state != 1 && state != 2) {
            return false;
        }
        float fraction = (this.duration > 0 ? (float) (currentTime - this.startTime) / (float) this.duration : 1);
        if (fraction >= 1) {
            if (this.repeatCount >= 0) {
                fraction = (fraction > 1 ? 1 : fraction);
            } else {
                ArrayList listeners = this.listeners;
                if (listeners != null) {
                    int numListeners = listeners.size();
                    for (int i = 0; i < numListeners; i++) {
                        ((AnimationListener) listeners.get(i)).onAnimationRepeat(this);
                    }
                }

                this.repeatCount += (int) fraction;
                fraction = fraction % 1;
                this.startTime = this.startTime + this.duration;
                done = false;
            }
        } else {
            done = false;
        }

        // The eased fraction goes to every track, and each writes its value to the target; with no
        // tracks set the call throws instead of returning.
        fraction = this.interpolator.interpolate(fraction);
        KeyframeTrack[] tracks = this.propertyValues;
        if (tracks != null) {
            int numTracks = tracks.length;
            for (int i = 0; i < numTracks; i++) {
                KeyframeTrack track = tracks[i];
                track.applyFraction(fraction);
                track.setValueObject(this.target);
            }
            return done;
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
        return false;
    }

    /**
     * Disconnects tick, returns playState to 0 and tells end listeners only if the animation was
     * started. The listener list is copied first so a listener can remove itself during the
     * callback. With no engine scope it throws and changes nothing.
     */
    public final void endAnimation() {
        Signal engineScope = (Signal) ((ThreadBoundObject) this.frameScheduler).getScope();
        if (engineScope != null) {
            // A CommandFunction describing the same tick method as the one startAnimation connects
            // is what gets disconnected.
            engineScope.disconnect(new CommandFunction(1, this, PropertyAnimator.class, "tick", "tick(Ljava/lang/Object;)V", 0, 11));
            this.playState = 0;

            ArrayList listeners = this.listeners;
            if (this.started && listeners != null) {


                ArrayList listenersCopy = new ArrayList(listeners);
                int listenerCount = listenersCopy.size();

                for (int i = 0; i < listenerCount; ++i) {
                    AnimationListener listener = (AnimationListener) listenersCopy.get(i);
                    listener.onAnimationEnd(this);
                }
            }

            this.started = false;
        } else {
            ThrowHelpers.throwIllegalState("Required value was null.");
        }

    }

    public final void setDuration(long value) {
        if (value >= 0) {
            this.duration = value;
        } else {
            // The rejected value is put in the exception message.
            ThrowHelpers.throwIllegalArgumentToString(CommonHelpers.concatLong(value, "Animators cannot have negative duration: "));
        }

    }

    /**
     * Calling this while running only logs a severe message and then restarts from the beginning.
     */
    public final void startAnimation() {


        this.dispatching = false;
        if (this.isRunning()) {
            MpLoggerKt.severe("start while running");
        }
        this.repeatCount = 0;
        this.playState = 0;
        KeyframeTrack[] propertyValues1 = this.propertyValues;
        // Throws when no values were set, since there are no tracks to start.
        if (propertyValues1 != null) {
            int trackCount = propertyValues1.length;

            for (int index = 0; index < trackCount; ++index) {
                KeyframeTrack propertyValue = propertyValues1[index];
                Object frameTarget = this.target;
                if (frameTarget == null) {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return;
                }

                ObjectProperty entityProperty = propertyValue.target;
                try {
                    // Keyframes without a start value take the property's current value
                    KeyframeSet keyframeSet = propertyValue.getKeyframeSet();
                    Iterator frameIterator = keyframeSet.keyframes.iterator();
                    while (frameIterator.hasNext()) {
                        Object nextItem = frameIterator.next();
                        Keyframe frame = (Keyframe) nextItem;
                        if (!frame.hasValue) {
                            Object value = entityProperty.get(frameTarget);
                            frame.setValue(value);
                        }
                    }
                } catch (ClassCastException e) {
                    String propertyName = entityProperty.getName();
                    throw new IllegalStateException("No such property (" + propertyName + ") on target object " + frameTarget + ". Trying reflection instead");
                }

                KeyframeTrack trackInfo = propertyValues1[index];
                Interpolator2 valueClass = trackInfo.valueClass;
                // The evaluator is chosen once per track and cached: SMALL_POOL for int,
                // LARGE_POOL for long and sharedInterpolator for float; other types leave the
                // keyframe set's evaluator as it was.
                if (valueClass == null) {
                    if (AppUtilsKt.equalsNullSafe(trackInfo.valueType, ClassRefs.getOrCreateKotlinClass(Integer.TYPE))) {
                        valueClass = KeyframeTrack.SMALL_POOL;
                    } else if (AppUtilsKt.equalsNullSafe(trackInfo.valueType, ClassRefs.getOrCreateKotlinClass(Long.TYPE))) {
                        valueClass = KeyframeTrack.LARGE_POOL;
                    } else if (AppUtilsKt.equalsNullSafe(trackInfo.valueType, ClassRefs.getOrCreateKotlinClass(Float.TYPE))) {
                        valueClass = KeyframeTrack.sharedInterpolator;
                    }
                    trackInfo.valueClass = valueClass;
                }
                if (valueClass != null) {
                    KeyframeSet keyframeSet = trackInfo.getKeyframeSet();
                    keyframeSet.evaluator = trackInfo.valueClass;
                }
            }

            long now = System.currentTimeMillis();

            // playState was reset to 0 above and the track loop leaves it there, so this always
            // takes the branch: state 2 with seekTime 0.
            if (this.playState != 1) {
                this.seekTime = 0;
                this.playState = 2;
            }
            this.startTime = now;
            // Applies fraction 0 at once (fraction 1 if duration is 0) so the target shows the
            // first frame before any tick. Resetting playState to 0 then makes the first tick set
            // startTime again from its own time, using seekTime 0.
            this.updateAnimation(now);
            this.playState = 0;
            this.started = true;
            if (this.listeners != null) {
                // Listeners are copied so they can change the list during onAnimationStart.
                ArrayList v = new ArrayList(this.listeners);
                int infoCount = v.size();
                int index = 0;
                while (index < infoCount) {
                    AnimationListener listener = (AnimationListener) v.get(index);
                    listener.onAnimationStart(this);
                    ++index;
                }
            }
            Signal engineScope = (Signal) ((ThreadBoundObject) this.frameScheduler).getScope();
            if (engineScope == null) {
                ThrowHelpers.throwIllegalState("Required value was null.");
                return;
            }

            // From here the engine scope drives tick until endAnimation disconnects it.
            engineScope.connect(new CommandFunction(1, this, PropertyAnimator.class, "tick", "tick(Ljava/lang/Object;)V", 0, 12));
        } else {
            ThrowHelpers.throwIllegalState("Required value was null.");
        }
    }

    public final void cancelAnimation() {
        this.dispatching = true;
        // Between startAnimation and the first tick playState is 0, so a cancel then skips
        // onAnimationCancel but still reaches endAnimation, because started is set, and
        // onAnimationEnd fires.
        if (this.playState != 0) {
            ArrayList listeners = this.listeners;
            if (this.started && listeners != null) {
                ArrayList listenersCopy = new ArrayList(listeners);
                {
                    Iterator iterator = listenersCopy.iterator();
                    while (iterator.hasNext()) {
                        AnimationListener listener = (AnimationListener) iterator.next();
                        listener.onAnimationCancel(this);
                    }
                }
            }
        }
        if (this.playState != 0 || this.started) {
            this.endAnimation();
        }

    }
}
