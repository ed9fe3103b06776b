package unnamed;

import rs.lib.mp.spine.CppSpineCompositeSkin;
import rs.lib.mp.spine.SpineTrackEntry;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

/**
 * The tractor's drive through the village: updateVariant picks the side it comes from and the
 * level it drives along (backyard or road, weighted as the horse cart's route); on start it enters
 * at the edge for its direction and drives across to leave at the other one. On the road it holds
 * the shared road slot (VillageArena.sportActor) while it drives, as the bike ride does. mode is
 * the variant a caller asks for (the arena's "pig_ski" command sets 4).
 */
public final class TractorScene extends LandscapeActor2 {
    public PlaceType location = PlaceType.ROAD;
    public int mode;

    public TractorScene() {
        super("tractor");
    }

    /** The skin of the tractor's cistern trailer (CartShadowAction dresses the trailer with it). */
    public String cisternName;
    /** The trailer's current composite skin (cistern and season dirt); a replaced one is destroyed. */
    public CppSpineCompositeSkin skin;
    /** The time scale of the trailer's track animations. */
    public float speedScale = 1.0f;

    /**
     * Plays the trailer's "move" animation once at speedScale; its completion event (type 3,
     * CartShadowAction's track-event branch) posts the next play, so the trailer keeps moving.
     */
    public final void playTractorAnimation(ArenaActor trailer) {
        SpineTrackEntry entry = SpineGaitActor.playAnimation(trailer, 0, "move", false, false, this.speedScale, 0.0f, 104);
        if (entry == null || entry.isDisposed()) {
            return;
        }
        entry.getOnEvent().addListener(new CartShadowAction(trailer, this, 3));
    }

    public final void updateVariant() {
        ((ArenaActor) this.getActor()).setDirection(RandomGenerator.PROVIDER.nextBoolean2() ? 1 : 2);
        this.location = (PlaceType) new GradientBuilder(new ObjectPair[]{new ObjectPair(0.3F, PlaceType.BACKYARD), new ObjectPair(0.9F, PlaceType.ROAD)}).build();
    }

    @Override
    public final void onStartRequest() {
        ArenaActor tractor = (ArenaActor) this.getActor();
        if (this.location == PlaceType.ROAD) {
            this.getLandscape().sportActor = tractor;
        }
        tractor.setLevelId(this.location);
        // Placed at the edge for its direction, then driven across to the opposite one.
        tractor.updateWorldXForDirection();
        CommandGo command = new CommandGo();
        command.skipPathing = true;
        command.reverse = true;
        this.submitScript(command, null);
    }

    @Override
    public final void onDispose() {
        // Releases the road slot only if this drive holds it.
        if (this.getLandscape().sportActor == this.getActor()) {
            this.getLandscape().sportActor = null;
        }
    }
}
