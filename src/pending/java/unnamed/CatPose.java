package unnamed;

/**
 * The poses of the arena's animals (dog, cat, pig): standing, sitting, lying in its forms, and
 * standing up on the hind legs.
 */
public enum CatPose {
    STAND,
    SIT,
    LIE,
    LIE_SIDE,
    LIE_BACK,
    LIE_ON_PAWS,
    VERTICAL_FRONT
}
