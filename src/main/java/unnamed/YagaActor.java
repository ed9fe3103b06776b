package unnamed;

/**
 * Baba Yaga of the village arena (VillageArena.yaga; the "baba_yaga" landscape action of the
 * Slavic culture): built from the baba_yaga skeleton that the witch (BabaYagaActor) uses, she flies
 * through the village (FlyThroughScene variant 2, "yaga_fly_through") at random intervals once
 * startFlying has begun her cycle. NAMES are her fly animations, which that fly-through picks
 * from (AnimationNameResolver): the skeleton's fly set.
 */
public final class YagaActor extends AbductionBase {
    public static final String[] NAMES = new String[]{"witch/fly_1", "witch/fly_2", "witch/fly_3"};

    public YagaActor(VillageArena arena) {
        super(arena);
        this.defaultAnimation = NAMES[0];
        setName("yaga");
        this.spineDir = "baba_yaga";
        this.atlasName = "baba_yaga";
        this.skeletonFiles = new String[]{"baba_yaga.skel"};
        setFlipState(2);
        setScale(0.4F);
    }

    @Override
    public final void onAbductionStart() {
        runScript(new FlyThroughScene(2), null);
    }

    @Override
    public final String[] getAnimationNames() {
        return (String[]) BabaYagaActor.Companion.getLAZY_SKELETONS().getValue();
    }
}
