/*
 * LandscapeViewItem with nothing added; it passes the id and name straight through.
 */
package unnamed;

public final class NamedCoverItem extends LandscapeViewItem {
   public NamedCoverItem(String id, String name) {
      super(id, name);
   }
}
