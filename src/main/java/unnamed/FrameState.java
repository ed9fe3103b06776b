package unnamed;

/**
 * One key frame of a bone's timeline: its transform, a copy of the transform as first read, and
 * its pivot's scale offset.
 */
public final class FrameState extends Frame {
    public TransformState baseTransform;
    public TransformState transform;
    public Vector2 scaleOffset;
    /** The pivot read with the transform (JsonUtils.applyTransform's pivotDst); MultiModeLoadTask applies it. */
    public Vector2 pivot;
}
