/*
 * Pointer-input node that runs a coroutine over incoming pointer events and resumes its waiting
 * handlers on each pass. The first event launches pointerJob in the node's coroutine scope;
 * dispatchChanges copies the handler list under a lock and resumes each handler waiting on the
 * current pass, front to back for Initial and Final and back to front for Main. pointerEvent keeps
 * the latest event while any pointer in it is not released, so onCancelPointerInput can send a
 * synthetic event through all three passes. Reset, configuration change and detach cancel the job,
 * and the next event launches a fresh one. The unit conversions read the density of the attached
 * layout node.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerEventPass;

import androidx.compose.ui.input.pointer.PointerInputResetException;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class SuspendingPointerInputNode extends ItemKey implements AvatarRenderable, UnitConverter, TrackPlayer {
    /**
     * Registered handlers; each holds the pass it waits for and a continuation that is nulled once
     * resumed.
     */
    public final ObjectVector handlers;
    /**
     * Same object as handlers, used as the lock when dispatch copies them.
     */
    public final ObjectVector handlersAlias;
    public PointerInputEventHandler pointerHandler;
    public TouchEventClassifier pointerEvent;
    public kotlinx.coroutines.Job pointerJob;
    public Object key;
    public Object keyExtra;
    /**
     * Scratch copy filled at the start of each dispatch and always cleared at its end.
     */
    public final ObjectVector pendingHandlers;
    /**
     * Latest event seen in the Initial pass, or the synthetic cancel event; starts as a default
     * value.
     */
    public TouchEventClassifier lastChanges;
    public long eventTimestamp;

    @Override
    public final float getUnitSize() {
        return IndexChecker.requireLayoutNode(this).density.getUnitSize();
    }

    @Override
    public final float fromDp(float f) {
        // Multiplies by getScale, e.g. scale 2 turns 10 into 20; toPixels and toFloatFromInt below
        // divide by it instead.
        return getScale() * f;
    }

    @Override
    public final int toRoundedInt(float f) {
        return CommonHelpers.toRoundedPx(this, f);
    }

    @Override
    public final boolean isSharingWithSiblings() {
        // This node never shares pointer events with its siblings.
        return false;
    }

    @Override
    public final long toLongUnits(long j) {
        return CommonHelpers.toPxPacked(j, this);
    }

    @Override
    public final void onReset() {
        resetPointerInput();
    }

    @Override
    public final float toFloatUnits(long j) {
        return CommonHelpers.spToPxFloat(j, this);
    }

    @Override
    public final float getScale() {
        return IndexChecker.requireLayoutNode(this).density.getScale();
    }

    @Override
    public final void onConfigurationChange() {
        resetPointerInput();
    }

    @Override
    public final void onDetached() {
        resetPointerInput();
    }

    @Override
    public final long getExtent() {
        // No extent of its own: always Engine.EMPTY_SIZE.
        return Engine.EMPTY_SIZE;
    }

    @Override
    public final void onPointerEvent(TouchEventClassifier event, PointerEventPass pass, long timestamp) {
        // The timestamp is updated on every pass, but lastChanges only on Initial, so all three
        // passes of one event see the same changes.
        this.eventTimestamp = timestamp;
        if (pass == PointerEventPass.Initial) {
            this.lastChanges = event;
        }
        // The job is launched lazily on the first event and again after any reset.
        if (this.pointerJob == null) {
            this.pointerJob = LangUtils.launch(getCoroutineScope(), null, new SuspendBlock(this, null, 10), 1);
        }
        dispatchChanges(event, pass);
        List<PointerChange> list = event.pointers;
        int size = list.size();
        int i = 0;
        // If every pointer is released, or there are none, pointerEvent becomes null and a later
        // cancel has nothing to send; e.g. one released and one still down keeps the event.
        while (true) {
            if (i >= size) {
                event = null;
                break;
            }
            if (!AnalyticsHolder.isReleased(list.get(i))) {
                break;
            }
            i++;
        }
        this.pointerEvent = event;
    }

    @Override
    public final float toDp(long j) {
        return CommonHelpers.spToPx(j, this);
    }

    public final void dispatchChanges(TouchEventClassifier event, PointerEventPass pass) {
        synchronized (this.handlersAlias) {
            // Copying under the lock lets handlers change during dispatch, since the resumes run
            // on the copy outside the lock.
            ObjectVector pending = this.pendingHandlers;
            pending.addAll(this.handlers);
        }
        try {
            int ordinal = pass.ordinal();
            // Main (ordinal 1) runs in reverse order; Initial (0) and Final (2) share the forward
            // loop below.
            if (ordinal != 0) {
                if (ordinal == 1) {
                    ObjectVector pending = this.pendingHandlers;
                    int i = pending.size - 1;
                    Object[] items = pending.items;
                    // The top index is checked against the backing array before reverse iteration.
                    if (i < items.length) {
                        for (; i >= 0; i--) {
                            SuspendingDensity handler = (SuspendingDensity) items[i];
                            if (pass == handler.mode) {
                                kotlinx.coroutines.CancellableContinuation continuation = handler.continuation;
                                if (continuation != null) {
                                    // The continuation is cleared before resuming, so each wait is
                                    // resumed at most once.
                                    handler.continuation = null;
                                    continuation.resumeWith(event);
                                }
                            }
                        }
                    }
                    return;
                }
                if (ordinal != 2) {
                    // No other pass exists, so any other ordinal throws.
                    throw new NoWhenBranchMatchedException();
                }
            }
            ObjectVector pending = this.pendingHandlers;
            Object[] items = pending.items;
            int count = pending.size;
            for (int i = 0; i < count; i++) {
                SuspendingDensity handler = (SuspendingDensity) items[i];
                if (pass == handler.mode) {
                    kotlinx.coroutines.CancellableContinuation continuation = handler.continuation;
                    if (continuation != null) {
                        handler.continuation = null;
                        continuation.resumeWith(event);
                    }
                }
            }
        } finally {
            // Clearing in finally keeps a stale copy out of the next dispatch even when a resume
            // throws.
            this.pendingHandlers.clear();
        }
    }

    public final void resetPointerInput() {
        kotlinx.coroutines.Job job = this.pointerJob;
        if (job != null) {
            // The job is cancelled with a PointerInputResetException and forgotten, so the next
            // event starts a new one.
            job.cancel(new PointerInputResetException());
            this.pointerJob = null;
        }
    }

    @Override
    public final void onCancelPointerInput() {
        TouchEventClassifier event = this.pointerEvent;
        // Nothing to cancel once all pointers were released or no event was kept.
        if (event == null) {
            return;
        }
        List<PointerChange> list = event.pointers;
        int size = list.size();
        int i2 = 0;
        for (int i = 0; i < size; i++) {
            // The synthetic event is sent only if some pointer in the kept event is still pressed.
            if (list.get(i).pressed) {
                // One synthetic change is built per pointer from its id, uptime, position,
                // pressure, pressed state and type.
                ArrayList<PointerChange> arrayList = new ArrayList<>(list.size());
                int size2 = list.size();
                for (; i2 < size2; i2++) {
                    PointerChange change = list.get(i2);
                    long id = change.id;
                    long position = change.position;
                    long uptime = change.uptimeMillis;
                    float pressure = change.pressure;
                    boolean pressed = change.pressed;
                    int type = change.type;
                    arrayList.add(new PointerChange(id, uptime, position, false, pressure, uptime, position, pressed, pressed, type, 0L, 1.0f, 0L));
                }
                TouchEventClassifier cancelEvent = new TouchEventClassifier(arrayList, null);
                this.lastChanges = cancelEvent;
                // The synthetic event goes through Initial, Main and Final in order, as a real one
                // would, and clearing pointerEvent makes a second cancel a no-op.
                dispatchChanges(cancelEvent, PointerEventPass.Initial);
                dispatchChanges(cancelEvent, PointerEventPass.Main);
                dispatchChanges(cancelEvent, PointerEventPass.Final);
                this.pointerEvent = null;
                return;
            }
        }
    }

    @Override
    public final long toLongValue(float f) {
        // The value is first divided by the scale, then converted from pixels to packed sp.
        return CommonHelpers.pxToSpPacked(this, toPixels(f));
    }

    @Override
    public final boolean isInterceptingOutOfBounds() {
        return false;
    }

    @Override
    public final float toFloatFromInt(int i) {
        return i / getScale();
    }

    @Override
    public final float toPixels(float f) {
        return f / getScale();
    }

    public SuspendingPointerInputNode(Object obj, Object obj2, PointerInputEventHandler pointerInputEventHandler) {
        this.key = obj;
        this.keyExtra = obj2;
        this.pointerHandler = pointerInputEventHandler;
        this.lastChanges = DefaultsHolder4.defaultSound;
        this.handlers = new ObjectVector(new SuspendingDensity[16]);
        // The alias shares the handlers object so the same lock guards it; both lists start with
        // room for 16.
        this.handlersAlias = this.handlers;
        this.pendingHandlers = new ObjectVector(new SuspendingDensity[16]);
        this.eventTimestamp = 0L;
    }
}
