/*
 * Provides two callbacks for a butterfly-hunt script, and the mode chosen at construction picks
 * which one runs. Mode 0 puts the cat actor back on its idle animation and shifts it along its
 * facing direction. Any other mode activates the butterfly, gives it a skin for its creature type,
 * adds it to the landscape and places it at the cat. Both branches read the actor and butterfly
 * from the shared owner script and return the unit value.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class EntityMoveAction implements ScopeInitializer {
    public final int mode;
    public final ButterflyHuntScript owner;

    public EntityMoveAction(ButterflyHuntScript owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object obj) {
        int i = this.mode;
        UnitValue unitValue = UnitValue.INSTANCE;
        ButterflyHuntScript script = this.owner;
        // Mode 0 expects a Script argument and any other mode expects an ArenaActor, but neither
        // branch uses the argument beyond that cast.
        switch (i) {
            case 0:
                ((Script) obj).getClass();
                ((CatActor) script.getActor()).setAnimationFrame(0, 0, "idle/default");
                CatActor actor = (CatActor) script.getActor();
                float worldX = actor.getWorldX();
                float directionSign = ((CatActor) script.getActor()).getDirectionSign();
                // The new X is scale times direction sign times a fixed distance, added to the
                // current X. With scale 1 and sign -1, the cat moves 630.93896 units toward
                // negative X.
                actor.setWorldX(((CatActor) script.getActor()).getScale() * directionSign * 630.93896F + worldX);
                return unitValue;
            default:
                ((ArenaActor) obj).getClass();
                script.getButterfly().activate();
                SpineGaitActor butterfly = script.getButterfly();
                String str;
                // Ordinal 1 gives "moth" and ordinal 2 gives "firefly". Every other creature type
                // falls back to InsectActor.DEFAULT_SKIN.
                switch (script.getButterfly().getCreatureType().ordinal()) {
                    case 1:
                        str = "moth";
                        break;
                    case 2:
                        str = "firefly";
                        break;
                    default:
                        str = InsectActor.DEFAULT_SKIN.get();
                        break;
                }
                butterfly.setSkin(str);
                // The butterfly goes into the landscape's second container first, and only then
                // gets its direction and position.
                script.getLandscape().getContainer2().addChild(script.getButterfly());
                script.getButterfly().setDirection(((CatActor) script.getActor()).getDirection());
                // The butterfly faces the same way as the cat and takes the cat's XZ position with
                // the second component lowered by one unit.
                script.getButterfly().setWorldPositionXZ(new Vector2(
                        ((CatActor) script.getActor()).getWorldPositionXZ().components[0],
                        ((CatActor) script.getActor()).getWorldPositionXZ().components[1] - 1));
                return unitValue;
        }
    }
}
