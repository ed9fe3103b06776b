package unnamed;

/**
 * A DragonBones skin slot: its name, its parent bone and, when it has one, its display.
 */
public final class SlotData {
    public String name;
    public String parent;
    public DisplayData display;
}
