package unnamed;

/**
 * The shared empty count map (androidx.collection's emptyObjectIntMap), as MultiRoleAdapter's
 * kind 11 reads it.
 */
public final class CountMaps {
    public static final TypeCountMap EMPTY = new TypeCountMap();

    private CountMaps() {
    }
}
