package unnamed;

/**
 * The state of a list's footer row; the ordinal is the footer adapter's view type: 1 shows the
 * progress row, 3 the error row with a retry button. EMPTY (2) is a guess at the unnamed state.
 */
public enum FooterState {
    DEFAULT,
    PROGRESS,
    EMPTY,
    ERROR
}
