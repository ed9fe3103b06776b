package unnamed;

/**
 * Mapping logic for artist gaits to spine animation names.
 */
public final class ArtistWalkAnimation extends SpriteMotion {
    public final GrandpaArtist landscape;

    public ArtistWalkAnimation(GrandpaArtist landscape, HandTrackedArenaActor path) {
        super(path, "artist");
        this.landscape = landscape;
    }

    /**
     * Returns the spine animation name for the given direction angle, or null if there is none.
     */
    @Override
    public final String nameForIndex(int angle) {
        // Only the listed angles have a walk clip; any other angle, including 90 or 270, yields
        // null.
        switch (angle) {
            case 0:
                return "artist/walk";
            case 45:
            case 135:
                return "artist/diagonal_walk_45";
            case 180:
                // Variant 1 selects the monalisa clips; every other variant uses the default set.
                return landscape.mode == 1
                        ? "artist/monalisa/walk2"
                        : "artist/summer_tree/walk2";
            case 225:
            case 315:
                return landscape.mode == 1
                        ? "artist/monalisa/diagonal_walk_from_45"
                        : "artist/diagonal_walk_from_45";
        }
        return null;
    }
}
