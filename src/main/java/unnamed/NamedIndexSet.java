package unnamed;

import java.util.Map;

/**
 * Setting entry for named indexes; the base version has no names.
 */
public class NamedIndexSet extends SettingEntry {
    public Map cache;
    public Map lookup;

    public NamedIndexSet(String name) {
        super(name);
    }

    public String nameForIndex(int index) {
        // Always returns null; subclasses may supply names.
        return null;
    }

    /** The gait's walk cycle in frames and the frames per step (GrandpaMushrooms: 7 and 5); nothing reads them yet. */
    public int frameCount;
    public int frameStep;
}
