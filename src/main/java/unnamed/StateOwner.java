package unnamed;

/**
 * A modifier node that observes the state it reads (Compose ObserverModifierNode).
 */
public interface StateOwner {
}
