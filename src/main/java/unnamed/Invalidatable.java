package unnamed;

/**
 * A modifier node that is told about focus changes (Compose's FocusEventModifierNode):
 * NodeInvalidator's pass calls onFocusEvent on each pending focus-event node it reaches.
 */
public interface Invalidatable {
    /** Called when the focus state seen by this node may have changed. */
    void onFocusEvent();
}
