package unnamed;

/**
 * An evaluator of float values for keyframe animation: evaluate gives the value at a fraction
 * between two values.
 */
public interface ValueEvaluator extends Interpolator2 {
}
