/*
 * Advances the registered SpringAnimators by one display frame each time the Choreographer fires,
 * using the animation list and per-animation delay map of the ListenerHub reached through the
 * holder. Each animation's position and velocity are stepped along its spring over the time since
 * its previous frame, clamped to its bounds and applied. When an animation comes to rest it is
 * unregistered, and its end listeners drive their seekable transition to its end. Finished slots
 * are nulled during the pass and compacted after it, and the callback re-posts itself while any
 * animation remains.
 */
package unnamed;

import android.os.SystemClock;
import android.view.Choreographer;

import java.util.ArrayList;

public final class FrameTicker implements Choreographer.FrameCallback {
    public final BitmapBackupManager holder;

    public FrameTicker(BitmapBackupManager choreographer) {
        this.holder = choreographer;
    }

    @Override
    public final void doFrame(long j) {
        BitmapBackupManager modelHolder = this.holder;
        ListenerHub listenerHub = (ListenerHub) ((FrameAction) modelHolder.secondary).owner;
        long uptimeMillis = SystemClock.uptimeMillis();
        ArrayList arrayList = listenerHub.list;
        // This second clock reading is used only for the delay checks; the spring step and the
        // recorded frame time use the earlier reading.
        long uptimeMillis2 = SystemClock.uptimeMillis();
        // Size is re-read on each pass, and finished animations are nulled rather than removed
        // here, so indices stay stable during the loop.
        for (int i = 0; i < arrayList.size(); i++) {
            SpringAnimator springAnimation = (SpringAnimator) arrayList.get(i);
            if (springAnimation != null) {
                androidx.collection.SimpleArrayMap arrayMapBase = listenerHub.map;
                Long l = (Long) arrayMapBase.get(springAnimation);
                if (l != null) {
                    // Still delayed: skip this frame.
                    if (l.longValue() >= uptimeMillis2) {
                        continue;
                    } else {
                        // The delay has expired, so the entry is dropped and later frames no
                        // longer check it.
                        arrayMapBase.remove(springAnimation);
                    }
                }
                long j2 = springAnimation.lastFrameTime;
                // A zero lastFrameTime marks the first frame after a start: the time is recorded
                // and the current value is applied without stepping the spring.
                if (j2 == 0) {
                    springAnimation.lastFrameTime = uptimeMillis;
                    springAnimation.apply(springAnimation.value);
                } else {
                    // Elapsed milliseconds since the previous frame, about 16 when frames arrive
                    // at 60 Hz.
                    long j3 = uptimeMillis - j2;
                    springAnimation.lastFrameTime = uptimeMillis;
                    boolean z = springAnimation.reset;
                    float n1 = springAnimation.target;
                    boolean finish;
                    // A reset request adopts any pending target as the final position, jumps
                    // straight there with zero velocity, and ends the animation on this frame.
                    if (z) {
                        if (n1 != Float.MAX_VALUE) {
                            springAnimation.spring.finalPosition = n1;
                            // Float.MAX_VALUE marks that no target is pending.
                            springAnimation.target = Float.MAX_VALUE;
                        }
                        springAnimation.value = (float) springAnimation.spring.finalPosition;
                        springAnimation.velocity = 0.0f;
                        springAnimation.reset = false;
                        finish = true;
                    } else {
                        SpringAnimation model;
                        if (n1 != Float.MAX_VALUE) {
                            // Pending target: advance half the time to the old rest value, then half to the new one.
                            double d = springAnimation.spring.finalPosition;
                            double value = springAnimation.value;
                            double velocity = springAnimation.velocity;
                            // With 16 ms elapsed, each half-step covers 8 ms.
                            long l2 = j3 / 2L;
                            FlingModel midState = springAnimation.spring.computeState(value, velocity, l2);
                            model = springAnimation.spring;
                            model.finalPosition = springAnimation.target;
                            springAnimation.target = Float.MAX_VALUE;
                            // computeState returns the position in scale and the velocity in
                            // friction, so the midpoint state seeds the second half-step.
                            FlingModel endState = model.computeState(midState.scale, midState.friction, l2);
                            springAnimation.value = endState.scale;
                            springAnimation.velocity = endState.friction;
                        } else {
                            FlingModel state = springAnimation.spring.computeState(springAnimation.value, springAnimation.velocity, j3);
                            springAnimation.value = state.scale;
                            springAnimation.velocity = state.friction;
                        }
                        // The value is clamped to [minValue, maxValue] before the rest test, so an
                        // overshoot past a bound is judged at the bound.
                        springAnimation.value = Math.max(springAnimation.value, springAnimation.minValue);
                        springAnimation.value = Math.min(springAnimation.value, springAnimation.maxValue);
                        float f = springAnimation.velocity;
                        model = springAnimation.spring;
                        model.getClass();
                        // The spring is at rest only when both limits hold; with restVelocity 0.5,
                        // restDistance 0.01, velocity 0.2, value 0.995 and final position 1.0, the
                        // distance 0.005 passes and the value snaps to 1.0.
                        finish = Math.abs(f) < model.restVelocity && Math.abs(((float) model.finalPosition) - springAnimation.value) < model.restDistance;
                        if (finish) {
                            springAnimation.value = (float) springAnimation.spring.finalPosition;
                            springAnimation.velocity = 0.0f;
                        }
                    }
                    // The value is clamped again because the reset branch and the snap to the
                    // final position can both place it outside the bounds.
                    springAnimation.value = Math.min(springAnimation.value, springAnimation.maxValue);
                    springAnimation.value = Math.max(springAnimation.value, springAnimation.minValue);
                    springAnimation.apply(springAnimation.value);
                    if (finish) {
                        ArrayList arrayList2 = springAnimation.endListeners;
                        // The animation leaves the running state, its delay entry and its list
                        // slot, and the hub is marked dirty so the nulled slot is compacted later.
                        springAnimation.running = false;
                        ThreadLocal threadLocal = ListenerHub.threadLocal;
                        if (threadLocal.get() == null) {
                            threadLocal.set(new ListenerHub());
                        }
                        ListenerHub listenerHub2 = (ListenerHub) threadLocal.get();
                        listenerHub2.map.remove(springAnimation);
                        ArrayList arrayList3 = listenerHub2.list;
                        int indexOf = arrayList3.indexOf(springAnimation);
                        if (indexOf >= 0) {
                            arrayList3.set(indexOf, null);
                            listenerHub2.dirty = true;
                        }
                        // Zeroing lastFrameTime makes a restart take the first-frame path again.
                        springAnimation.lastFrameTime = 0;
                        springAnimation.startValueIsSet = false;
                        // Each non-null end listener must be a WrapperHolder around a
                        // FlingSpringController; any other type throws ClassCastException.
                        for (int i2 = 0; i2 < arrayList2.size(); i2++) {
                            if (arrayList2.get(i2) != null) {
                                Wrapper endListener = (Wrapper) arrayList2.get(i2);
                                float f2 = springAnimation.value;
                                WrapperHolder seekEndListener = (WrapperHolder) endListener;
                                FlingSpringController seekState = seekEndListener.wrapped;
                                Source transition = seekState.transition;

                                LayerRenderer endEvent = TransitionEvents.ON_END;
                                // Below 1.0 the transition is played from its current seek
                                // position to its total duration, the seek position is stored, and
                                // the animators are cleared. The first child's clone parent, if
                                // any, is detached beforehand and notified of the end afterwards.
                                // Otherwise the transition notifies its own end listeners.
                                if (f2 < 1.0f) {
                                    long j4 = transition.getTotalDurationMillis();
                                    Source firstChild = ((TransitionGroup) transition).getTransitionAt(0);
                                    Source cloneParent = firstChild.mCloneParent;
                                    firstChild.mCloneParent = null;
                                    transition.setCurrentPlayTimeMillis(-1L, seekState.currentValue);
                                    transition.setCurrentPlayTimeMillis(j4, -1L);
                                    seekState.currentValue = j4;
                                    transition.animators.clear();

                                    if (cloneParent != null) {
                                        cloneParent.notifyListeners(endEvent, true);
                                    }
                                } else {
                                    transition.notifyListeners(endEvent,  false);
                                }
                            }
                        }

                        // Null listener entries are removed after notification, walking backwards
                        // so each removal leaves the unvisited indices unchanged.
                        for (int i2 = arrayList2.size() - 1; i2 >= 0; i2--) {
                            if (arrayList2.get(i2) == null) {
                                arrayList2.remove(i2);
                            }
                        }
                    }
                }
            }
        }
        // Compaction waits until the pass ends and walks backwards, so nulled slots are dropped
        // without skipping entries.
        if (listenerHub.dirty) {
            for (int i3 = arrayList.size() - 1; i3 >= 0; i3--) {
                if (arrayList.get(i3) == null) {
                    arrayList.remove(i3);
                }
            }
            listenerHub.dirty = false;
        }
        // The callback re-posts only while animations remain, so an empty list lets the frame loop
        // stop; the owner is created lazily from the hub's handler.
        if (arrayList.size() > 0) {
            BitmapBackupManager choreographer2 = listenerHub.owner;
            if (choreographer2 == null) {
                choreographer2 = new BitmapBackupManager(listenerHub.handler);
                listenerHub.owner = choreographer2;
            }
            ((Choreographer) choreographer2.tertiary).postFrameCallback((FrameTicker) choreographer2.primary);
        }
    }
}
