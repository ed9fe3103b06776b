/*
 * Enum with two constants, BY_DIRECTION and BY_ANIMATION, and no other state.
 */
package unnamed;

public enum AnimationMode {
    BY_DIRECTION,
    BY_ANIMATION;
}
