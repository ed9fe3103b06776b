package unnamed;

/**
 * Texts of the phone inspector's detail tiles.
 */
public final class TileUtils3 {
    private TileUtils3() {
    }

    /**
     * The day length tile (DetailTextTile kind 0): "Day length" and the hours and minutes from
     * sunrise to sunset, as the weather inspector's day length item shows it (JsonErrors.describe).
     */
    public static String formatTileValue(LandscapeInfoHolder holder) {
        return JsonErrors.describe(holder);
    }
}
