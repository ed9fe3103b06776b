package unnamed;

/**
 * A part of the village street's life that VillageScene adds after its balloons. What it showed
 * is not kept; it is a part with no clip of its own.
 */
public final class BaseScene3 extends LandscapePart {
    public BaseScene3(String path, int mask) {
        super(path, mask);
    }
}
