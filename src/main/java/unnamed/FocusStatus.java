package unnamed;

/**
 * The focus state of a focus target (Compose's FocusStateImpl): focused, having a focused
 * descendant, focused and capturing focus, or not focused.
 */
public enum FocusStatus {
    Active,
    ActiveParent,
    Captured,
    Inactive;

    public final boolean isFocused() {
        return this == Active || this == Captured;
    }
}
