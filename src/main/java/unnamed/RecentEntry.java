package unnamed;

/**
 * What the location manager keeps for each recent location: whether it is a favorite.
 */
public final class RecentEntry {
    public boolean isFavorite;

    public RecentEntry() {
    }

    public RecentEntry(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }
}
