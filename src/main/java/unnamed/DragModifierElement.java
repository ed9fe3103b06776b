package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * Element of Compose's Modifier.draggable as the modal sheet uses it (ExpandingMenu.MenuButton):
 * the drag state, whether dragging is on, whether a drag starts at once (while the sheet still
 * animates), the orientation and what runs when a drag stops. The drag start keeps draggable's
 * default no-op (SeekDefaults.DEFAULT_SEEK). Create and update put these on a PlaybackController,
 * as VerticalNodeElement does for its always-vertical form.
 */
public final class DragModifierElement extends ModifierNodeElement {
    public final androidx.compose.foundation.gestures.DraggableState state;
    public final boolean enabled;
    public final boolean startDragImmediately;
    public final Orientation orientation;
    public final Function3 onDragStopped;

    public DragModifierElement(androidx.compose.foundation.gestures.DraggableState state, boolean enabled, boolean startDragImmediately, Orientation orientation, Function3 onDragStopped) {
        this.state = state;
        this.enabled = enabled;
        this.startDragImmediately = startDragImmediately;
        this.orientation = orientation;
        this.onDragStopped = onDragStopped;
    }

    @Override
    public final ItemKey createNode() {
        PlaybackController controller = new PlaybackController(VerticalNodeElement.FACTORY, this.enabled, null, this.orientation);
        controller.scope = this.state;
        controller.cache = this.orientation;
        controller.seekable = this.startDragImmediately;
        controller.onSeek = SeekDefaults.DEFAULT_SEEK;
        controller.onSelect = this.onDragStopped;
        return controller;
    }

    @Override
    public final void updateNode(ItemKey itemKey) {
        PlaybackController controller = (PlaybackController) itemKey;
        // Pointer handling starts again only when the state or the orientation changes (or when
        // updateState finds enabled changed); the callbacks and the start flag are copied always.
        boolean hasChanged = false;
        if (!Checks.equalsNullSafe(controller.scope, this.state)) {
            controller.scope = this.state;
            hasChanged = true;
        }
        if (controller.cache != this.orientation) {
            controller.cache = this.orientation;
            hasChanged = true;
        }
        controller.onSeek = SeekDefaults.DEFAULT_SEEK;
        controller.onSelect = this.onDragStopped;
        controller.seekable = this.startDragImmediately;
        controller.updateState(VerticalNodeElement.FACTORY, this.enabled, null, this.orientation, hasChanged);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null || DragModifierElement.class != obj.getClass()) {
            return false;
        }
        DragModifierElement other = (DragModifierElement) obj;
        return Checks.equalsNullSafe(this.state, other.state)
                && this.enabled == other.enabled
                && this.startDragImmediately == other.startDragImmediately
                && this.orientation == other.orientation
                && Checks.equalsNullSafe(this.onDragStopped, other.onDragStopped);
    }

    @Override
    public final int hashCode() {
        int hash = this.state.hashCode() * 31 + this.orientation.hashCode();
        hash = hash * 31 + (this.enabled ? 1231 : 1237);
        hash = hash * 31 + (this.startDragImmediately ? 1231 : 1237);
        return hash * 31 + this.onDragStopped.hashCode();
    }
}
