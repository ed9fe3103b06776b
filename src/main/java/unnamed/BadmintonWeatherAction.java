/*
 * A visible, non-interactive interaction partner for the badminton scene. On a start request it
 * builds a locked scripted target at the scene's sprite, facing away from the scene's direction,
 * and submits a SantaGiftDropTask for it.
 */
package unnamed;

public final class BadmintonWeatherAction extends InteractionPartner {

    public final BadmintonScene scene;

    public BadmintonWeatherAction(BadmintonScene scene) {
        super(null, scene.getPartnerState());
        this.scene = scene;
        this.id = "Badminton.Ma";
        this.interactive = false;
        this.visible = true;
    }

    @Override
    public final void onStartRequest() {
        super.onStartRequest(); // InteractionPartner binds the partner activity first
        ArenaTarget target = new ScriptedLevel(10, '\0');
        String[] loopSounds = BadmintonScene.loopSounds;
        BadmintonScene scene = this.scene;
        target.nodeId = scene.getSpriteIndex();
        target.direction = AngleMath.flipDirection(scene.direction);
        // The Z offset multiplies the map view scale, a fixed -273 and the flipped direction's
        // factor, so it follows both the zoom and the facing.
        target.offsetZ = scene.getMapView().getScale() * -273.0F * AngleMath.directionFactor(target.direction);
        target.lockedPosition = true;
        submitScript(new SantaGiftDropTask(this, target), null);
    }
}
