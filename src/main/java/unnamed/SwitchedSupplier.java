/*
 * No-argument supplier with two behaviours picked by kind. Kind 0 returns the UFO of the village
 * arena hosting the owner's actor, throwing if that host is null. Any other kind returns whatever
 * the owner's createTask gives.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class SwitchedSupplier implements NoArgAction {
    public final int kind;
    public final AbductionLandscape owner;
    public SwitchedSupplier(AbductionLandscape abductionLandscape, int i) {
        this.kind = i;
        this.owner = abductionLandscape;
    }
    @Override
    public final Object invoke() {
        int i;
        AbductionLandscape abductionLandscape;
        i = this.kind;
        abductionLandscape = this.owner;
        switch (i) {
            case 0:
                VillageArena model = ((ArenaActor) abductionLandscape.getActor()).landscapeHost;
                model.getClass();
                return model.getUfo();
            default:
                return abductionLandscape.createTask();
        }
    }
}
