package unnamed;

/**
 * One frame of a DragonBones slot timeline.
 */
public final class FrameInfo extends Frame {
}
