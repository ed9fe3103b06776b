package unnamed;

/**
 * The token a nested composition run is started with.
 */
public interface ComposeToken {
}
