/*
 * Runs a paired butterfly-scene animation. The superclass receives the clip path
 * "scene/butterfly/" plus the given name, and each onResume makes the scene's butterfly actor play
 * that same path once, without looping.
 */
package unnamed;

public final class ButterflyAnimationTask extends CrouchIdleAnimation {
    public final String butterflyName;
    public final String groupName;
    public final ButterflyHuntScript scene;
    public ButterflyAnimationTask(ButterflyHuntScript butterflyHuntScript, String str) {
        super("scene/butterfly/" + str, 6);
        // A null name throws a NullPointerException here, before any field is set.
        str.getClass();
        this.scene = butterflyHuntScript;
        CatActor actor = (CatActor) butterflyHuntScript.getActor();
        this.butterflyName = str;
        this.groupName = "PlayTogether";
    }
    @Override
    public final String describe() {
        return this.groupName;
    }
    @Override
    public final void onResume() {
        InsectActor butterflyActor;
        ButterflyHuntScript butterflyHuntScript = this.scene;
        butterflyActor = butterflyHuntScript.getButterfly();
        butterflyHuntScript.getButterfly();
        SpineGaitActor.playAnimationDefault(butterflyActor, "scene/butterfly/" + this.butterflyName, false, 30);
    }
}
