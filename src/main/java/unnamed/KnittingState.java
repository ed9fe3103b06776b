package unnamed;

/**
 * The states of KnittingScript: it starts in LOOP, plays one of the PLAY_ variants chosen by
 * chooseNextState, and ends in FINISH.
 */
public enum KnittingState {
    LOOP,
    PLAY_EASY,
    PLAY_HARD,
    PLAY_TANGLED,
    FINISH
}
