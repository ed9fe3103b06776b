package unnamed;

import yo.lib.mp.gl.landscape.actor.LandscapeActor;

/**
 * A landscape actor that drives along the landscape by itself: it speeds up or slows down towards
 * its target velocity, and tells its state (0 moving; other values are its subclass's stops)
 * through stateSignal.
 */
public class LandscapeActorBase extends LandscapeActor {
    public final Signal stateSignal = new Signal(false);
    public int state;
    public float velocityX;
    public float baseAccelerationX;
    public float cruiseVelocity;
    public float exitDistance;

    public LandscapeActorBase(LandscapeView2 landscapeView, DisplayObject content, float scale) {
        super(landscapeView, content);
        setScale(scale);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        if (this.state == state) {
            return;
        }
        this.state = state;
        stateSignal.dispatch(state);
    }

    /**
     * Sets the actor moving.
     */
    public void start() {
        setIdle(false);
        setState(0);
    }

    /**
     * Called when the actor has nothing to do.
     */
    public void onIdle() {
        setIdle(true);
    }

    /**
     * Plays a one-shot sound of this actor at the given volume, panned by its place on the screen.
     */
    public final void setTrackSound(String name, float volume) {
        SkinLoader skinLoader = this.landscapeView.getContext2().skinLoader;
        if (skinLoader == null) {
            return;
        }
        skinLoader.playSound(name, volume, getSoundPan(), 0);
    }
}
