package unnamed;

/**
 * The state of a snackbar host (material3's SnackbarHostState), as far as the host reads it: the
 * message shown now, null when none (destination, a snapshot state, so the host recomposes when
 * it changes).
 */
public final class NavigationState {
    public final ValueState<Destination> destination = new ValueState<>(null, EqualityPolicy.DEFAULT_POLICY);
}
