package unnamed;

public final class TrackGroup extends HashMapKeyIterator {
   /**
    * Passes the tracks straight to the superclass.
    */
   public TrackGroup(MapBuilder parent, NodeCursor[] tracks) {
      super(parent, tracks);
   }
}
