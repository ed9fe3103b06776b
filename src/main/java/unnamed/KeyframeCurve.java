/*
 * Piecewise curve whose constructors fill shared vector fields differently and record which form
 * was used in mode. The pair-array form keeps parallel x and y lists. For that form, valueAt walks
 * from a cached index to the pair around x, clamps outside the range, and lets a subclass blend
 * the two y values. The keyframe form keeps only the non-null keyframes, for toString.
 */
package unnamed;

import java.util.ArrayList;

public abstract class KeyframeCurve {

    public final int mode;
    public Object yVector;
    public final Object xVector;
    /**
     * Cached search position in the pair form; the keyframe form uses it as the count of stored
     * keyframes.
     */
    public int i;

    public KeyframeCurve(CurveSource source) {
        this.mode = 0;
        this.i = 0;
        this.yVector = new CurveState();
        this.xVector = source;
    }

    public KeyframeCurve(FloatAndSerializable[] fs) {
        this.mode = 1;
        this.yVector = new ArrayList();
        this.xVector = new ArrayList();
        for (FloatAndSerializable fs1 : fs) {
            getXValues().add(Float.valueOf(fs1.value));
            getYValues().add(fs1.extra);
        }
        // The search starts in the middle; with 5 points, i is 2.
        this.i = getXValues().size() / 2;
    }

    public KeyframeCurve(Keyframe[] kt) {
        this.mode = 2;
        this.xVector = new ArrayList();
        for (Keyframe keyframeEntry : kt) {
            if (keyframeEntry != null) {
                ((ArrayList) this.xVector).add(keyframeEntry);
            }
        }
        // Holds the number of non-null entries kept in the list.
        this.i = ((ArrayList) this.xVector).size();
        // Fails fast when the first or last entry is missing
        Keyframe kt0 = (Keyframe) ((ArrayList) this.xVector).get(0);
        Keyframe kt1 = (Keyframe) ((ArrayList) this.xVector).get(this.i - 1);
    }

    public abstract Object interpolate(float fraction, Object start, Object end);

    /**
     * Only the pair form fills both vectors with the lists that valueAt casts them to. The x
     * values are assumed to be ascending.
     */
    public Object valueAt(float x) {
        int i = this.i;

        float currX = ((Number) getXValues().get(i)).floatValue();

        // Walks down while x lies below the current key, caching each step. An x below the first
        // key returns the first y.
        while (x < currX) {
            if (i == 0) {
                Object firstY = getYValues().get(i);
                return firstY;
            }
            i--;
            this.i = i;
            currX = ((Number) getXValues().get(i)).floatValue();
        }

        int size = getXValues().size();

        // Walks up while x has reached the next key. this.i keeps the lower index of the pair so
        // that a nearby x starts from there next time. An x at or past the last key returns the
        // last y.
        while (x >= currX) {
            int nextIndex = i + 1;
            if (nextIndex == size) {
                Object lastY = getYValues().get(size - 1);
                return lastY;
            }
            currX = ((Number) getXValues().get(nextIndex)).floatValue();
            this.i = i;
            i = nextIndex;
        }

        // Here xs[i-1] <= x < xs[i], so with ascending keys the divisor is positive. Example: keys
        // 1 and 2 with x 1.5 give fraction 0.5.
        float prevX = ((Number) getXValues().get(i - 1)).floatValue();
        Object prevY = getYValues().get(i - 1);
        Object nextY = getYValues().get(i);

        float fraction = (x - prevX) / (currX - prevX);
        return interpolate(fraction, prevY, nextY);
    }

    public ArrayList getXValues() {
        ArrayList values = (ArrayList) this.xVector;
        if (values == null) {
            // A null list raises Kotlin's uninitialized-property error naming the field; the throw
            // null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("xVector");
            throw null;
        }
        return values;
    }

    public ArrayList getYValues() {
        ArrayList values = (ArrayList) this.yVector;
        if (values == null) {
            Intrinsics.throwUninitializedPropertyAccessException("yVector");
            throw null;
        }
        return values;
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 2:
                String string = " ";
                // Loops over the stored keyframe count and puts two spaces after each value.
                for (int i = 0; i < this.i; i++) {
                    Object extra = ((Keyframe) ((ArrayList) this.xVector).get(i)).getValue();
                    string = string + extra + "  ";
                }
                return string;
            default:
                return super.toString();
        }
    }
}
