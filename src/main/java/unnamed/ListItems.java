/*
 * Indexed, observable list of ListItem2 entries with listener registration.
 */
package unnamed;

public interface ListItems {
    void addListener(ItemListener listener);

    int indexOf(ListItem2 item);

    int size();

    void removeListener(ItemListener listener);

    ListItem2 getItem(int index);
}
