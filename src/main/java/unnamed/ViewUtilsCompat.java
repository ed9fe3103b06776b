/*
 * Wraps View methods for layout bounds, transition visibility and matrix transforms. Each wrapper
 * calls the platform method and, on NoSuchMethodError, clears its static flag so that later calls
 * do nothing. On API 28, view flags are instead written by reflection through a field that is
 * looked up once and cached.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

public class ViewUtilsCompat extends WeatherUtils {
	public static boolean transformToGlobalSupported = true;
	public static boolean transformToLocalSupported = true;
	public static boolean leftTopRightBottomSupported = true;
	public static boolean viewFlagsFallbackEnabled = true;
	
	public void setLeftTopRightBottomCompat(View view, int left, int top, int right, int bottom) {
		if (leftTopRightBottomSupported) {
			try {
				view.setLeftTopRightBottom(left, top, right, bottom);
				return;
			} catch (NoSuchMethodError e) {
				leftTopRightBottomSupported = false;
				return;
			}
		}
	}

	public void setViewFlagsCompat(View view, int flags) {
		if (Build.VERSION.SDK_INT == 28) {
			if (!WeatherUtils.cachedFlag) {
				try {
					WeatherUtils.cachedFieldTwo = View.class.getDeclaredField("mViewFlags");
					WeatherUtils.cachedFieldTwo.setAccessible(true);
				} catch (NoSuchFieldException e) {
					Log.i("ViewUtilsApi19", "fetchViewFlagsField: ");
				}
				// Marked done even when the lookup fails, so the field is searched for only once
				// and later calls skip the write.
				WeatherUtils.cachedFlag = true;
			}
			Field field = WeatherUtils.cachedFieldTwo;
			if (field != null) {
				try {
					int currentFlags = field.getInt(view);
					// The mask -13 clears bits 2 and 3 (values 4 and 8) and keeps the rest before
					// the new flags are ORed in. E.g. current 0x0C with flags 0x04 gives 0x04.
					WeatherUtils.cachedFieldTwo.setInt(view, (currentFlags & -13 /* ~(VISIBILITY_MASK) */) | flags);
				} catch (IllegalAccessException e) {
					// Ignore
				}
			}
		} else if (viewFlagsFallbackEnabled) {
			try {
				view.setTransitionVisibility(flags);
			} catch (NoSuchMethodError e) {
				viewFlagsFallbackEnabled = false;
			}
		}
	}

	public void transformMatrixToGlobalCompat(View view, Matrix matrix) {
		if (transformToGlobalSupported) {
			try {
				view.transformMatrixToGlobal(matrix);
				return;
			} catch (NoSuchMethodError e) {
				transformToGlobalSupported = false;
				return;
			}
		}
	}

	public void transformMatrixToLocalCompat(ViewGroup viewGroup, Matrix matrix) {
		if (transformToLocalSupported) {
			try {
				viewGroup.transformMatrixToLocal(matrix);
				return;
			} catch (NoSuchMethodError e) {
				transformToLocalSupported = false;
				return;
			}
		}
	}

	@Override
	public String format(float val) {
		// Uses Java's float-to-string form, e.g. 1.5f gives "1.5".
		return String.valueOf(val);
	}
}
