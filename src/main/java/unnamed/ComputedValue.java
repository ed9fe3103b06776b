package unnamed;

/**
 * What a ComputedValueBinding's value function gives for a change of its source: how the
 * computed state moves to its new target (the tree's copy of an animation spec's role).
 */
public interface ComputedValue {
}
