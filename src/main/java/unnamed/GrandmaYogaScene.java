package unnamed;

/**
 * Grandma's yoga (VillageArena's "grandma_yoga" command): a YogaCharacter that begins standing, the
 * pose from which SantaGiftDropTask kind 3 leads her to sitting and lying and back.
 */
public final class GrandmaYogaScene extends YogaCharacter {
    public GrandmaYogaScene() {
        super("grandma_yoga");
        this.currentPose = "stand";
    }
}
