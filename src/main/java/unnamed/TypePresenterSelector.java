package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Picks the presenter by the item's class (the leanback ClassPresenterSelector copy): the item's
 * own class is looked up first, then its superclasses. A registered value may itself be an
 * {@link ItemProvider}, which then chooses among its presenters for the item.
 */
public final class TypePresenterSelector extends ItemProvider {
    public final ArrayList<ItemPresenter> presenters = new ArrayList<>();
    public final HashMap<Class<?>, Object> classMap = new HashMap<>();

    public final TypePresenterSelector register(Class<?> cls, ItemPresenter presenter) {
        this.classMap.put(cls, presenter);
        if (!this.presenters.contains(presenter)) {
            this.presenters.add(presenter);
        }
        return this;
    }

    @Override
    public final ItemPresenter resolveItem(Object item) {
        Class<?> cls = item.getClass();
        Object presenter;
        do {
            presenter = this.classMap.get(cls);
            if (presenter instanceof ItemProvider) {
                ItemPresenter inner = ((ItemProvider) presenter).resolveItem(item);
                if (inner != null) {
                    return inner;
                }
            }
            cls = cls.getSuperclass();
        } while (presenter == null && cls != null);
        return (ItemPresenter) presenter;
    }

    @Override
    public final ItemPresenter[] getItems() {
        return this.presenters.toArray(new ItemPresenter[0]);
    }
}
