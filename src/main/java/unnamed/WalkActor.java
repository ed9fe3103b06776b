package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

/**
 * An arena script of a walking person: it walks its actor by the arena's navigation and plays
 * its animations through the actor's spine controller.
 */
public abstract class WalkActor extends ScriptArenaActor {
    /**
     * Leaving home: the pseudo depth is dropped once the track time passes scale, and the exit
     * ends scaleX seconds before the track does.
     */
    public float scale;
    public float scaleX;

    public WalkActor(String name) {
        super(name);
    }

    /**
     * Runs the next script as this one's sub-script (the callback left out).
     */
    public static void replaceActor(Script script, Script next) {
        script.runSubScript(next, null);
    }

    /**
     * The spine controller that plays the actor's animations; a script may hand in its own.
     */
    public SpineAnimationController getAnimationController() {
        return super.getLazySpineController();
    }

    @Override
    public final SpineAnimationController getLazySpineController() {
        return this.getAnimationController();
    }

    public final VillageArena getSlotData() {
        return this.getLandscape();
    }

    public ArenaActor getArena() {
        return (ArenaActor) this.getActor();
    }

    /**
     * Where the script reads the landscape context from (time, weather, animals): the landscape
     * camera.
     */
    public final ActionCategories getContextSource() {
        return this.getLandscapeCamera();
    }

    /**
     * Whether the script can run now; the wander script picks only among those that can.
     */
    public boolean isAvailable() {
        return true;
    }

    public boolean isIdle() {
        return this.isAvailable();
    }

    /**
     * The rotation that turns the actor before the animation: going forward it turns through
     * "rotation/0", going back it has none (null).
     */
    public String getRotationName(String animation, boolean back) {
        return this.getTransitionAnimation(animation, back);
    }

    public String getTransitionAnimation(String animation, boolean back) {
        return back ? null : "rotation/0";
    }

    /**
     * The actor's and the door's animations for leaving home.
     */
    public ObjectPair2 getRenderItem(int mode) {
        return this.createHomeOutAnimation(mode);
    }

    public ObjectPair2 createHomeOutAnimation(int mode) {
        return new ObjectPair2("home_out/home_out", "open_home_out");
    }

    /**
     * The zone that the actor is in (1 outside, 2 leaving home); it stays with the actor from one
     * script to the next.
     */
    public final void setZone(int zone) {
        ((HandTrackedArenaActor) (ArenaActor) this.getActor()).zone = new Zone(zone);
    }

    public final void setHomeState(int zone) {
        this.setZone(zone);
    }

    public final void takeSeat(int zone) {
        this.setZone(zone);
    }

    public final void setIdleMode(int zone) {
        this.setZone(zone);
    }

    public final void requestZone(int zone) {
        this.setZone(zone);
    }

    public final boolean isInZone(int zone) {
        Zone current = ((HandTrackedArenaActor) (ArenaActor) this.getActor()).zone;
        return current != null && current.id == zone;
    }

    /** The flip animation is this actor's rotation name (subclasses narrow getRotationName). */
    @Override
    public String getFlipAnimation(String animation, boolean back) {
        return this.getRotationName(animation, back);
    }
}
