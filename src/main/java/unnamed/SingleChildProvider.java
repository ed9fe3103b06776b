/*
 * Item provider with exactly one presenter: getItems returns a new one-element array on each call,
 * and resolveItem returns that child whatever key it is given.
 */
package unnamed;

public final class SingleChildProvider extends ItemProvider {
   public final ItemPresenter child;

   public SingleChildProvider(ItemPresenter child) {
      this.child = child;
   }

   @Override
   public final ItemPresenter[] getItems() {
      return new ItemPresenter[]{this.child};
   }

   @Override
   public final ItemPresenter resolveItem(Object key) {
      return this.child;
   }
}
