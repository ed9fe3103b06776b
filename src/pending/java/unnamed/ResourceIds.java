package unnamed;

/**
 * Ids of the app's shared engine resources. Code that is about to use those resources reads one of
 * the ids first, which makes sure this holder is initialized.
 */
public class ResourceIds {
    public static final int BASE = 0;
    public static final int DEFAULT = 0;
    public static final int DEFAULT_ID = 0;
    public static final int ICON_ID = 0;
    public static final int SMILE = 0;
    public static final int SPARK_ID = 0;
    public static final int VERSION = 0;
    public static final int atlasId = 0;
    public static final int base = 0;
    public static final int baseId = 0;
    public static final int counter = 0;
    public static final int current = 0;
    public static final int defaultId = 0;
    public static final int iconId = 0;
    public static final int id = 0;
    public static final int initToken = 0;
    public static final int lastId = 0;
    public static final int sentinel = 0;
    public static final int stable = 0;
    public static final int stageId = 0;
    public static final int uiAtlas = 0;
    public static final int value = 0;
}
