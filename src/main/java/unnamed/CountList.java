package unnamed;

import java.util.ArrayList;

/**
 * A list being built (Kotlin's buildList / ListBuilder): filled with add, then handed on with
 * CollectionUtils2.build or CommonUtils.buildList; count() is its size.
 */
public final class CountList extends ArrayList<Object> {
    public CountList() {
        super();
    }

    public CountList(int initialCapacity) {
        super(initialCapacity);
    }

    public int count() {
        return size();
    }
}
