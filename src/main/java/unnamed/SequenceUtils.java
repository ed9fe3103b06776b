package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Kotlin's sequence helpers (kotlin.sequences) as the compiled code calls them.
 */
public final class SequenceUtils {
    private SequenceUtils() {
    }

    /**
     * The sequence's items, in order, in a new list.
     */
    public static List toList(ItemSequence sequence) {
        ArrayList list = new ArrayList();
        for (Iterator it = sequence.iterator(); it.hasNext(); ) {
            list.add(it.next());
        }
        return list;
    }
}
