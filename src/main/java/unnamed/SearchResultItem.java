package unnamed;

/**
 * A row of the TV location search results: a found location (its id, name and region), or a
 * message row with id "error" (click to retry) or "info" (nothing found). It is held in a
 * ControllerHolder as a LiteralMatcher (plain type 0, no text) and cast back by LocationSearchCallback.
 */
public final class SearchResultItem extends LiteralMatcher {
    public final String id;
    public final String title;
    public final String description;

    public SearchResultItem(String id, String title, String description) {
        super(0);
        this.id = id;
        this.title = title;
        this.description = description;
    }

    @Override
    public String toString() {
        return "SearchResultItem(id=" + id + ", title=" + title + ")";
    }
}
