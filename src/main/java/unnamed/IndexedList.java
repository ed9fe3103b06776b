/*
 * Pairs a mode number with a list of items. The no-argument form uses mode 1 with a fixed
 * one-element list holding null, and the ArrayList form uses mode 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class IndexedList {
    public final int mode;
    public final List items;

    public IndexedList() {
        this.mode = 1;
        List list = Collections.singletonList(null);
        this.items = list;
    }

    public IndexedList(int mode, List list) {
        this.mode = mode;
        this.items = list;
    }

    public IndexedList(ArrayList arrayList) {
        this.mode = 0;
        this.items = arrayList;
    }
}
