package unnamed;

import java.util.ArrayList;

/**
 * The street life's spawner of door pick-ups (StreetLife.createParticleFactory): each round a
 * passer-by is sent to a free house door that stands on a car road, and a PedestrianCrossingTask
 * brings a car to take him. The weights choose the task's mode by index: firstWeightIndex the
 * walker first, secondWeightIndex the car first (PedestrianCrossingTask mode 1).
 */
public final class Camera extends StreetActorController {
    public static final int weightCount = 2;
    public static final int firstWeightIndex = 0;
    public static final int secondWeightIndex = 1;
    public static final FloatRange defaultDelayRange = StreetActorController.DEFAULT_DELAY_RANGE;
    public float[] weights = new float[weightCount];
    public boolean enabled = true;

    public Camera(StreetLife streetLife) {
        super(streetLife);
    }

    /** Turned off, the rounds spawn nothing (ClassicTownScene's "q" key). */
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean isSuspended() {
        return !this.enabled;
    }

    @Override
    public void spawn(boolean leftSide) {
        int mode = RandomPicks.weightedIndex(this.weights);
        ArrayList doors = new ArrayList();
        for (Object item : this.streetLife.sideRoads) {
            if (item instanceof SlideAnimation2) {
                SlideAnimation2 door = (SlideAnimation2) item;
                // The car of the task stops on the door's car road.
                if (!door.busy && door.road != null) {
                    doors.add(door);
                }
            }
        }
        if (doors.isEmpty()) {
            return;
        }
        SlideAnimation2 door = (SlideAnimation2) doors.get((int) (RandomGenerator.DEFAULT.nextFloat() * doors.size()));
        Actor man = this.streetLife.getMenController().createMan(-1);
        this.streetLife.addActor(man);
        man.runScript(new PedestrianCrossingTask(man, door, mode), null);
    }
}
