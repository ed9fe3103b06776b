package unnamed;

/**
 * The coat of the cat that the street scenes put by the road (VillageScene's car scene): the
 * index into ColoredPetSprite's coats, the street cat's default one.
 */
public final class CatSpritesData {
    public static final int paletteIndex = ColoredPetSprite.defaultColoringIndex;

    private CatSpritesData() {
    }
}
