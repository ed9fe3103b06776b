package unnamed;

/**
 * The part a gift-star StarField (its third layout, StarField(StarPart)) belongs to: the part it
 * sits in (parent), whose host is the StreetLife scene that builds the stars' "GiftStar" sprites
 * (StarField.createStar), and the scale the stars are sized by (a star is 0.3 to 0.7 of it).
 */
public final class StarPart {
    public StarPart parent;
    public BaseScene host;
    public float scale = 1.0f;

    public float getScale() {
        return this.scale;
    }
}
