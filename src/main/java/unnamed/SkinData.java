package unnamed;

import java.util.ArrayList;

/**
 * A DragonBones armature skin: its slots (SlotData), each with the display it shows.
 */
public final class SkinData {
    public ArrayList slots;
}
