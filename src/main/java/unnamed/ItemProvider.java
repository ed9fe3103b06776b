/*
 * Base for item sources: getItems returns null unless overridden, and every subclass must
 * implement resolveItem.
 */
package unnamed;

public abstract class ItemProvider {
    public ItemPresenter[] getItems() {
        return null;
    }

    public abstract ItemPresenter resolveItem(Object key);
}
