/*
 * Tracks one drag gesture for a DragHost and reports it as events. activeState points at whichever
 * of three lazily created, reused records is current: the drag snapshot from beginDrag, the holder
 * from resetState, or the fling record from setFlingState. onStart must run before onMove, because
 * it creates the velocity tracker that onMove reads. onStart also clears the delta history and
 * dispatches the start event. onMove accumulates host movement and dispatches averaged deltas.
 */
package unnamed;

import java.util.ArrayList;

public final class DragTracker {
    public final DragHost host;
    public PanState pan;
    public SceneHolder velocityTracker;
    /**
     * Host position in root coordinates at the previous move; the NaN sentinel means no sample has
     * been taken yet.
     */
    public long lastPosition;
    public LocationSnapshot drag;
    /**
     * Movement history handed to addMovement with each sample.
     */
    public final ListState xHistory;
    public FlingHelper flingHelper;
    /**
     * Ring buffer of the last three raw deltas, which onMove averages.
     */
    public final ListState yHistory;
    public StateHolder state;
    public TimedRecord fling;
    /**
     * Sum of the host's own root-position shifts since onStart, stored as a packed offset.
     */
    public long accumulated;
    public AbstractState activeState;

    public DragTracker(DragHost hoster) {
        this.host = hoster;
        // Packed pair of NaN floats, marks an unset position
        this.lastPosition = 9205357640488583168L;
        this.xHistory = new ListState();
        this.xHistory.items = new ArrayList();
        this.yHistory = new ListState();
        this.yHistory.items = new ArrayList();
        this.accumulated = 0L;
    }

    public static void beginDrag(DragTracker tracker, TimerState timers, long startSrcPosition, long pointerId, int flags) {
        // Bit value 4 in flags replaces the pointer id with 0.
        if ((flags & 4) != 0) {
            pointerId = 0;
        }
        DragHost host2 = tracker.host;
        LocationSnapshot drag2 = tracker.drag;
        // The snapshot is created once with Long.MAX_VALUE as its timestamp and then reused; each
        // call overwrites its data and timestamp.
        if (drag2 == null) {
            drag2 = new LocationSnapshot();
            drag2.data = null;
            drag2.timestamp = 9223372036854775807L;
            drag2.valid = false;
            tracker.drag = drag2;
        }
        drag2.data = timers;
        drag2.timestamp = startSrcPosition;
        FlingHelper helper = tracker.flingHelper;
        Orientation orientation = host2.orientation;
        // A reused helper receives the current orientation and pointer id.
        if (helper == null) {
            helper = new FlingHelper(orientation);
            tracker.flingHelper = helper;
        } else {
            helper.orientation = orientation;
            helper.sourceId = pointerId;
        }
        drag2.valid = false;
        tracker.activeState = drag2;
    }

    public final void resetState() {
        StateHolder state2 = this.state;
        Payload payload = Payload.NotInitialized;
        if (state2 == null) {
            state2 = new StateHolder();
            state2.payload = payload;
            state2.ready = false;
            this.state = state2;
        }
        // The fields are reset even on a freshly created holder, so every call leaves payload
        // NotInitialized and ready false.
        state2.payload = payload;
        state2.ready = false;
        this.activeState = state2;
    }

    public final void setFlingState(TimerState pageState, long minTimestamp, FlingHelper flingHelper2) {
        TimedRecord flingTracker = this.fling;
        if (flingTracker == null) {
            flingTracker = new TimedRecord();
            flingTracker.timer = null;
            flingTracker.durationMillis = 9223372036854775807L;
            this.fling = flingTracker;
        }
        flingTracker.timer = pageState;
        flingTracker.durationMillis = minTimestamp;
        // Clears the given helper's source id while switching to the fling record.
        flingHelper2.sourceId = 0L;
        this.activeState = flingTracker;
    }

    public final SceneHolder getVelocityTracker() {
        SceneHolder tracker = this.velocityTracker;
        if (tracker != null) {
            return tracker;
        }
        // Throws through throwIllegalArgument when onStart has not yet created the tracker.
        ThrowHelpers.throwIllegalArgument("Velocity Tracker not initialized.");
        return null;
    }

