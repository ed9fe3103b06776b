package unnamed;

/**
 * Where ImportLandscapeController's kind 5 request takes its result from.
 */
public interface ResultSource {
}
