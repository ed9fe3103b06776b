package unnamed;

/**
 * A cow's two skins as SceneStepTask kind 3 reads them: primary goes to the body skin, secondary
 * to the bell skin (CowActor.SKIN_PROPERTIES 0 and 1). Plain fields: nothing in the tree sets them.
 */
public final class CowSkinPair {
    public String primary;
    public String secondary;
}
