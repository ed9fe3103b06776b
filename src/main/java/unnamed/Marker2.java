package unnamed;

/**
 * An interaction with a component, such as a press, its release or a hover (Compose's
 * Interaction); implementers only mark what happened.
 */
public interface Marker2 {
}
