/*
 * Holds a FragmentHost in its source field as a DataSource and DataChannel, and adds no behaviour
 * of its own.
 */
package unnamed;

public final class DelegatingSource implements DataSource, DataChannel {
   public final FragmentHost source;

   public DelegatingSource(FragmentHost fragmentHost) {
      this.source = fragmentHost;
   }
}
