package rs.core.event;

import unnamed.EventHandler5;

/**
 * A listener that a signal calls with each event (the model's anonymous listeners implement it;
 * unnamed.EventHandler is an unrelated invalidation callback).
 */
public interface EventHandler extends EventHandler5 {
}
