package unnamed;

/**
 * Seats by a street of a town's street life: the men who sit there walk along the street (its
 * location) to them.
 */
public final class SeatingArea {
    public final StreetLife landscape;
    public final Area location;

    public SeatingArea(StreetLife landscape, Area location) {
        this.landscape = landscape;
        this.location = location;
    }
}
