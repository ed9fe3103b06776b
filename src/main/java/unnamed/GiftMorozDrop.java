/*
 * Drops a gift as a scripted arena action. Starting makes the gift actor visible and puts it in
 * the DROPPING state. It then submits, in turn, a wait for the actor's spine to load, a
 * "gift_moroz" animation aimed at the ticker item for "village/snow_drop.ogg", and an
 * ActionHandler callback with mode 14. On dispose the gift actor is disposed only when the arena
 * no longer lists it among its actors.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class GiftMorozDrop extends ScriptArenaActor {
    public static final PlaceType dropAlignment = PlaceType.ABOVE_ROAD;
    public static final Vector2 dropPivot = new Vector2(-1432.5f, -110);
    public final MorozActor host;

    public GiftMorozDrop(MorozActor morozActor) {
        super("gift_moroz_drop");
        this.host = morozActor;
    }

    @Override
    public final void onDispose() {
        // An actor still in the arena's list is left for the arena to handle.
        VillageArena arenaModel = ((ArenaActor) getActor()).landscapeHost;
        arenaModel.getClass();
        if (!arenaModel.actors.contains((GiftLandscapeActor) getActor())) {
            ((GiftLandscapeActor) getActor()).dispose();
        }
    }

    @Override
    public final void onStartRequest() {
        GiftLandscapeActor giftActor = (GiftLandscapeActor) this.getActor();
        giftActor.setVisible(true);
        giftActor.state = UnwrapState.DROPPING;
        this.submitAction(new WaitingTask(((GiftLandscapeActor) this.getActor()).loadSpine(null)), null);
        SpineAnimationAction anim = new CrouchIdleAnimation("gift_moroz", 6);
        VillageArena model = ((ArenaActor) this.getActor()).landscapeHost;
        model.getClass();
        anim.target = model.getTicker().getOrCreateItem("village/snow_drop.ogg");
        this.submitAction(anim, null);
        this.submitCallback(new ActionHandler(this, 14));
    }
}
