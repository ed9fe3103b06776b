package unnamed;

/**
 * Listener that TvRootFragmentLayout holds for focus searches; the layout reads the listener's
 * payload and does the search itself, so the type has no methods of its own.
 */
public interface OnFocusSearchListener {
}
