package unnamed;

import android.animation.TypeEvaluator;

/**
 * This evaluator can be used to perform type interpolation between two objects of type
 * PathSegment[].
 */
public final class PathDataEvaluator implements TypeEvaluator {
    /**
     * These PathSegment objects are the ones we modify and return from evaluate(). They are
     * recreated when the start data no longer matches them and reused otherwise.
     */
    public PathSegment[] cachedPath;

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        PathSegment[] startPathData = (PathSegment[]) startValue;
        PathSegment[] endPathData = (PathSegment[]) endValue;
        // Start and end must have matching shape; otherwise interpolation is refused.
        if (!IndexChecker.isSamePathData(startPathData, endPathData)) {
            Checks.throwIllegalArgument("Can't interpolate between two incompatible pathData");
            return null;
        }

        // Create a new set of PathSegment objects if we're interpolating between an
        // incompatible set.
        if (!IndexChecker.isSamePathData(cachedPath, startPathData)) {
            cachedPath = IndexChecker.copyPathData(startPathData);
        }

        // Interpolate between the command values in each PathSegment
        for (int i = 0; i < startPathData.length; i++) {
            PathSegment cachedSegment = cachedPath[i];
            PathSegment startSegment = startPathData[i];
            PathSegment endSegment = endPathData[i];
            cachedSegment.type = startSegment.type;
            for (int j = 0; j < startSegment.params.length; j++) {
                // Linear blend: fraction 0 gives the start value, 1 the end, 0.25 with 0 and 8
                // gives 2.
                cachedSegment.params[j] = endSegment.params[j] * fraction
                        + (1.0f - fraction) * startSegment.params[j];
            }
        }
        // Returns the shared cached array, so callers must copy it to keep a value past the next
        // call.
        return cachedPath;
    }
}
