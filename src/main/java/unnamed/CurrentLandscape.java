package unnamed;

/**
 * The author ("My landscapes") category's current landscape as LandscapeRepository2 keeps it
 * (LandscapeRepository2.currentLandscape): the id of the landscape the author is working on
 * (the category shows it, marked selected, when storage holds it with a manifest), the landscape
 * to mark selected among the category's items, and whether the category is collapsed (hidden).
 * LandscapeRepository2.transform/registerItem and LandscapeLoadTask2 read these; nothing in the
 * tree sets them, so they are plain fields.
 */
public final class CurrentLandscape {
    public String id;
    public String selectedLandscapeId;
    public boolean hidden;
}
