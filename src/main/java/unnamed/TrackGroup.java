/*
 * HashMapKeyIterator subtype that adds nothing; its constructor passes parent and tracks straight
 * through.
 */
package unnamed;

public final class TrackGroup extends HashMapKeyIterator {
   public TrackGroup(MapStorage parent, NodeCursor[] tracks) {
      super(parent, tracks);
   }
}
