package unnamed;

import java.util.ArrayList;

/**
 * Pairs a fixed name with an item list; the list starts empty and its reference never changes.
 */
public final class NamedList {
   public final String name;
   public final ArrayList items;

    public NamedList(String name) {
    this.name = name;
    this.items = new ArrayList<>();
}
}
