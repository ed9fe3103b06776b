package unnamed;

/**
 * One coat of the street cat: the body colour and the stripe colour that ColoredPetSprite paints
 * (its bodyColor and stripeColor; a stripe of -1 is hidden). ColoredPetSprite.LAZY_VALUE holds the
 * array of them that StreetScene and RoadsideSpawner pick from.
 */
public final class PetColoring {
    public final int primary;
    public final int secondary;

    public PetColoring(int primary, int secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public String toString() {
        return "PetColoring(primary=" + Integer.toHexString(this.primary) + ", secondary=" + Integer.toHexString(this.secondary) + ")";
    }
}
