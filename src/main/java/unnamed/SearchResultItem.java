package unnamed;

/**
 * A row of the TV location search results: a found location (its id, name and region), or a
 * message row with id "error" (click to retry) or "info" (nothing found).
 */
public final class SearchResultItem {
    public final String id;
    public final String title;
    public final String description;

    public SearchResultItem(String id, String title, String description) {
        this.id = id;
        this.title = title;
        this.description = description;
    }

    @Override
    public String toString() {
        return "SearchResultItem(id=" + id + ", title=" + title + ")";
    }
}
