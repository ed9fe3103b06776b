/*
 * Holds a color's appearance correlates (hue in degrees, chroma, lightness J, a saturation slot,
 * and the a* and b* coordinates) and converts between them and packed ARGB ints. fromArgb runs
 * sRGB through linearization, the XYZ and cone matrices, and a nonlinear response under
 * CamViewingConditions.DEFAULT. toArgb inverts that chain under the conditions passed in and ends
 * in androidx ColorUtils. fromJch builds an instance from J, C and h without any color. Instances
 * are mutable: copyFrom overwrites every field except the final mode, which is fixed by the
 * constructor used.
 */
package unnamed;

import android.graphics.Color;

public final class Cam16Color {
    public float aStar;
    public float bStar;
    public float chroma;
    public float hue;
    public float lightness;
    /**
     * Set by the constructor: 0 for the six-argument one and 1 for the no-argument one; only
     * toString reads it.
     */
    public final int mode;
    public float saturation;

    public Cam16Color(float hue, float chroma, float lightness, float saturation, float aStar, float bStar) {
        this.mode = 0;
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.saturation = saturation;
        this.aStar = aStar;
        this.bStar = bStar;
    }

    /**
     * Leaves hue, chroma, lightness and saturation at 0 and sets aStar and bStar to 1.
     */
    public Cam16Color() {
        this.mode = 1;
        this.aStar = 1.0f;
        this.bStar = 1.0f;
    }

    /**
     * Mode 0 falls back to Object's default text. Any other mode prints the six fields under the
     * labels shown, in the order hue, chroma, lightness, saturation, aStar, bStar.
     */
    public final String toString() {
        switch (this.mode) {
            case 0:
                return super.toString();
            default:
                return CommonHelpers.buildMixedString("x:", this.hue, " y:", this.chroma, " skewX:").append(this.lightness).append(" skewY:").append(this.saturation).append(" scaleX:").append(this.aStar).append(" scaleY:").append(this.bStar).toString();
        }
    }

    // Converts the appearance correlates back to a color through cone responses and XYZ.
    public final int toArgb(CamViewingConditions viewingConditions) {
        float lightness = this.lightness;
        float chroma = this.chroma;
        double lightnessValue;
        float alpha;
        // Alpha is chroma divided by sqrt(J/100), and it is 0 when either input is zero, which
        // avoids dividing by zero. For example, C 40 at J 25 gives 40/0.5 = 80.
        if (chroma != 0.0 && (lightnessValue = lightness) != 0.0) {
            alpha = chroma / (float) Math.sqrt(lightnessValue / 100.0);
        } else {
            alpha = 0.0F;
        }
        double alphaValue = alpha;
        float n = viewingConditions.adaptingLuminance;
        float fl = viewingConditions.zFactor;
        // t undoes the forward relation alpha = t^0.9 * (1.64 - 0.29^n)^0.73, which is why the
        // exponent is 1/0.9.
        float t = (float) Math.pow(alphaValue / Math.pow(1.64 - Math.pow(0.29, n), 0.73), 1.1111111111111112);
        double hueRadians = this.hue * 3.1415927F / 180.0F;
        // Eccentricity factor (cos(h + 2) + 3.8) / 4, with h in radians.
        float eccentricity = (float) (Math.cos(2.0 + hueRadians) + 3.8) * 0.25F;
        // Recovers the achromatic signal from J by raising J/100 to 1/(c * ncbFactor) and scaling
        // by the achromatic white response.
        float ac = viewingConditions.achromaticResponse * (float) Math.pow(lightness / 100.0, 1.0 / viewingConditions.chromaticInduction / viewingConditions.ncbFactor);
        float p1 = eccentricity * 3846.1538F * viewingConditions.hueFactor * viewingConditions.surround;
        float p2 = ac / viewingConditions.nonlinearityFactor;
        float hSin = (float) Math.sin(hueRadians);
        float hCos = (float) Math.cos(hueRadians);
        // Gamma is the magnitude of the opponent vector, so a and b point along the hue direction.
        float gamma = (0.305F + p2) * 23.0F * t / (t * 108.0F * hSin + (11.0F * t * hCos + p1 * 23.0F));
        float a = hCos * gamma;
        float b = gamma * hSin;
        float p2Scaled = p2 * 460.0F;
        // Recovers the three post-adaptation channel responses from p2, a and b using fixed
        // weights over 1403.
        float rA = (288.0F * b + (451.0F * a + p2Scaled)) / 1403.0F;
        float gA = CommonHelpers.divideResidual(b, 261.0F, p2Scaled - 891.0F * a, 1403.0F);
        float bA = CommonHelpers.divideResidual(b, 6300.0F, p2Scaled - a * 220.0F, 1403.0F);
        // Inverts the forward compression 400x/(x + 27.13). The base is 27.13|R|/(400 - |R|),
        // clamped to 0 once |R| passes 400, then raised to 1/0.42, scaled by 100/fl and given back
        // its sign.
        float rCBase = (float) Math.max(0.0, Math.abs(rA) * 27.13 / (400.0 - Math.abs(rA)));
        float rSign = Math.signum(rA);
        float flScale = 100.0F / fl;
        float rC = rSign * flScale * (float) Math.pow(rCBase, 2.380952380952381);
        float gCBase = (float) Math.max(0.0, Math.abs(gA) * 27.13 / (400.0 - Math.abs(gA)));
        float gC = Math.signum(gA) * flScale * (float) Math.pow(gCBase, 2.380952380952381);
        float bCBase = (float) Math.max(0.0, Math.abs(bA) * 27.13 / (400.0 - Math.abs(bA)));
        float bC = Math.signum(bA) * flScale * (float) Math.pow(bCBase, 2.380952380952381);
        float[] rgbD = viewingConditions.adaptedWhite;
        // Undoes white-point adaptation by dividing by the per-channel adaptedWhite factors that
        // the forward path multiplies by.
        float rF = rC / rgbD[0];
        float gF = gC / rgbD[1];
        float bF = bC / rgbD[2];
        float[][] xyzMatrix = MathUtils.CAM16RGB_TO_XYZ;
        float[] xRow = xyzMatrix[0];
        float x = xRow[0] * rF + xRow[1] * gF + xRow[2] * bF;
        float[] yRow = xyzMatrix[1];
        float y = yRow[0] * rF + yRow[1] * gF + yRow[2] * bF;
        float[] zRow = xyzMatrix[2];
        float z = rF * zRow[0] + gF * zRow[1] + bF * zRow[2];
        // Lightness 0 traces to a = b = 0, p2 = 0 and all channel responses 0, so XYZ is (0, 0,
        // 0).
        return androidx.core.graphics.ColorUtils.XYZToColor(x, y, z);
    }

