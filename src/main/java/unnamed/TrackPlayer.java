package unnamed;

import androidx.compose.ui.input.pointer.PointerEventPass;

/**
 * A modifier node that takes pointer input (Compose's PointerInputModifierNode): it is handed each
 * pointer event once per pass with its size, is told when the input is cancelled, and may ask to
 * see events outside its bounds or share them with its siblings. A density or view configuration
 * change cancels the input unless the node says otherwise; the touch bounds are not expanded
 * unless it says otherwise.
 */
public interface TrackPlayer extends LayoutTransform {
    void onPointerEvent(TouchEventClassifier pointerEvent, PointerEventPass pass, long size);

    void onCancelPointerInput();

    /** The view configuration changed (Compose's onViewConfigurationChange). */
    default void onConfigurationChange() {
        onCancelPointerInput();
    }

    /** The density changed (Compose's onDensityChange). */
    default void onDetached() {
        onCancelPointerInput();
    }

    /** Whether children get events outside their bounds (interceptOutOfBoundsChildEvents). */
    default boolean isInterceptingOutOfBounds() {
        return false;
    }

    /** Whether siblings also get the events this node gets (sharePointerInputWithSiblings). */
    default boolean isSharingWithSiblings() {
        return false;
    }

    /** The packed touch bounds expansion (touchBoundsExpansion); 0 is none. */
    default long getExtent() {
        return 0L;
    }
}
