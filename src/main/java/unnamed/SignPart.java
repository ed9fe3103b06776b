package unnamed;

/**
 * A sign among the city clip's parts (SkyScene's city_mc, beside its towers), by kind. The sign's
 * own clip and behaviour are not kept; it is a part of the city clip with none of its own.
 */
public final class SignPart extends LandscapePart {
    public final int kind;

    public SignPart(int kind) {
        super(null, 3);
        this.kind = kind;
    }
}
