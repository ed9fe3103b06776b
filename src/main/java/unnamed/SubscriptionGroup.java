/*
 * Named, tagged component that gathers SubscriptionItems: subscribe adds the shared changeListener
 * to the item's target, then appends the item, so subscribing one item twice appends it twice.
 */
package unnamed;

import java.util.ArrayList;

public final class SubscriptionGroup extends Component {
   public final String tag;
   public final ArrayList subscribers;
   public final ActionDispatcher3 changeListener;

   public SubscriptionGroup(String name, String tag) {
      super(name);
      this.tag = tag;
      this.subscribers = new ArrayList();
      this.changeListener = new ActionDispatcher3(this, 11);
   }

   public final void subscribe(SubscriptionItem item) {
      item.target.addOnChangeListener(this.changeListener);
      this.subscribers.add(item);
   }
}
