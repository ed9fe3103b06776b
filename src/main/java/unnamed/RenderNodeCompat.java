/*
 * Static helper that passes the given node straight to RenderNode.discardDisplayList.
 */
package unnamed;

import android.graphics.RenderNode;

public abstract class RenderNodeCompat {
    public static void discardDisplayList(RenderNode node) {
        node.discardDisplayList();
    }
}
