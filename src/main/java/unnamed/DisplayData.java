package unnamed;

/**
 * A DragonBones slot display: the name of its image (or of a nested armature when type is
 * "armature"), its type, its transform in the slot and its pivot.
 */
public final class DisplayData {
    public String name;
    public String type;
    public TransformState transform;
    public Vector2 pivot;
}
