package unnamed;

/**
 * A view whose focus change FocusChangeHandler (kind 0) reports.
 */
public interface FocusTarget {
    void onFocusChanged();
}
