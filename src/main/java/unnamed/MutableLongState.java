/*
 * Snapshot-aware mutable long state that can also be written to a Parcel. Values live in a chain
 * of MutableLongValue records headed by state. Reads go through GlobalRegistry.readable; writes go
 * through GlobalRegistry.writableRecord under GlobalRegistry.lock, followed by notifyWrite.
 * mergeRecords resolves concurrent writes only when both sides hold the same value.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class MutableLongState extends StateObjectBase implements Parcelable, ValueHolder7, MutableValue {
    public static final Parcelable.Creator<MutableLongState> CREATOR = new MultiParcelCreator(22);
    public MutableLongValue state;

    public MutableLongState(long v) {
        StateSnapshot transitionHandle = GlobalRegistry.currentSnapshot();
        MutableLongValue record = new MutableLongValue(transitionHandle.getId(), v);
        // Outside the global snapshot, a second record tagged with id 1 is chained behind the
        // first and holds the same initial value.
        if(!(transitionHandle instanceof GlobalStateSnapshot)) {
            record.next = new MutableLongValue(1L, v);
        }
        this.state = record;
    }

    @Override  // unnamed.FrameInput
    public TimedNode getFirstStateRecord() {
        return this.state;
    }

    @Override  // unnamed.FrameInput
    public TimedNode mergeRecords(TimedNode previous, TimedNode current, TimedNode applied) {
        MutableLongValue currentRecord = (MutableLongValue)current;
        // Returning null signals a failed merge: for example, applied 5 against current 7
        // conflicts, while 5 against 5 keeps current.
        return ((MutableLongValue)applied).value == currentRecord.value ? current : null;
    }

    public EqualityPolicy policy() {
        return EqualityPolicy.DEFAULT_POLICY;
    }

    @Override  // unnamed.FrameInput
    public void prependStateRecord(TimedNode record) {
        this.state = (MutableLongValue)record;
    }

    @Override  // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public long getCurrentValue() {
        return ((MutableLongValue)GlobalRegistry.readable(this.state, this)).value;
    }

    @Override  // unnamed.ValueHolder7
    public Object getValue() {
        return this.getCurrentValue();
    }

    public void setCurrentValue(long v) {
        MutableLongValue current = (MutableLongValue)GlobalRegistry.current(this.state);
        // Writing the value already held does nothing and sends no write notification.
        if(current.value != v) {
            MutableLongValue record = this.state;
            StateSnapshot snapshot;
            synchronized(GlobalRegistry.lock) {
                snapshot = GlobalRegistry.currentSnapshot();
                ((MutableLongValue)GlobalRegistry.writableRecord(record, this, snapshot, current)).value = v;
            }
            // The notification is sent after the lock is released, using the snapshot captured
            // inside it.
            GlobalRegistry.notifyWrite(snapshot, this);
        }
    }

    @Override  // unnamed.MutableValue
    public void setValue(Object value) {
        // Any Number is accepted and narrowed by longValue, so 2.9 stores 2.
        this.setCurrentValue(((Number)value).longValue());
    }

    @Override
    public String toString() {
        // Reads the current record directly rather than going through readable.
        return "MutableLongState(value=" + ((MutableLongValue)GlobalRegistry.current(this.state)).value + ")@" + this.hashCode();
    }

    @Override  // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Only the long value is written, not the record chain.
        parcel.writeLong(this.getCurrentValue());
    }
}
