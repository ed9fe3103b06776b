package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Compose's AbstractDraggableNode as the tree has it: the base of a draggable modifier node, with
 * the drag's settings (which pointer may start a drag, whether dragging is enabled, the
 * interaction source that gets the drag interactions, the orientation the drag is locked to) and
 * the hooks that a draggable node fills in: whether a drag starts at once, the drag itself, and
 * what follows its start and its stop.
 */
public abstract class PlaybackBase extends ItemKey {
    public ScopeInitializer canDrag;
    public boolean enabled;
    public EventChannel interactionSource;
    public Orientation orientationLock;

    public PlaybackBase(ScopeInitializer canDrag, boolean enabled, EventChannel interactionSource, Orientation orientationLock) {
        this.canDrag = canDrag;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.orientationLock = orientationLock;
    }

    /**
     * Takes a new element's settings (Compose's AbstractDraggableNode.update): the drag filter,
     * whether dragging is on, the interaction source and the orientation lock. Whether the pointer
     * handling has to start again (a change of enabled or of the orientation, or reset) is
     * returned; no pointer-input node is kept here, so nothing else is reset.
     */
    public final boolean updateState(ScopeInitializer canDrag, boolean enabled, EventChannel interactionSource, Orientation orientationLock, boolean reset) {
        boolean resetPointerInput = reset;
        this.canDrag = canDrag;
        if (this.enabled != enabled) {
            this.enabled = enabled;
            resetPointerInput = true;
        }
        if (this.interactionSource != interactionSource) {
            this.interactionSource = interactionSource;
        }
        if (this.orientationLock != orientationLock) {
            this.orientationLock = orientationLock;
            resetPointerInput = true;
        }
        return resetPointerInput;
    }

    /** Whether a drag starts on touch, without waiting for the touch slop. */
    public abstract boolean isSeekable();

    /**
     * The drag: forEachDelta is a suspend function that hands each drag delta to the function
     * given to it, until the drag stops; returns COROUTINE_SUSPENDED while suspended.
     */
    public abstract Object settleSeek(Function2 forEachDelta, Continuation continuation);

    /** Called when a drag starts, with the packed start position. */
    public abstract void onSeekTo(long startedPosition);

    /** Called when a drag stops, with its end velocity. */
    public abstract void onSelectItem(SelectionInfo stopped);
}
