/*
 * Callback receiving the selected ListItem together with its position.
 */
package unnamed;

public interface OnItemListener {
	void onItemSelected(ListItem listItem, int position);
}
