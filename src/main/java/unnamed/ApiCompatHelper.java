/*
 * Exposes single platform calls on RenderNode, Window, MotionEvent, PropertyMapper and
 * NotificationManager as static methods. Several fix an argument: rotation Y and translation X are
 * reset to 0, navigation bar contrast is switched on or off, and raw coordinates come from pointer
 * index 0.
 */
package unnamed;

import android.app.NotificationManager;
import android.graphics.RenderNode;
import android.view.MotionEvent;
import android.view.Window;
import android.view.inspector.PropertyMapper;

public abstract class ApiCompatHelper {
    public static void applyAmbientShadow(RenderNode node, int color) {
        node.setAmbientShadowColor(color);
    }

    public static void applyElevation(RenderNode node, float elevationPx) {
        node.setElevation(elevationPx);
    }

    public static void applyPosition(RenderNode node, int left, int top, int right, int bottom) {
        node.setPosition(left, top, right, bottom);
    }

    public static void applyRotationZ(RenderNode node, float rotationZDeg) {
        node.setRotationZ(rotationZDeg);
    }

    public static void applySpotShadow(RenderNode node, int color) {
        node.setSpotShadowColor(color);
    }

    public static void disableNavBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }

    public static void enableNavBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(true);
    }

    /**
     * Reads the first pointer's raw position, which is in screen coordinates rather than relative
     * to the view.
     */
    public static float getRawX(MotionEvent event) {
        return event.getRawX(0);
    }

    public static float getRawY(MotionEvent event) {
        return event.getRawY(0);
    }

    /**
     * Registers the "iconPadding" int property with the inspector and returns the id it assigns.
     */
    public static int mapIconPadding(PropertyMapper mapper, int iconPaddingPx) {
        return mapper.mapInt("iconPadding", iconPaddingPx);
    }

    public static void resetRotationY(RenderNode node) {
        node.setRotationY(0.0f);
    }

    public static void resetTranslationX(RenderNode node) {
        node.setTranslationX(0.0f);
    }

    public static void setNotificationDelegateGms(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }
}
