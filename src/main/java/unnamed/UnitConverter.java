/*
 * Converts values between units, pixels and dp in float, int and long forms, and exposes the scale
 * and unit size behind those conversions.
 */
package unnamed;

public interface UnitConverter {
	public float getScale();
	
	public float getUnitSize();

	public float toPixels(float unitValue);

	public float toDp(long unitValue);
	
	public float fromDp(float dp);
	
	public float toFloatFromInt(int unitValue);

	public float toFloatUnits(long unitValue);

	public int toRoundedInt(float unitValue);
	
	public long toLongUnits(long unitValue);
	public long toLongValue(float unitValue);
}
