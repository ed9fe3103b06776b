package unnamed;

import java.util.ArrayList;

/**
 * Mutable node holding a name, a parent group and lists of children, items and listeners.
 */
public final class Record {
    public String name;
    public ArrayList children;
    public NamedItemRegistry parent;
    public ArrayList items;
    public ArrayList listeners;
    /**
     * An armature's skin (see MultiModeLoadTask): items holds its bones, children its slots and
     * listeners its animations.
     */
    public SkinData state;
}
