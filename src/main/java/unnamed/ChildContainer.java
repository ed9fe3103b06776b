/*
 * Holds one scalable display object and adds it to this group as a child as soon as the container
 * is built.
 */
package unnamed;

public final class ChildContainer extends GroupActor {
    public final ScalableDisplayObject child;

    public ChildContainer(ScalableDisplayObject content) {
        this.child = content;
        this.addChild(this.child);
    }

}
