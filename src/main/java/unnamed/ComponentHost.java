package unnamed;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Base class for a view model that hosts a list of components and listens to their events.
 * The listeners are removed and the list is cleared when the view model is disposed.
 */
public abstract class ComponentHost extends ViewModelBase {
    public final ArrayList items;

    public final EventRouter itemListener;

    public ComponentHost() {
        this.items = new ArrayList<>();
        this.itemListener = new EventRouter(this, 1);
    }

    public abstract String getTitle();

    public abstract void initItems();

    /**
     * Adds passed item in the end of an item list.
     */
    public final void addItem(Component item) {
        this.items.add(item);
        item.events.addListener(this.itemListener);
    }

    /**
     * Group subscribers are detached and cleared before the host's own listener is removed, so no
     * listener stays attached to a dropped item.
     */
    public final void removeAllItems() {
        ArrayList it = this.items;

        for (Object element : it) {
            Component lv = (Component) element;
            if (lv instanceof SubscriptionGroup) {
                SubscriptionGroup group = (SubscriptionGroup) lv;
                ArrayList arrayList = group.subscribers;

                for (Object element2 : arrayList) {
                    SubscriptionItem lv2 = (SubscriptionItem) element2;
                    lv2.events.detach(group.changeListener);
                }

                arrayList.clear();
            }

            lv.events.removeListener(this.itemListener);
        }

        it.clear();
    }

    /**
     * Looks up a component by name. The subscribers of a subscription group are searched
     * before the group itself.
     */
    public final Component findItem(String name) {
        for (Object element : this.items) {
            Component item = (Component) element;
            if (item instanceof SubscriptionGroup) {
                for (Object subscriber : ((SubscriptionGroup) item).subscribers) {
                    SubscriptionItem subscriptionItem = (SubscriptionItem) subscriber;
                    if (Objects.equals(subscriptionItem.name, name)) {
                        return subscriptionItem;
                    }
                }
            }

            if (Objects.equals(item.name, name)) {
                return item;
            }
        }

        // A name that matches nothing fails the check instead of returning a usable value.
        Checks.fail("Required value was null.");
        return null;
    }

    @Override
    public void onDispose() {
        this.removeAllItems();
    }

}
