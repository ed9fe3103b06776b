package unnamed;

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
