package unnamed;

/**
 * The slot's side of BaseNode: a slot is handed its armature as its owner and shown with show().
 */
public abstract class SpriteBase extends BaseNode {
    public abstract void setOwner(DisplayObjectGroup armature);

    public abstract void show(boolean visible);

    @Override
    public final void setParent(DisplayObjectGroup armature) {
        setOwner(armature);
    }

    @Override
    public final void setVisible(boolean visible) {
        show(visible);
    }
}
