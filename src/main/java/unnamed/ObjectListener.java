package unnamed;

/**
 * A listener told about one object (the item an event is about): ObjectEventForwarder forwards it,
 * and a grid row tells it the item selected in the row (the leanback OnItemViewSelectedListener of a
 * row view holder, reduced to the item).
 */
public interface ObjectListener {
    void onEvent(Object item);
}
