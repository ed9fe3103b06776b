/*
 * Samples a float value for a long input, using the given unit converter.
 */
package unnamed;

public interface FloatSampler {
    float sampleFloat(long value, UnitConverter converter);
}
