package unnamed;

/**
 * Rows of a list; times default to -1 when unset.
 */
public final class ListItem {

	public long endTime;
	public String tag;
	public boolean checked;
	public boolean enabled;
	public String label;
	public final String itemId;
	public int position;
	public String title;
	public long startTime;
	public String subtitle;
	/** The emoji shown before the text (the landscape card's surprise menu rows). */
	public String emoji;
	/** Set on the bottom menu's buy row when it offers a sale or an upgrade (BottomMenuModel); nothing in the tree reads it yet. */
	public boolean showDiscount;

	public ListItem(String itemId, int position, String title, String subtitle) {
		this.itemId = itemId;

		this.startTime = -1L;
		this.endTime = -1L;
		this.position = position;
		this.title = title;
		this.subtitle = subtitle;
	}

	public ListItem(String itemId, String subtitle) {
		// Short form with position 0 and no title.
		this(itemId, 0, null, subtitle);
	}

	@Override
	public final String toString() {
		return StringHelpers.concat("item id=", itemId);
	}
}
