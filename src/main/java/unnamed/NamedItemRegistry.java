/*
 * Holds a scale, a list of Record items and a lookup map. findItemByName scans the list in order
 * and returns the first record whose name equals the given one, or null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class NamedItemRegistry {
    public float scale;
    public ArrayList items;
    public HashMap lookup;

    public final Record findItemByName(String name) {
        ArrayList list = this.items;
        for(Object object0: list) {
            object0.getClass();
            Record record = (Record)object0;
            if(Checks.equalsNullSafe(record.name, name)) {
                return record;
            }
        }
        return null;
    }
}