    public final void onMove(TimerState timers, MotionAxis timeAxis, long timestamp) {
        long currentPosition = IndexChecker.coordinatesOf(this.host).toRoot(0L);
        // Accumulates only when a previous sample exists and the position has changed, e.g. moving
        // from (10,20) to (12,25) adds (2,5).
        if (!PackedOffset.valueEquals(this.lastPosition, 9205357640488583168L) && !PackedOffset.valueEquals(currentPosition, this.lastPosition)) {
            long d = PackedOffset.minus(currentPosition, this.lastPosition);
            this.accumulated = PackedOffset.plus(this.accumulated, d);
        }
        this.lastPosition = currentPosition;
        Orientation orientation = this.host.orientation;
        // Picks the low float for Vertical and the high float otherwise. Deltas of magnitude 2 or
        // less on that axis dispatch nothing, e.g. 1.5 is ignored and 3.0 passes; lastPosition and
        // accumulated are still updated.
        if (Math.abs(Float.intBitsToFloat((int) (orientation == Orientation.Vertical ? timestamp & 4294967295L : timestamp >> 32))) > 2.0f) {
            SceneHolder velocityTracker2 = this.getVelocityTracker();
            TimerState timerState = timers;
            AnalyticsHolder.addMovement(velocityTracker2, timerState, this.host.orientation, timeAxis, this.xHistory, this.accumulated);
            // Keep the last three deltas as a ring buffer and emit their average
            ListState listState = this.yHistory;
            ArrayList arrayList = listState.items;
            // Until three entries exist, new ones are appended. After that, position names the
            // oldest slot, which is overwritten and then advanced, wrapping at 3.
            if (arrayList.size() == 3) {
                arrayList.set(listState.position++, new PackedOffset(timestamp));
            } else {
                arrayList.add(new PackedOffset(timestamp));
            }
            if (listState.position == 3) {
                listState.position = 0;
            }
            ArrayList xValues = new ArrayList(arrayList.size());
            int count = arrayList.size();
            for (int i = 0; i < count; i++) {
                xValues.add(Float.valueOf(Float.intBitsToFloat((int) (((PackedOffset) arrayList.get(i)).packedValue >> 32))));
            }
            // Each axis is averaged separately, e.g. x deltas 3, 6 and 9 give 6.
            float averageX = (float) CollectionUtils.average(xValues);
            ArrayList yValues = new ArrayList(arrayList.size());
            int count2 = arrayList.size();
            for (int i = 0; i < count2; i++) {
                yValues.add(Float.valueOf(Float.intBitsToFloat((int) (((PackedOffset) arrayList.get(i)).packedValue & 4294967295L))));
            }
            float averageY = (float) CollectionUtils.average(yValues);
            long highBits = Float.floatToRawIntBits(averageX);
            // Repacks the averages with x in the high 32 bits and y in the low 32, the same layout
            // as the incoming delta.
            long packedValue = (Float.floatToRawIntBits(averageY) & 4294967295L) | (highBits << 32);
            this.host.dispatch(new DragDeltaEvent(packedValue, true));
        }
    }

    public final void onStart(TimerState pageState, TimerState currentPageState, MotionAxis axis, long startSrcPosition) {
        if (this.velocityTracker == null) {
            // Created once and kept across drags.
            this.velocityTracker = new SceneHolder(12);
        }
        // accumulated is zeroed before the first movement is recorded, so a new drag starts with
        // no host shift.
        this.accumulated = 0L;
        SceneHolder velocityTracker2 = this.getVelocityTracker();
        AnalyticsHolder.addMovement(velocityTracker2, pageState, this.host.orientation, axis, this.xHistory, this.accumulated);
        // The start offset is the current page position minus the source start position.
        long startPos = PackedOffset.minus(AnalyticsHolder.positionOf(currentPageState, this.host.orientation, axis), startSrcPosition);
        // lastPosition is set and the start event sent only when the host's predicate accepts
        // pointer type 1; otherwise lastPosition keeps its previous value.
        if (((Boolean) this.host.startPredicate.invoke(new PointerType(1))).booleanValue()) {
            this.lastPosition = IndexChecker.coordinatesOf(this.host).toRoot(0L);
            this.host.dispatch(new DragStartEvent(startPos));
        }
        ListState listState = this.yHistory;
        // Clears the delta ring so that the averages of a new drag ignore earlier deltas.
        listState.position = 0;
        listState.items.clear();
    }
}
