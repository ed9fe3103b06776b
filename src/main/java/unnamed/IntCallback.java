package unnamed;

/**
 * A step of a script's life, chosen by index. Index 19 is the snowman's, before each idle gesture
 * of its life (FlyThroughScene "snowman_life"): the snowman blinks, as it does between gestures
 * on its own timer (SnowmanActor.tick).
 */
public final class IntCallback implements ScopeInitializer {
    public final FlyThroughScene scene;
    public final int index;

    public IntCallback(FlyThroughScene scene, int index) {
        this.scene = scene;
        this.index = index;
    }

    @Override
    public final Object invoke(Object script) {
        SpineGaitActor actor = (SpineGaitActor) this.scene.getActor();
        SpineGaitActor.playAnimation(actor, 1, "eye/blink", false, false, 0.0F, 0.0F, 120);
        return UnitValue.INSTANCE;
    }
}
