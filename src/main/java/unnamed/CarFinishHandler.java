package unnamed;

/**
 * Hears the crossing car's point-of-interest events for a PedestrianCrossingTask (the kind is kept
 * as given). When the car has halted at its stop point ("poiStop") the task's arrived flag is set
 * and the walk is tried: startWalking begins only once the man is ready too, and then heads just
 * past the stopped car.
 */
public final class CarFinishHandler implements EventHandler5 {
    public final PedestrianCrossingTask owner;
    public final int kind;

    public CarFinishHandler(PedestrianCrossingTask owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onEvent(Object event) {
        if (event instanceof EventWrapper && !"poiStop".equals(((EventWrapper) event).getType())) {
            return;
        }
        PedestrianCrossingTask task = this.owner;
        task.arrived = true;
        task.startWalking();
    }
}
