package unnamed;

/**
 * Marks the editor's UI hooks that DrawingView and the colour-kill tool report to (start and end
 * of a colour kill, hints, undo state); the callers reach the editor fragment behind it directly.
 */
public interface ColorKillerUiCallback {
}
