package unnamed;

import android.content.Context;

/**
 * Helpers for the display tree: showing a child by attaching or detaching it, finding a child by
 * its name path ("a/b/c"), and the device's screen size.
 */
public class DisplayUtil {

    /**
     * Attaches the child to the parent when visible (at index, or last when index is -1) unless
     * it is there already, and detaches it from the parent when not; a child not made yet (null,
     * as the wallpaper's dark glass until it first shows) is not there to detach.
     */
    public static void attachChild(GroupActor parent, DisplayObject child, boolean visible, int index) {
        if (visible) {
            if (child.parent != parent) {
                if (index < 0) {
                    parent.addChild(child);
                } else {
                    parent.addChildAt(child, index);
                }
            }
        } else if (child != null && child.parent == parent) {
            parent.removeChild(child);
        }
    }

    public static void placeChild(GroupActor parent, DisplayObject child, boolean visible, int index) {
        attachChild(parent, child, visible, index);
    }

    public static void addChild(GroupActor parent, DisplayObject child) {
        parent.addChild(child);
    }

    /**
     * Shows the text in the field, cut at its end and closed with an ellipsis when it is wider
     * than maxWidth (NaN: no limit); HeaderLocationButton2 fits the location names so.
     */
    public static void fitText(TextField field, String text, float maxWidth) {
        field.setText(text);
        if (text == null || Float.isNaN(maxWidth) || field.getWidth() <= maxWidth) {
            return;
        }
        for (int end = text.length() - 1; end > 0; end--) {
            field.setText(text.substring(0, end).trim() + "\u2026");
            if (field.getWidth() <= maxWidth) {
                return;
            }
        }
        field.setText("\u2026");
    }

    /**
     * The object's scale on the stage: its own scale times its ancestors' (rotation not taken
     * into account), written into out.
     */
    public static Vector2 getGlobalScale(DisplayObject dob, Vector2 out) {
        float scaleX = 1.0f;
        float scaleY = 1.0f;
        for (DisplayObject d = dob; d != null; d = d.parent) {
            scaleX *= d.getScaleX();
            scaleY *= d.getScaleY();
        }
        out.components[0] = scaleX;
        out.components[1] = scaleY;
        return out;
    }

    /**
     * Gives the object the landscape light as its colour transform; a missing object (a sprite
     * without such a child) is skipped.
     */
    public static void applyLight(DisplayObject dob, float[] colorTransform) {
        if (dob == null) {
            return;
        }
        dob.setColorTransform(colorTransform);
    }

    /**
     * The descendant reached by the names of the path, one level per name; null when a name is
     * missing on the way.
     */
    public static DisplayObject findByPath(GroupActor container, String path) {
        DisplayObject current = container;
        for (String name : path.split("/")) {
            if (!(current instanceof GroupActor)) {
                return null;
            }
            current = ((GroupActor) current).getChildByNameOrNull(name);
            if (current == null) {
                return null;
            }
        }
        return current;
    }

    public static int[] getScreenSize(Context context) {
        return DisplayUnits.getRealScreenSize(context);
    }
}
