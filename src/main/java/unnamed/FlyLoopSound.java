/*
 * Move action named fly_loop for a stork, built with index i and delay 500, whose sound step plays
 * stork_flap.ogg at 0.5 through the stork's sound player.
 */
package unnamed;

public final class FlyLoopSound extends MoveAction2 {
    public final StorkActor2 storkOwner;

    public FlyLoopSound(StorkActor2 storkOwner, int i) {
        super("fly_loop", 0.325f);
        this.storkOwner = storkOwner;
        this.index = i;
        this.delay = 500L;
    }

    @Override
    public void playSound() {
        SpritePlacer globalSound = this.storkOwner.getSoundPlayer();
        SpritePlacer.createVillageSprite(globalSound, "stork_flap.ogg", 0.5f, 2);
    }
}
