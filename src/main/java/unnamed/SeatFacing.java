package unnamed;

/**
 * The way a seated street person faces on his seat (Actor.facing): the intro's Harley rider sits
 * facing forward, the way the vehicle goes.
 */
public enum SeatFacing {
    FORWARD
}
