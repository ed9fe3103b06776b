package unnamed;

/**
 * The answer to a location search, as LocationSearchController keeps it (searchResponse); the
 * controller only holds it, so it has no members of its own here.
 */
public final class SearchResponse {
}
