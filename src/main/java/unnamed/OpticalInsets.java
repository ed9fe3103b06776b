/*
 * Looks up, once at class initialisation, the reflective handles needed to read a Drawable's
 * optical insets and exposes them as static fields. The available flag is true only when the
 * Insets class, the getOpticalInsets method and all four fields were found; otherwise every handle
 * is null, so callers should test available before invoking them.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class OpticalInsets {
    public static Method opticalInsetsMethod;
    public static Field insetsLeft, insetsTop, insetsRight, insetsBottom;
    public static boolean available;

    // Resolves Drawable.getOpticalInsets() and the Insets fields reflectively; all stay null if any lookup fails.
    static {
        Method method = null;
        Field left = null, top = null, right = null, bottom = null;
        boolean isAvailable = false;

        try {
            Class<?> insetsClass = Class.forName("android.graphics.Insets");
            method = Drawable.class.getMethod("getOpticalInsets");
            left = insetsClass.getField("left");
            top = insetsClass.getField("top");
            right = insetsClass.getField("right");
            bottom = insetsClass.getField("bottom");
            isAvailable = true;
        } catch (NoSuchMethodException ignored) {
        } catch (ClassNotFoundException ignored) {
        } catch (NoSuchFieldException ignored) {
        }

        // Fields are assigned only after every lookup has succeeded, so a partial success never
        // leaves some handles set.
        if (isAvailable) {
            opticalInsetsMethod = method;
            insetsLeft = left;
            insetsTop = top;
            insetsRight = right;
            insetsBottom = bottom;
            available = true;
        } else {
            opticalInsetsMethod = null;
            insetsLeft = null;
            insetsTop = null;
            insetsRight = null;
            insetsBottom = null;
            available = false;
        }
    }
}
