package unnamed;

/**
 * The type FlingSpringController implements besides its transition listener base; the controller
 * adds itself to its SpringAnimator's update listeners. No file calls a member of this type, so it
 * has none: a type only.
 */
public interface TransitionObserver {
}