    // Converts an sRGB color to appearance correlates under the default viewing conditions.
    public static Cam16Color fromArgb(int argb) {
        CamViewingConditions viewingConditions = CamViewingConditions.DEFAULT;
        // Each channel is linearized before the matrix products. The first matrix gives X, Y and
        // Z, and the second gives the cone-space responses.
        float red = MathUtils.linearizeChannel(Color.red(argb));
        float green = MathUtils.linearizeChannel(Color.green(argb));
        float blue = MathUtils.linearizeChannel(Color.blue(argb));
        float[][] xyzMatrix = MathUtils.SRGB_TO_XYZ;
        float[] xRow = xyzMatrix[0];
        float x = xRow[0] * red + xRow[1] * green + xRow[2] * blue;
        float[] yRow = xyzMatrix[1];
        float y = yRow[0] * red + yRow[1] * green + yRow[2] * blue;
        float[] zRow = xyzMatrix[2];
        float z = red * zRow[0] + green * zRow[1] + blue * zRow[2];
        float[][] coneMatrix = MathUtils.XYZ_TO_CAM16RGB;
        float[] rRow = coneMatrix[0];
        float rT = rRow[0] * x + rRow[1] * y + rRow[2] * z;
        float[] gRow = coneMatrix[1];
        float gT = gRow[0] * x + gRow[1] * y + gRow[2] * z;
        float[] bRow = coneMatrix[2];
        float bT = x * bRow[0] + y * bRow[1] + z * bRow[2];
        float[] rgbD = viewingConditions.adaptedWhite;
        float flRoot = viewingConditions.fourthRootZ;
        float c = viewingConditions.chromaticInduction;
        float aw = viewingConditions.achromaticResponse;
        // Adapts to the white point, then compresses each channel with sign(x) * 400 * f / (f +
        // 27.13), where f = (|x| * fl / 100)^0.42, so magnitudes stay below 400.
        float rD = rgbD[0] * rT;
        float gD = rgbD[1] * gT;
        float bD = rgbD[2] * bT;
        float fl = viewingConditions.zFactor;
        float rAF = (float) Math.pow(Math.abs(rD) * fl / 100.0, 0.42);
        float gAF = (float) Math.pow(Math.abs(gD) * fl / 100.0, 0.42);
        float bAF = (float) Math.pow(Math.abs(bD) * fl / 100.0, 0.42);
        float rA = Math.signum(rD) * 400.0F * rAF / (rAF + 27.13F);
        float gA = Math.signum(gD) * 400.0F * gAF / (gAF + 27.13F);
        float bA = Math.signum(bD) * 400.0F * bAF / (bAF + 27.13F);
        double bAValue = bA;
        // Opponent coordinates a and b, plus u and the achromatic sum p2 used below.
        float a = (float) (gA * -12.0 + rA * 11.0 + bAValue) / 11.0F;
        float b = (float) (rA + gA - bAValue * 2.0) / 9.0F;
        float gAScaled = gA * 20.0F;
        float u = (21.0F * bA + (rA * 20.0F + gAScaled)) / 20.0F;
        float p2 = (rA * 40.0F + gAScaled + bA) / 20.0F;
        float hue = (float) Math.atan2(b, a) * 180.0F / 3.1415927F;
        // atan2 returns -180 to 180 degrees, so negative angles wrap upward: b = -1 with a = 0
        // gives -90, stored as 270.
        if (hue < 0.0F) {
            hue += 360.0F;
        } else if (hue >= 360.0F) {
            hue -= 360.0F;
        }
        float hueRadians = 3.1415927F * hue / 180.0F;
        // J = 100 * (p2 * nonlinearityFactor / aw)^(c * ncbFactor); when p2 * nonlinearityFactor
        // equals aw, J is exactly 100.
        float j = (float) Math.pow(p2 * viewingConditions.nonlinearityFactor / aw, viewingConditions.ncbFactor * c) * 100.0F;
        Math.sqrt(j / 100.0F);
        float awPlus4 = aw + 4.0F;
        // Hues below 20.14 degrees are shifted up by 360 before the eccentricity cosine is taken.
        float t = (float) (Math.cos((hue < 20.14 ? 360.0F + hue : hue) * 3.141592653589793 / 180.0 + 2.0) + 3.8)
                * 0.25F * 3846.1538F * viewingConditions.hueFactor * viewingConditions.surround * (float) Math.sqrt(b * b + a * a) / (u + 0.305F);
        // Chroma = t^0.9 * (1.64 - 0.29^n)^0.73 * sqrt(J/100), the relation that toArgb inverts.
        float alpha = (float) Math.pow(1.64 - Math.pow(0.29, viewingConditions.adaptingLuminance), 0.73) * (float) Math.pow(t, 0.9);
        float chroma = alpha * (float) Math.sqrt(j / 100.0);
        Math.sqrt(alpha * c / awPlus4);
        // M* = ln(1 + 0.0228 * fourthRootZ * C) / 0.0228, and a* and b* are M* rotated to the hue
        // angle.
        float mstar = (float) Math.log(flRoot * chroma * 0.0228F + 1.0F) * 43.85965F;
        double hueRadiansValue = hueRadians;
        float astar = mstar * (float) Math.cos(hueRadiansValue);
        float bstar = mstar * (float) Math.sin(hueRadiansValue);
        // The saturation slot receives 1.7J / (1 + 0.007J), so J = 100 maps to 170/1.7 = 100.
        return new Cam16Color(hue, chroma, j, 1.7F * j / (0.007F * j + 1.0F), astar, bstar);
    }

