package unnamed;

/**
 * Work that waits for the host to finish loading (AuthorLandscapeState.runWhenFinished).
 */
public interface RunCallback extends Task2 {
}
