package unnamed;

/**
 * The state of the dog sausage game: not decided yet (IDLE), then the good or the bad ending.
 */
public enum SausageState {
    IDLE,
    GOOD_BOY,
    BAD_BOY
}
