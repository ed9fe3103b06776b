/*
 * Keeps a value as a chain of CachedValueNode records tagged with snapshot ids, and reads and
 * writes them only through GlobalRegistry, which picks the record visible to the current snapshot.
 * The policy decides both when a write is skipped and whether concurrent changes merge. Parcel
 * support writes the current value, then a code for the policy.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class MutableState extends StateObjectBase implements Parcelable, ValueProvider5 {
   public static final Parcelable.Creator<MutableState> CREATOR = new StateCreator(0);
   public CachedValueNode firstStateRecord;
   public final ArrayUtil policy;

   public MutableState(Object value, ArrayUtil policy) {
      super();
      this.policy = policy;
      StateSnapshot snapshot = GlobalRegistry.currentSnapshot();
      CachedValueNode record = new CachedValueNode(snapshot.getId(), value);
      // Outside the global snapshot, a second record tagged 1 with the same value is chained
      // behind, so code that cannot see the creating snapshot's record still has one to read.
      if (!(snapshot instanceof GlobalStateSnapshot)) {
         record.next = new CachedValueNode(1L, value);
      }

      this.firstStateRecord = record;
   }

   @Override
   public final TimedNode getFirstStateRecord() {
      return this.firstStateRecord;
   }

   /**
    * Returns current when the current and applied values are equal under the policy, otherwise
    * null, leaving the conflict unmerged.
    */
   @Override
   public final TimedNode mergeRecords(TimedNode previous, TimedNode current, TimedNode applied) {
      Object currentValue = ((CachedValueNode) current).value;
      Object appliedValue = ((CachedValueNode) applied).value;
      return this.policy.equalsByPolicy(currentValue, appliedValue) ? current : null;
   }

   @Override
   public final ArrayUtil getStyle() {
      return this.policy;
   }

   @Override
   public final void prependStateRecord(TimedNode record) {
      this.firstStateRecord = (CachedValueNode) record;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final Object getValue() {
      return ((CachedValueNode) GlobalRegistry.readable(this.firstStateRecord, this)).value;
   }

   @Override
   public final void setValue(Object value) {
      CachedValueNode current = (CachedValueNode) GlobalRegistry.current(this.firstStateRecord);
      // A write equal under the policy to the current value is dropped: no new record and no write
      // notification.
      if (!this.policy.equalsByPolicy(current.value, value)) {
         CachedValueNode record = this.firstStateRecord;
         StateSnapshot snapshot;
         // The writable record is obtained and filled under GlobalRegistry.lock, while notifyWrite
         // runs after the lock is released.
         synchronized (GlobalRegistry.lock) {
            snapshot = GlobalRegistry.currentSnapshot();
            ((CachedValueNode) GlobalRegistry.writableRecord(record, this, snapshot, current)).value = value;
         }

         GlobalRegistry.notifyWrite(snapshot, this);
      }
   }

   @Override
   public final String toString() {
      Object value = ((CachedValueNode) GlobalRegistry.current(this.firstStateRecord)).value;
      int hash = this.hashCode();
      StringBuilder builder = new StringBuilder();
      builder.append("MutableState(value=");
      builder.append(value);
      builder.append(")@");
      builder.append(hash);
      return builder.toString();
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeValue(this.getValue());
      ArrayUtil neverEqual = ArrayUtil.NEVER_EQUAL;
      ArrayUtil policy = this.policy;
      int policyType;
      // Policies map to codes 0 never-equal, 1 structural, 2 referential; any other policy throws
      // before a code is written.
      if (policy.equals(neverEqual)) {
         policyType = 0;
      } else if (policy.equals(ArrayUtil.STRUCTURAL_EQUALITY)) {
         policyType = 1;
      } else {
         if (!policy.equals(ArrayUtil.REFERENTIAL_EQUALITY)) {
            Preconditions2.throwIllegalState("Only known types of MutableState's SnapshotMutationPolicy are supported");
            return;
         }

         policyType = 2;
      }

      parcel.writeInt(policyType);
   }
}
