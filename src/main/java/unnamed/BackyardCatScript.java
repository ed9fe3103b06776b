package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

/**
 * The cow's part in the backyard milking (CowScene), run once she has reached the milking place
 * (CatPetSpawner variant 2): she enters the milking activity she was heading to, which the grandma's
 * milking script waits for, and takes the milking scene as her AI, which starts it, as the
 * grandma's side does on arrival (GrandmaMilkingScript.onTargetReady).
 */
public final class BackyardCatScript extends SoundBase {
    public final CowScene scene;

    public BackyardCatScript(CowScene scene) {
        super("CowMilking");
        this.scene = scene;
    }

    @Override
    public void onStartRequest() {
        ((ArenaActor) getActor()).enter();
        setAiBehavior(this.scene);
    }
}
