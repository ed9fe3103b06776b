package unnamed;

import yo.lib.mp.gl.landscape.actor.LandscapeActor;

/**
 * One car of a train (TrainLocomotive.addCar places the cars end to end by their length). The
 * hooks let a car add its effects, follow the weather and light, and play its sounds.
 */
public class LandscapeActor3 extends LandscapeActor {
    public final TrainLocomotive train;
    public float length;

    public LandscapeActor3(TrainLocomotive train, LandscapeView2 landscapeView, DisplayObject content) {
        super(landscapeView, content);
        this.train = train;
    }

    /**
     * Shows the car in its container facing the way its train goes.
     */
    public void attachToContainer(GroupActor container) {
        setDirection(train.getDirection());
    }

    @Override
    public void doStageAdded() {
        super.doStageAdded();
        attachEffects();
        updateColors();
    }

    public void attachEffects() {
    }

    public void applyEnvironment(WeatherChangeFlags flags) {
        updateColors();
    }

    public void updateColors() {
    }

    public void prepareSound() {
    }

    public void playSound() {
    }
}
