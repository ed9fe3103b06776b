package unnamed;

import java.util.ArrayList;

/**
 * A table of the street cafe (TownScene puts its tables in Room.pendingChairs): its name and the
 * chairs that stand at it (Chair.table points back at it).
 */
public final class CafeTable {
    public final String name;
    public final ArrayList chairs = new ArrayList();

    public CafeTable(String name) {
        this.name = name;
    }
}
