/*
 * Base for animating one named property. Subclasses apply a fraction and accept value objects,
 * while this class builds the keyframe set from float or long values. For longs, n values become n
 * keyframes at evenly spaced fractions from 0 to 1. getKeyframeSet() fails until one of the value
 * setters has run.
 */
package unnamed;

import java.util.Arrays;

public abstract class KeyframeTrack {
    /**
     * These two mixers, sized 3 and 15, and the interpolator are static and shared by every track.
     */
    public static final ValueMixer SMALL_POOL = new ValueMixer(3);
    public static final ValueMixer LARGE_POOL = new ValueMixer(15);
    public static final Providers sharedInterpolator = new Providers();
    public KClassRef valueType;
    public KeyframeSet keyframeSet;
    public Interpolator2 valueClass;
    public final ObjectProperty target;
    public final String name;

    public KeyframeTrack(ObjectProperty animatedProperty) {
        this.target = animatedProperty;
        // The name is read once from the property and is used by toString().
        this.name = animatedProperty.getName();
    }

    public final KeyframeSet getKeyframeSet() {
        KeyframeSet keyframeList = this.keyframeSet;
        if (keyframeList != null) {
            return keyframeList;
        }
        AppUtilsKt.throwUninitialized("keyframeSet");
        throw null;
    }

    public abstract void applyFraction(float f);

    public void setFloatValues(float... fArr) {
        // Float values record the float type and pass a copy of the array to ofFloat to build the
        // keyframes.
        this.valueType = ClassRefs.getOrCreateKotlinClass(Float.TYPE);
        this.keyframeSet = KeyframeInterpolator.ofFloat(Arrays.copyOf(fArr, fArr.length));
    }

    public abstract void setValueObject(Object obj);

    public void setLongValues(long... jArr) {
        this.valueType = ClassRefs.getOrCreateKotlinClass(Long.TYPE);
        long[] values = Arrays.copyOf(jArr, jArr.length);
        int length = values.length;
        // At least two slots are allocated, so a single value still yields a start and an end
        // keyframe. At least one value is needed, because an empty array fails at values[0].
        int max = Math.max(length, 2);
        LongKeyframe[] entries = new LongKeyframe[max];
        if (length == 1) {
            // a single value gets an empty start keyframe
            LongKeyframe first = new LongKeyframe();
            first.fraction = 0.0f;
            ClassRefs.getOrCreateKotlinClass(Integer.TYPE);
            entries[0] = first;
            LongKeyframe last = new LongKeyframe();
            last.fraction = 1.0f;
            last.value = values[0];
            ClassRefs.getOrCreateKotlinClass(Integer.TYPE);
            last.hasValue = true;
            entries[1] = last;
        } else {
            LongKeyframe first = new LongKeyframe();
            first.fraction = 0.0f;
            first.value = values[0];
            ClassRefs.getOrCreateKotlinClass(Integer.TYPE);
            first.hasValue = true;
            entries[0] = first;
            for (int i = 1; i < length; i++) {
                LongKeyframe entry = new LongKeyframe();
                // Fractions are i / (n - 1); for example, four values sit at 0, 1/3, 2/3 and 1.
                entry.fraction = (float) i / (length - 1);
                entry.value = values[i];
                ClassRefs.getOrCreateKotlinClass(Integer.TYPE);
                entry.hasValue = true;
                entries[i] = entry;
            }
        }
        TaskBatch set = new TaskBatch(Arrays.copyOf(entries, entries.length));
        set.paused = true;
        this.keyframeSet = set;
    }

    public final String toString() {
        return this.name + ": " + getKeyframeSet();
    }
}
