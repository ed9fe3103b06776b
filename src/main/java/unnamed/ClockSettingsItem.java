package unnamed;

/**
 * One loaded entry of a paged list (DispatchTask case 13): its position in the list, its loaded
 * data (null for an entry that only carries a paging key) and the paging key that the next page
 * is loaded from.
 */
public final class ClockSettingsItem {
    public final int index;
    public final Object data;
    public final Integer key;

    public ClockSettingsItem(int index, Object data, Integer key) {
        this.index = index;
        this.data = data;
        this.key = key;
    }
}
