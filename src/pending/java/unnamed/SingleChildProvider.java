package unnamed;

/**
 * Provider with exactly one item; every key resolves to that same child.
 */
public final class SingleChildProvider extends ItemProvider {
   public final ProviderItem child;

   public SingleChildProvider(ProviderItem child) {
      this.child = child;
   }

   @Override
   public final ProviderItem[] getItems() {
      return new ProviderItem[]{this.child};
   }

   @Override
   public final ProviderItem resolveItem(Object key) {
      return this.child;
   }
}
