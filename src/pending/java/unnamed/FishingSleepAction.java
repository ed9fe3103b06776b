package unnamed;

/**
 * Winter fishing sleep step: one pass of the sleep loop while grandpa dozes by the ice hole
 * (GrandpaWinterFishingScene.onThink queues it while "fishing_sleep" is on). The winter twin of
 * FishingSpineAnimation's sleep variant: it snores as it finishes.
 */
public final class FishingSleepAction extends SpineAnimationAction {

    public final GrandpaWinterFishingScene owner;

    public FishingSleepAction(GrandpaWinterFishingScene owner) {
        super("fishing/winter/sleep/default");
        this.owner = owner;
    }

    @Override
    public final void onFinishing() {
        SpritePlacer.createVillageSprite(this.owner.getLazyHelper(), "snore.ogg", 2.0F, 2);
        super.onFinishing();
    }
}
