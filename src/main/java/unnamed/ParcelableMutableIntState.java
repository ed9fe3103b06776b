/*
 * An int state object for a snapshot system that can also be written to a Parcel. Values live in a
 * chain of PropertyKeyFrame records that starts at state. Reads go through
 * GlobalRegistry.readable. Writes obtain a writable record under GlobalRegistry.lock and then
 * notify the write. Only the current int is written to the parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableMutableIntState extends StateObjectBase implements Parcelable, ValueProvider5, ValueSource, MutableValue {
    public static final Parcelable.Creator<ParcelableMutableIntState> CREATOR = new MultiParcelCreator(21);
    public PropertyKeyFrame state;

    public ParcelableMutableIntState(int value) {
        super();
        StateSnapshot snapshot = GlobalRegistry.currentSnapshot();
        PropertyKeyFrame frame = new PropertyKeyFrame(snapshot.getId(), value);
        // Outside the global snapshot, a second record with id 1 and the same value is chained
        // after the first one.
        if (!(snapshot instanceof GlobalStateSnapshot)) {
            frame.next = new PropertyKeyFrame(1L, value);
        }
        this.state = frame;
    }

    @Override
    public final TimedNode getFirstStateRecord() {
        return this.state;
    }

    @Override
    public final TimedNode mergeRecords(TimedNode unused, TimedNode previous, TimedNode current) {
        PropertyKeyFrame previousFrame = (PropertyKeyFrame) previous;
        PropertyKeyFrame currentFrame = (PropertyKeyFrame) current;
        // Conflicting records merge only when both hold the same value, in which case previous is
        // kept; null signals that no merge is possible.
        if (previousFrame.value == currentFrame.value) {
            return previous;
        }
        return null;
    }

    @Override
    public final ArrayUtil getStyle() {
        return ArrayUtil.equalityPolicy;
    }

    @Override
    public final void prependStateRecord(TimedNode value) {
        this.state = (PropertyKeyFrame) value;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final int getIntValue() {
        return ((PropertyKeyFrame) GlobalRegistry.readable(this.state, this)).value;
    }

    @Override
    public final Object getValue() {
        return getIntValue();
    }

    public final void setIntValue(int value) {
        PropertyKeyFrame current = (PropertyKeyFrame) GlobalRegistry.current(this.state);
        // When the value is unchanged, both the write and the notification are skipped.
        if (current.value != value) {
            PropertyKeyFrame firstState = this.state;
            StateSnapshot snapshot;
            synchronized (GlobalRegistry.lock) {
                // The snapshot lookup and the record write happen together under the lock, and the
                // notification is sent after the lock is released.
                snapshot = GlobalRegistry.currentSnapshot();
                ((PropertyKeyFrame) GlobalRegistry.writableRecord(firstState, this, snapshot, current)).value = value;
            }
            GlobalRegistry.notifyWrite(snapshot, this);
        }
    }

    @Override
    public final void setValue(Object value) {
        // value must be a Number, or the cast fails.
        setIntValue(((Number) value).intValue());
    }

    @Override
    public final String toString() {
        return "MutableIntState(value=" + ((PropertyKeyFrame) GlobalRegistry.current(this.state)).value + ")@" + hashCode();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(getIntValue());
    }

}
