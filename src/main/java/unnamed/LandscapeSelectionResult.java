package unnamed;

/**
 * The landscape the user picked in the landscape organizer (its id, category and title), handed
 * back when the organizer closes: whether it was just created, is new to the user, or was
 * unlocked there.
 */
public final class LandscapeSelectionResult {
    public final String landscapeId;
    public final String category;
    public final String title;
    public boolean isCreated;
    public boolean isNew;
    public boolean unlocked;
    public boolean confirmed;

    public LandscapeSelectionResult(String landscapeId, String category, String title) {
        this.landscapeId = landscapeId;
        this.category = category;
        this.title = title;
    }

    @Override
    public String toString() {
        return "LandscapeSelectionResult(landscapeId=" + landscapeId + ", category=" + category + ", isNew=" + isNew + ", isCreated=" + isCreated + ")";
    }
}
