/*
 * Drives a Source's play time with a spring whose starting velocity is estimated from recent
 * samples. currentValue holds the last play time in milliseconds, and samples is a 20-slot ring of
 * time/value pairs. computeVelocity records one sample and creates the SpringAnimator once. It
 * seeds the animator with currentValue and the estimated velocity, and registers this object for
 * update and end events. Each update then rounds and clamps the spring value, seeks the
 * transition, and stores the new time.
 */
package unnamed;

import android.view.animation.AnimationUtils;

import java.util.ArrayList;
import java.util.Arrays;

public final class FlingSpringController extends SourceListener implements TransitionObserver {
    /**
     * This stays null until computeVelocity runs. That method does all its work only while the
     * field is null, so later calls do nothing.
     */
    public SpringAnimator animation;
    public final Source transition;
    /**
     * The last play time passed to the transition, in milliseconds; it starts at -1.
     */
    public long currentValue;
    public int state;
    public final BufferingAction samples;

    /**
     * The ring slots are filled with Long.MIN_VALUE, which marks an empty slot and stops the
     * velocity scan; head starts at 0.
     */
    public FlingSpringController(Source transition2) {
        this.transition = transition2;
        this.currentValue = -1L;
        this.state = 0;
        BufferingAction buffer = new BufferingAction();
        long[] times = new long[20];
        buffer.timestamps = times;
        buffer.values = new float[20];
        buffer.head = 0;
        Arrays.fill(times, Long.MIN_VALUE);
        this.samples = buffer;
    }

