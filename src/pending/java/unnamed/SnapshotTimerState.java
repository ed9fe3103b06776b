package unnamed;

public final class SnapshotTimerState extends TimedNode {
      public int offsetX;
      public int offsetY;
      public SnapshotRefObj owner;

      public SnapshotTimerState(long id, SnapshotRefObj record) {
         super(id);
         this.owner = record;
      }

      @Override
    public final void setNext(TimedNode next) {
         // Owner and both offsets are copied under the snapshot lock, so they are copied as a unit
         // with respect to other holders of that lock.
         synchronized (SnapshotGlobals.lock) {
            SnapshotTimerState state = (SnapshotTimerState) next;
            this.owner = state.owner;
            this.offsetX = state.offsetX;
            this.offsetY = state.offsetY;
         }
      }

      @Override
    public final TimedNode at(long id) {
         return new SnapshotTimerState(id, this.owner);
      }
   }
