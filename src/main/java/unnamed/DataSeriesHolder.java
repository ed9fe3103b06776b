/*
 * Plain holder that pairs a FloatRect curve spec with an array of double values.
 */
package unnamed;

public final class DataSeriesHolder {
	public FloatRect curveSpec;
	public double[] values;
}
