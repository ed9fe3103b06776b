/*
 * Lists eight poses, from upright to lying on the back.
 */
package unnamed;

public enum CatPose {
    VERTICAL_FRONT,
    VERTICAL,
    STAND,
    SIT,
    LIE,
    LIE_ON_PAWS,
    LIE_SIDE,
    LIE_BACK
}
