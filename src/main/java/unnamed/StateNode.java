package unnamed;

/**
 * The state node that a StateHolder2 belongs to (its owner). StateHolder2, which only keeps the
 * reference, is its sole user and reads no member of it, so it declares none.
 */
public class StateNode {
}
