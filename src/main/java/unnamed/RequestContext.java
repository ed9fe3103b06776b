package unnamed;

/**
 * The context of a location info request; LocationSearchAction makes one before it loads an
 * unknown location and keeps nothing of it, so it has no members here.
 */
public final class RequestContext {
}
