package unnamed;

public final class TrackGroup extends HashMapKeyIterator {
   /**
    * Passes the tracks straight to the superclass.
    */
   public TrackGroup(TrackGroupOwner parent, Track[] tracks) {
      super(parent, tracks);
   }
}
