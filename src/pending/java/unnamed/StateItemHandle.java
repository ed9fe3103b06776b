/*
 * Handle that finds its owner's StateEntry through two lookups, key to EntryKey in keyMap and then
 * EntryKey to StateEntry in entryMap, and reports whether that entry is active.
 */
package unnamed;

public final class StateItemHandle {
    public final int mode;
    public final StateOwner owner;
    public final Object key;

    public StateItemHandle(StateOwner owner, Object key, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.key = key;
    }

    private final void release() {}

    public StateEntry findEntry() {
        StateOwner owner = this.owner;
        EntryKey entryKey = (EntryKey) owner.keyMap.get(key);
        if (entryKey != null) {
            return (StateEntry) owner.entryMap.get(entryKey);
        }
        return null;
    }

    /**
     * Mode 0 is always active; other modes ask the entry's ActiveCheck and default to true when
     * the key, entry or check is missing.
     */
    public final boolean isActive() {
        int mode = this.mode;
        boolean result = true;
        switch (mode) {
            case 0:
                break;
            default:
                {
                    StateEntry entry = findEntry();
                    if (entry != null) {
                        ActiveCheck check = entry.activeCheck;
                        if (check != null) {
                            result = check.isActive();
                        }
                    }
                    break;
                }
        }
        return result;
    }
}
