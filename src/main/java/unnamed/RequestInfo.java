package unnamed;

/**
 * The request that ImportLandscapeController's kind 5 (a request's outcome: its response sink,
 * result source and name) is made for; its string form opens that holder's description.
 */
public interface RequestInfo {
}
