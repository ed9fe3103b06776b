package unnamed;

import android.util.Log;
import android.widget.TextView;
import java.lang.reflect.Method;

/**
 * Calls a hidden no-argument TextView getter by reflection (AppCompat's auto-size helper does the
 * same for getHorizontallyScrolling and getTextDirectionHeuristic); when the method is missing or
 * the call fails, the given default is returned.
 */
public final class ReflectionUtils {
    private static final String TAG = "ReflectionUtils";

    private ReflectionUtils() {
    }

    public static Object invokeOrDefault(Object target, String methodName, Object defaultValue) {
        try {
            Method method = TextView.class.getDeclaredMethod(methodName);
            method.setAccessible(true);
            return method.invoke(target);
        } catch (Exception e) {
            Log.w(TAG, "Failed to invoke TextView#" + methodName + "() method", e);
            return defaultValue;
        }
    }
}
