/*
 * Runs a walk loop that moves the dog part toward a target, measured as an offset from the
 * skeleton's root bone. On start it plays the chain-off animation on track 3. On finishing it
 * returns the part to its run animation and restarts the looping chain animation on track 3.
 */
package unnamed;

public final class RunTracksTask extends WalkLoop {
    public final DogPart host;
    
    public RunTracksTask(DogPart host, Vector2 target) {
        this.host = host;
        rs.lib.mp.spine.SpineBone rootBone = host.spineObject.getSkeleton().findBone("root");
        // The offset is taken once, from the root bone's position at construction, so later bone
        // movement does not change it.
        this.offsetOrt = target.minus(new Vector2(rootBone.getX(), rootBone.getY()));
        this.toCheckExit = true;
    }
    
    @Override
    public final void start2() {
        super.start2();
        this.host.spineObject.getState().setAnimation(3, "run/tracks/sausage_chain_off", false);
    }
    
    @Override
    public final void onFinishing() {
        // Both run animations are set before the base finishing logic runs.
        this.host.playAnimation("run");
        (((ScriptArenaActor)this.getOwner())).getLazySpineController().playAnimation(3, new AnimationRequest("run/tracks/sausage_chain", true, false, false, 0f, 0f, 0f, false, 252));
        super.onFinishing();
    }
}
