package unnamed;

/**
 * Where the response of ImportLandscapeController's kind 5 request goes.
 */
public interface ResponseSink {
}
