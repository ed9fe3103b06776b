package unnamed;

/**
 * Top-level helpers of the landscape view items as LandscapeLoadTask2 calls them: the item id
 * sequence, advanced each time a category's view item is rebuilt, and the count of item loads
 * begun (the author category's load from storage).
 */
public final class LandscapeViewItemKt {
    public static int itemIdSequence;
    public static int loadCount;

    private LandscapeViewItemKt() {
    }

    public static void updateItemIdSequence() {
        itemIdSequence++;
    }

    public static void beginLoad() {
        loadCount++;
    }
}
