/*
 * Turns a picked pixel's color into an HSV tolerance window and hands it to native code in the
 * "hsv" library, which does the pixel work for killColorAt. Callers set sourceBitmap and
 * resultBitmap, call updateRangeFromColor with a sample pixel, then call killColorAt with a touch
 * point. The constructor seeds the native side with default thresholds first.
 */
package yo.lib.skyeraser.colorkill;

import unnamed.DebugLog;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Arrays;

import unnamed.Debug;
import unnamed.MultiRoleAdapter;

public class ColorKiller {
	public final int targetColor;
	/**
	 * Holds the last window built by updateRangeFromColor: first is the minimum and second the
	 * maximum float[3] of hue, saturation and value.
	 */
	public final MultiRoleAdapter hsvRange = new MultiRoleAdapter(2, false);
	public Bitmap sourceBitmap;
	public Bitmap resultBitmap;

	public ColorKiller(int targetColor) {
		this.targetColor = targetColor;
		final float hue = 70;
		final float saturation = 0.15f;
		final float value = 70;
		updateThresholdValues(hue, saturation, value);
	}

	private native void updateThresholdValues(float hue, float saturation, float value);

	private native void updateHSVThresholds(float minH, float maxH, float minS, float maxS,
	                                        float minV, float maxV);

	private native void processHsv(Bitmap sourceBitmap, Bitmap resultBitmap, Bitmap reusedBitmap,
	                               int x, int y, int targetColor);

	/**
	 * Hue uses a half-width of 20 and saturation 0.2, widened to 40 and narrowed to 0.05 for pale
	 * colors. Example: h=100, s=0.5, v=0.6 gives hue 80..120, saturation 0.3..0.7 and value
	 * 0.45..0.75. For s=0.03, hue spans the full 0..360 and saturation 0..0.09, since a near-gray
	 * pixel has no reliable hue.
	 */
	public final void updateRangeFromColor(int pixel) {
		float[] hsv = new float[3];
		Color.colorToHSV(pixel, hsv);
		float h = hsv[0];
		float s = hsv[1];
		float v = hsv[2];
		DebugLog.log("pixel h=" + h + ", s=" + s + ", v=" + v);
		float hh = 20;
		float ss = 0.2f;
		if (s < ss) {
			hh = 40;
			ss = 0.05f;
		}
		float vv = 0.15f;
		float min_s = Float.NaN;
		float max_s = Float.NaN;

		float closeS = 0.06f;
		if (s < 0.06) {
			// logic when we pick a saturation close to zero
			ss = closeS;
			hh = 360;
			min_s = 0;
		}

		if (Float.isNaN(min_s)) min_s = s - ss;
		if (Float.isNaN(max_s)) max_s = s + ss;

		// Bounds are clamped to 0..360 for hue and 0..1 for saturation and value, the ranges
		// Color.colorToHSV produces.
		hsvRange.first = new float[3];
		((float[]) hsvRange.first)[0] = Math.max(0, h - hh);
		((float[]) hsvRange.first)[1] = Math.max(0, min_s);
		((float[]) hsvRange.first)[2] = Math.max(0, v - vv);

		hsvRange.second = new float[3];
		((float[]) hsvRange.second)[0] = Math.min(360, h + hh);
		((float[]) hsvRange.second)[1] = Math.min(1, max_s);
		((float[]) hsvRange.second)[2] = Math.min(1, v + vv);
		DebugLog.log("myMinHsv=" + Arrays.toString((float[]) hsvRange.first));
		DebugLog.log("myMaxHsv=" + Arrays.toString((float[]) hsvRange.second));
		float[] minHsv = (float[]) hsvRange.first;
		float[] maxHsv = (float[]) hsvRange.second;
		updateHSVThresholds(minHsv[0], maxHsv[0],
				minHsv[1], maxHsv[1],
				minHsv[2], maxHsv[2]);
	}

	public final void killColorAt(float x, float y) {
		if (this.sourceBitmap == null) {
			return;
		}
		final int h = this.sourceBitmap.getHeight();
		final int w = this.sourceBitmap.getWidth();
		// The float coordinates are truncated to whole pixels and must fall inside the source
		// bitmap; otherwise the call does nothing.
		if ((int) y < 0 || (int) y >= h) {
			return;
		}
		if ((int) x < 0 || (int) x >= w) {
			return;
		}
		processHsv(this.sourceBitmap, this.resultBitmap, null,
				(int) x, (int) y, targetColor);
	}

	static {
		// Runs at class load, so the native methods are bound before any constructor calls
		// updateThresholdValues.
		System.loadLibrary("hsv");
	}
}
