package unnamed;

/**
 * One key frame of a DragonBones timeline; its position and duration (milliseconds) are those
 * of SizeHolder.
 */
public class Frame extends SizeHolder {
}
