package unnamed;

/**
 * What an armature's bones (SpriteNode) and slots (SpriteBinding) have in common: the name, the
 * transform, the colour transform, the armature that holds them and their visibility.
 */
public abstract class BaseNode {
    public String name;
    public final TransformState transform = new TransformState();
    public float[] colorTransform;

    public abstract void setParent(DisplayObjectGroup armature);

    public abstract void setVisible(boolean visible);

    public final void setColorTransform(float[] value) {
        this.colorTransform = value;
    }
}
