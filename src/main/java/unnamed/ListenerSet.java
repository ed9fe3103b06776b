package unnamed;

import java.util.LinkedHashSet;

/**
 * The listeners of a forecast time row (ForecastTimeViewController.listeners): a set that keeps
 * each listener once, in the order it was added.
 */
public final class ListenerSet extends LinkedHashSet<Object> {
}
