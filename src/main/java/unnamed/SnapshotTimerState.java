package unnamed;

/**
 * A record tied to an id through TimedNode that holds a persistent list and two counters. setNext
 * copies the list and both counters from another record while holding the global lock. at creates
 * a record for a new id that shares the list but starts both counters at zero.
 */
public final class SnapshotTimerState extends TimedNode {
      // Compose's StateListStateRecord (SnapshotStateList's record): the list, its modification
      // count and its structural-change count.
      public int version;
      public int structuralChange;
      public PersistentList list;

      public SnapshotTimerState(long id, PersistentList record) {
         super(id);
         this.list = record;
      }

      @Override
    public final void setNext(TimedNode next) {
         synchronized (GlobalRegistry.lock) {
            // next must be a SnapshotTimerState, or this cast throws.
            SnapshotTimerState state = (SnapshotTimerState) next;
            this.list = state.list;
            this.version = state.version;
            this.structuralChange = state.structuralChange;
         }
      }

      @Override
    public final TimedNode at(long id) {
         return new SnapshotTimerState(id, this.list);
      }
   }
