package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

/**
 * Base of GrandmaSunbatheBehavior (the grandma's sunbathe scene, run on her as the grandma's other
 * scenes that extend ExitEvent): its hooks under the names that scene gives them, tied to the
 * arena script's own hooks as the sibling scenes use those. GrandpaSunbatheScene returns its lazy
 * default plan from getDefaultPlan, starts from onStartRequest, picks its idles in onThink, checks
 * the weather in isIdle and readies the actor in onPrepare2 (GrandpaWorkoutScene puts on its
 * clothes there); GrandmaSwimmingLandscape returns its speed from getBaseSpeed and refuses every
 * track in isStaticTrack.
 */
public abstract class ScriptBehavior extends ExitEvent {

    /** The landscape's sun and moon (its live model's), read for the sun's elevation. */
    public final Lazy sunMoon = new Lazy(() -> getLandscape().getContext().liveModel.sunMoon);

    public ScriptBehavior(String name) {
        super(name);
    }

    /** The weather that the actor sees. */
    public final WeatherInfo2 getWeather() {
        return ((ArenaActor) getActor()).getWeather();
    }

    /** The lazy default plan: where the scene is played. */
    public abstract ArenaTarget getScene();

    public abstract void startRandomPose();

    public abstract void updatePose();

    public abstract float getSpeed();

    /**
     * The closing steps (back to sitting, then "sunbathe/end"). Which moment of the script runs
     * them is not shown in the tree, so nothing here calls it.
     */
    public abstract void onSunbatheEnd();

    public abstract boolean isPoseInterruptible(String poseName);

    public abstract boolean canSunbathe();

    public abstract void requestSwim();

    @Override
    public ArenaTarget getDefaultPlan() {
        return getScene();
    }

    @Override
    public void onStartRequest() {
        startRandomPose();
    }

    @Override
    public void onThink() {
        updatePose();
    }

    @Override
    public float getBaseSpeed() {
        return getSpeed();
    }

    @Override
    public boolean isStaticTrack(String track) {
        return isPoseInterruptible(track);
    }

    @Override
    public boolean isIdle() {
        return canSunbathe();
    }

    @Override
    public void onPrepare2() {
        requestSwim();
    }
}
