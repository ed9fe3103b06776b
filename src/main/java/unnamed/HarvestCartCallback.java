package unnamed;

/**
 * A step of the harvest cart ride (HarvestCartLandscape). Kind 0 runs once the cart has loaded,
 * before the ride: the horse goes into the cart's "horse" slot and the grandpa, held by the scene,
 * into its "Grandpa" slot; the scene's end takes both out again (onDispose).
 */
public final class HarvestCartCallback implements ScopeInitializer {
    public final HarvestCartLandscape scene;
    public final int kind;

    public HarvestCartCallback(HarvestCartLandscape scene, int kind) {
        this.scene = scene;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object script) {
        HarvestCartLandscape scene = this.scene;
        HorseDrawnActor cart = scene.cart;
        cart.attachActor(scene.getHorse(), "horse", "horse", 0.0F, 0.0F);
        Player grandpa = scene.getHomeActor();
        grandpa.takeControl();
        scene.attachGrandpaToCart(grandpa, 0.0F, 0.0F);
        return UnitValue.INSTANCE;
    }
}
