package unnamed;

/**
 * Which body part the ball is kept up with in a football keepy-up (foot or head).
 */
public enum KickSide {
    FOOT,
    HEAD
}
