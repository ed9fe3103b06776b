package unnamed;

import java.util.List;

/**
 * The points of interest along a vehicle's street where it may stop (TimedPickController picks one
 * of them now and then): their placements, null while the street gives none.
 */
public final class PoiSet {
    public List items;
}
