package unnamed;

/**
 * Lets callers add and remove MenuContributor objects on a host.
 */
public interface MenuProviderHost {
   void addMenuProvider(MenuContributor provider);

   void removeMenuProvider(MenuContributor provider);
}
