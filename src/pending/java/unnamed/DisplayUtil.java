package unnamed;

import android.content.Context;

/**
 * Helpers for the display tree: showing a child by attaching or detaching it, finding a child by
 * its name path ("a/b/c"), and the device's screen size.
 */
public class DisplayUtil {

    /**
     * Attaches the child to the parent when visible (at index, or last when index is -1) unless
     * it is there already, and detaches it from the parent when not.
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
        } else if (child.parent == parent) {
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
        return CrashReporter.getRealScreenSize(context);
    }
}
