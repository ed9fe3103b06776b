/*
 * Animates a long-valued property from keyframes. setLongValues builds and caches the keyframe
 * set, applyFraction turns an animation fraction into value by interpolating between neighbouring
 * keyframes, and setValueObject writes that value onto a target object. setLongValues must run
 * before applyFraction, which otherwise throws for the uninitialized keyframe set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class LongKeyframeProperty extends KeyframeTrack {
    public TaskBatch keyframes;
    /**
     * The last result of applyFraction, which setValueObject writes out.
     */
    public long value;

    @Override
    public final void setValueObject(Object obj) {
        // The current value is boxed and handed to target.set with the object; a null object
        // throws instead.
        if (obj != null) {
            Long l = this.value;
            this.target.set(obj, l);
            return;
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
    }

    @Override
    public final void setLongValues(long... jArr) {
        super.setLongValues(Arrays.copyOf(jArr, jArr.length));
        // The superclass's keyframe set is cached here, cast to TaskBatch, for applyFraction to
        // read.
        this.keyframes = (TaskBatch) getKeyframeSet();
    }

    @Override
    public final void applyFraction(float f) {
        TaskBatch taskBatch = this.keyframes;
        if (taskBatch == null) {
            Intrinsics.throwUninitialized("longKeyframeSet");
            throw null;
        }
        ArrayList frames = taskBatch.keyframes;
        Interpolator2 interpolator2 = taskBatch.evaluator;
        int count = taskBatch.count;
        long start;
        long longValue;
        // With exactly two keyframes their fractions are ignored and the value runs linearly from
        // the first value to the second: values 100 and 300 at f = 0.25 give 100 + (long) (0.25 *
        // 200) = 150.
        if (count == 2) {
            // On first use, the start value, the end value (kept in elapsedTime) and their
            // difference are cached, and clearing paused makes later calls skip this step.
            if (taskBatch.paused) {
                taskBatch.paused = false;
                Object obj = frames.get(0);
                obj.getClass();
                taskBatch.startTime = ((LongKeyframe) obj).value;
                Object obj2 = frames.get(1);
                obj2.getClass();
                taskBatch.periodMillis = (taskBatch.elapsedTime = ((LongKeyframe) obj2).value) - taskBatch.startTime;
            }
            start = taskBatch.startTime;
            if (interpolator2 != null) {
                longValue = ((Number) interpolator2.evaluate(f, start, taskBatch.elapsedTime)).longValue();
            } else {
                float period = taskBatch.periodMillis;
                longValue = start + (long) (f * period);
            }
        } else {
            long end;
            // At or before the start, the first two keyframes are used, and the local fraction can
            // go negative, which extrapolates below the first value.
            if (f <= 0.0f) {
                Object obj = frames.get(0);
                obj.getClass();
                LongKeyframe first = (LongKeyframe) obj;
                Object obj2 = frames.get(1);
                obj2.getClass();
                LongKeyframe second = (LongKeyframe) obj2;
                start = first.value;
                end = second.value;
                float fraction = first.fraction;
                f = (f - fraction) / (second.fraction - fraction);
                if (interpolator2 != null) {
                    longValue = ((Number) interpolator2.evaluate(f, start, end)).longValue();
                } else {
                    float range = end - start;
                    longValue = start + (long) (f * range);
                }
            } else if (!(f >= 1.0f)) {
                Object obj = frames.get(0);
                obj.getClass();
                LongKeyframe previous = (LongKeyframe) obj;
                // Finds the first keyframe whose fraction exceeds f. With fractions 0, 0.5, 1 and
                // values 0, 100, 300, f = 0.75 stops at the third keyframe: local = 0.25 / 0.5 =
                // 0.5, giving 100 + 0.5 * 200 = 200.
                int i = 1;
                while (i < count) {
                    Object obj2 = frames.get(i);
                    obj2.getClass();
                    LongKeyframe next = (LongKeyframe) obj2;
                    float fraction = next.fraction;
                    if (f < fraction) {
                        float previousFraction = previous.fraction;
                        float local = (f - previousFraction) / (fraction - previousFraction);
                        long from = previous.value;
                        long to = next.value;
                        longValue = interpolator2 == null ? from + (long) (local * (to - from))
                                : ((Number) interpolator2.evaluate(local, Long.valueOf(from), Long.valueOf(to))).longValue();
                        this.value = longValue;
                        return;
                    }
                    i++;
                    previous = next;
                }
                // Reached only when no keyframe fraction exceeds f; the last keyframe's value is
                // then used as is.
                longValue = ((Number) ((Keyframe) frames.get(count - 1)).getValue()).longValue();
            } else {
                // At or past the end, the last two keyframes are used, so an f above 1
                // extrapolates beyond the last value.
                Object obj = frames.get(count - 2);
                obj.getClass();
                LongKeyframe first = (LongKeyframe) obj;
                Object obj2 = frames.get(count - 1);
                obj2.getClass();
                LongKeyframe second = (LongKeyframe) obj2;
                start = first.value;
                end = second.value;
                float fraction = first.fraction;
                f = (f - fraction) / (second.fraction - fraction);
                if (interpolator2 != null) {
                    longValue = ((Number) interpolator2.evaluate(f, start, end)).longValue();
                } else {
                    float range = end - start;
                    longValue = start + (long) (f * range);
                }
            }
        }
        this.value = longValue;
    }

    public LongKeyframeProperty(ObjectProperty objectProperty) {
        super(objectProperty);
    }
}
