package unnamed;

import java.util.ArrayList;

/**
 * An empty store of entries (MultiModeAdapter's default constructor makes one). The caller keeps
 * no reference, so it holds only its entry list.
 */
public final class EntryStore {
    public final ArrayList entries = new ArrayList();

    public EntryStore() {
    }
}
