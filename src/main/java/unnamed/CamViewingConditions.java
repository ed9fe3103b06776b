/*
 * Builds a single shared default set of colour-appearance viewing conditions in a static
 * initializer. The initializer converts a fixed white point through the rows of
 * MathUtils.XYZ_TO_CAM16RGB, derives a clamped adaptation degree and per-channel gains, then
 * compresses the adapted white into one weighted response. The constructor only stores what it is
 * given.
 */
package unnamed;

public final class CamViewingConditions {

	public static final CamViewingConditions DEFAULT;

	public final float achromaticResponse;
	public final float adaptingLuminance;

	/**
	 * The array is stored as passed, so any change to it is seen by every user of DEFAULT.
	 */
	public final float[] adaptedWhite;

	public final float chromaticInduction;
	public final float hueFactor;
	public final float zFactor;
	public final float fourthRootZ;
	public final float surround;
	public final float ncbFactor;
	public final float nonlinearityFactor;

	static {
		float[] COLOR_WHITE = MathUtils.WHITE_POINT_D65;
		float luminance = (float) (MathUtils.yFromLStar(50.0f) * 63.66197723675813 / 100.0);
		float[][] matrix = MathUtils.XYZ_TO_CAM16RGB;

		float x = COLOR_WHITE[0];
		float y = COLOR_WHITE[1];
		float z = COLOR_WHITE[2];
		float[] row = matrix[0];
		float rW = x * row[0] + y * row[1] + z * row[2];
		row = matrix[1];
		float gW = x * row[0] + y * row[1] + z * row[2];
		row = matrix[2];
		float bW = x * row[0] + y * row[1] + z * row[2];

		// Degree of adaptation, clamped to [0, 1]
		float degree = (1.0F - (float) Math.exp((-luminance - 42.0F) / 92.0F) * 0.2777778F) * 1.0F;
		if (degree > 1.0) {
			degree = 1.0F;
		} else if (degree < 0.0) {
			degree = 0.0F;
		}

		// Each gain mixes full normalisation with none, weighted by the degree: at degree 1 the
		// red gain is 100 / rW, and at degree 0 it is exactly 1.
		float[] lerped = new float[] {
			100.0F / rW * degree + 1.0F - degree,
			100.0F / gW * degree + 1.0F - degree,
			100.0F / bW * degree + 1.0F - degree
		};

		float k = 1.0F / (5.0F * luminance + 1.0F);
		float k4 = k * k * k * k;
		float autoLum = 0.1F * (1.0F - k4) * (1.0F - k4) * (float) Math.cbrt(luminance * 5.0) + k4 * luminance;

		float fl = MathUtils.yFromLStar(50.0f) / COLOR_WHITE[1];

		float ncb2 = (float) Math.sqrt(fl) + 1.48F;
		float nbb2 = 0.725F / (float) Math.pow(fl, 0.2);

		float rF = (float) Math.pow(lerped[0] * autoLum * rW / 100.0, 0.42);
		float gF = (float) Math.pow(lerped[1] * autoLum * gW / 100.0, 0.42);
		float bF = (float) Math.pow(lerped[2] * autoLum * bW / 100.0, 0.42);
		// Each value becomes 400 * f / (f + 27.13), which rises toward 400 but stays below it for
		// positive f.
		float rA = rF * 400.0F / (rF + 27.13F);
		float gA = gF * 400.0F / (gF + 27.13F);
		float bA = 400.0F * bF / (bF + 27.13F);
		float rgSum = rA * 2.0F + gA;
		float aw = (bA * 0.05F + rgSum) * nbb2;

		// Arguments map by position, not by local names: fl becomes adaptingLuminance, aw becomes
		// achromaticResponse, nbb2 fills both nonlinearityFactor and surround, and autoLum becomes
		// zFactor.
		DEFAULT = new CamViewingConditions(fl, aw, nbb2, nbb2, 0.69F, 1.0f, lerped, autoLum, (float) Math.pow(autoLum, 0.25d), ncb2);
	}

	public CamViewingConditions(float adaptingLuminance, float achromaticResponse, float nonlinearityFactor, float surround, float chromaticInduction, float hueFactor, float[] adaptedWhite, float zFactor, float fourthRootZ, float ncbFactor) {
		this.adaptingLuminance = adaptingLuminance;
		this.achromaticResponse = achromaticResponse;
		this.nonlinearityFactor = nonlinearityFactor;
		this.surround = surround;
		this.chromaticInduction = chromaticInduction;
		this.hueFactor = hueFactor;
		this.adaptedWhite = adaptedWhite;
		this.zFactor = zFactor;
		this.fourthRootZ = fourthRootZ;
		this.ncbFactor = ncbFactor;
	}
}
