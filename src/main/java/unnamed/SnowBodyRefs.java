/*
 * Finds the "body_mc" and "snow_mc" children of a root display object. When no body child is
 * found, the root itself serves as the body.
 */
package unnamed;

public final class SnowBodyRefs {
    public final DisplayObject root;
    public final DisplayObject body;
    public DisplayObject snow;
    public float scale;
    public SnowBodyRefs(DisplayObject root) {
        this.root = root;
        DisplayObject bodyFound = null;
        if (this.root instanceof GroupActor) {
            GroupActor group = (GroupActor) this.root;
            bodyFound = group.getChildByNameOrNull("body_mc");
            // snow stays null when the root is not a group or has no such child.
            this.snow = group.getChildByNameOrNull("snow_mc");
        }

        if (bodyFound == null) {
            bodyFound = this.root;
        }

        this.body = bodyFound;
    }
}
