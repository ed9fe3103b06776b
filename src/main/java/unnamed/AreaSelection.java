package unnamed;

/**
 * The sky eraser's area selection (EditorFragment.getSelectionState()): enabled once the user has
 * chosen to select an area (ColorKillController, as the yellow area is marked selected). Nothing in
 * the tree reads it yet.
 */
public final class AreaSelection {
    public boolean enabled;
}