    /**
     * Builds the same correlates from a given J, C and hue in degrees under DEFAULT conditions,
     * computing M*, a* and b* as fromArgb does. Chroma 0 gives ln(1) = 0, so a* = b* = 0 at any
     * hue.
     */
    public static Cam16Color fromJch(float lightness, float chroma, float hue) {
        CamViewingConditions viewingConditions = CamViewingConditions.DEFAULT;
        float c = viewingConditions.chromaticInduction;
        double lightnessRatio = lightness / 100.0;
        Math.sqrt(lightnessRatio);
        float awPlus4 = viewingConditions.achromaticResponse + 4.0F;
        float scaledChroma = viewingConditions.fourthRootZ * chroma;
        Math.sqrt(chroma / (float) Math.sqrt(lightnessRatio) * c / awPlus4);
        float mstar = (float) Math.log(scaledChroma * 0.0228 + 1.0) * 43.85965F;
        double hueRadians = 3.1415927F * hue / 180.0F;
        float astar = mstar * (float) Math.cos(hueRadians);
        float bstar = mstar * (float) Math.sin(hueRadians);
        return new Cam16Color(hue, chroma, lightness, 1.7F * lightness / (0.007F * lightness + 1.0F), astar, bstar);
    }

    /**
     * Throws NullPointerException on a null argument through getClass(). It copies the six mutable
     * fields and leaves mode as constructed.
     */
    public final void copyFrom(Cam16Color other) {
        other.getClass();
        this.hue = other.hue;
        this.chroma = other.chroma;
        this.lightness = other.lightness;
        this.saturation = other.saturation;
        this.aStar = other.aStar;
        this.bStar = other.bStar;
    }
}