    public final void computeVelocity() {
        BufferingAction samples = this.samples;
        float[] values = samples.values;
        long[] timestamps = samples.timestamps;
        if (this.animation == null) {
            long now = AnimationUtils.currentAnimationTimeMillis();
            float val = this.currentValue;
            // head is advanced before the write, so the newest sample always sits at samples.head;
            // for example, head 19 wraps to 0.
            int head = (samples.head + 1) % 20;
            samples.head = head;
            timestamps[head] = now;
            values[head] = val;
            FloatHolder holder = new FloatHolder();
            float velocity = 0.0f;
            holder.value = 0.0f;
            this.animation = new SpringAnimator(holder);
            SpringAnimation spring = new SpringAnimation();
            // A damping ratio of 1 gives a critically damped spring, which settles without
            // overshoot.
            spring.dampingRatio = 1.0;
            int count = 0;
            spring.initialized = false;
            spring.setStiffness(200.0f);
            SpringAnimator animation2 = this.animation;
            animation2.spring = spring;
            animation2.value = this.currentValue;
            animation2.startValueIsSet = true;
            ArrayList updateListeners = animation2.updateListeners;
            if (animation2.running) {
                ThrowHelpers.throwIllegalState("Error: Update listeners must be added beforethe animation.");
                return;
            }
            // The contains check keeps this controller from being registered twice.
            if (!updateListeners.contains(this)) {
                updateListeners.add(this);
            }
            SpringAnimator target = this.animation;
            int index = samples.head;
            // The sample written just above makes this test pass.
            if (index != 0 || timestamps[index] != Long.MIN_VALUE) {
                long previousTime;
                long lastTime = previousTime = timestamps[index];
                // walk back over samples that are recent and close together
                while (true) {
                    long time = timestamps[index];
                    if (time == Long.MIN_VALUE) {
                        break;
                    }
                    float timeGap = Math.abs(time - previousTime);
                    // The scan stops at a sample more than 100 ms older than the newest, or more
                    // than 40 ms away from the sample after it. count ends as the number of
                    // accepted samples, at most 20.
                    if (lastTime - time > 100.0f || timeGap > 40.0f) {
                        break;
                    }
                    // This steps backwards around the ring, so index 0 wraps to 19.
                    index = (index == 0 ? 20 : index) - 1;
                    if (++count >= 20) {
                        break;
                    }
                    previousTime = time;
                }
                // Fewer than two usable samples give zero velocity. Exactly two use a simple
                // difference quotient, and more use the accumulated estimate below.
                if (count >= 2) {
                    int newest = samples.head;
                    if (count != 2) {
                        // oldest is the first accepted sample. For example, head 5 and count 3
                        // give (5-3+21)%20 = 3 and end (5+21)%20 = 6, so samples 3, 4 and 5 are
                        // used.
                        int oldest = (newest - count + 21) % 20;
                        newest += 21;
                        int end = newest % 20;
                        long startTime = timestamps[oldest];
                        float startValue = values[oldest];
                        int first = oldest + 1;
                        int step = first % 20;
                        float work = 0.0f;
                        for (; step != end; step = (step + 1) % 20) {
                            long stepTime = timestamps[step];
                            float dt = stepTime - startTime;
                            if (dt != 0.0f) {
                                float stepValue = values[step];
                                double sign = Math.signum(work);
                                // work adds up |v|·(v − previous v) terms, and previousVelocity
                                // turns the running work back into a velocity as
                                // sign·sqrt(2|work|).
                                float previousVelocity = (float) (Math.sqrt(2.0f * Math.abs(work)) * sign);
                                float currentVelocity = (stepValue - startValue) / dt;
                                work = Math.abs(currentVelocity) * (currentVelocity - previousVelocity) + work;
                                // After the first interval, work holds only that interval's term,
                                // so this halves just its contribution.
                                if (step == first) {
                                    work *= 0.5f;
                                }
                                startValue = stepValue;
                                startTime = stepTime;
                            }
                        }
                        double sign = Math.signum(work);
                        // The accumulated work becomes a velocity, multiplied by 1000 to go from
                        // per millisecond to per second.
                        velocity = (float) (Math.sqrt(Math.abs(work) * 2.0f) * sign) * 1000.0f;
                    } else {
                        int previous;
                        // previous is the slot before newest, with 0 wrapping to 19. Equal
                        // timestamps give zero velocity instead of a division by zero.
                        if (newest == 0) {
                            previous = 19;
                        } else {
                            previous = newest - 1;
                        }
                        float dt = timestamps[newest] - timestamps[previous];
                        if (dt != 0.0f) {
                            velocity = (values[newest] - values[previous]) / dt * 1000.0f;
                        } else {
                            velocity = 0.0f;
                        }
                    }
                } else {
                    velocity = 0.0f;
                }
            }
            target.velocity = velocity;
            // The spring is bounded to -1 through total duration + 1, the same range
            // onAnimationUpdate clamps to.
            this.animation.maxValue = this.transition.getTotalDurationMillis() + 1L;
            SpringAnimator animation3 = this.animation;
            animation3.minValue = -1.0f;
            animation3.minVisibleChange = 4.0f;
            // The spring settles within three quarters of the smallest visible change, as the
            // library's SpringAnimation sets it when the animation starts.
            animation3.spring.setValueThreshold(animation3.minVisibleChange * 0.75f);
            // The end listener is added only when no equal listener is already registered.
            WrapperHolder endListener = new WrapperHolder(this);
            ArrayList endListeners = animation3.endListeners;
            if (!endListeners.contains(endListener)) {
                endListeners.add(endListener);
            }
        }
    }

    /**
     * Seeks the transition to the spring's value, rounded to whole milliseconds and kept within
     * -1 and the total duration + 1, and remembers it as the current play time.
     */
    @Override
    public final void onAnimationUpdate(SpringAnimator animation, float value, float velocity) {
        long time = Math.max(-1L, Math.min(this.transition.getTotalDurationMillis() + 1L, (long) Math.round(value)));
        // The previous time is passed along before currentValue is overwritten.
        this.transition.setCurrentPlayTimeMillis(time, this.currentValue);
        this.currentValue = time;
    }

    /**
     * This is empty: a cancelled transition leaves the spring and currentValue as they are.
     */
    @Override
    public final void onTransitionCancel(Source transition2) {
    }
}
