package unnamed;

/**
 * The slot timeline of a DragonBones animation, named after its slot.
 */
public final class SlotInfo extends TimelineHolder {
    public String name;
}
