package unnamed;

/**
 * Listens for CarTraffic by kind: 0 a car's exit from the street (CarTraffic.carListener, on the
 * car's onExit), 1 a change of the traffic level (levelListener), and any other value (2, the
 * countListener on the car counter) one more car entering the street.
 */
public final class CarTrafficListener implements EventHandler5 {
    public final CarTraffic owner;
    public final int kind;

    public CarTrafficListener(CarTraffic owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onEvent(Object event) {
        switch (this.kind) {
            case 0: {
                // As MenController's exit handler: the car stops listening, leaves the street life
                // (which drops it from the traffic's cars) and is disposed.
                VehicleActor car = (VehicleActor) ((DisplayEvent) event).actor;
                car.onExit.removeListener(this);
                StreetLife streetLife = this.owner.landscape;
                if (streetLife.checkActorContainment(car)) {
                    streetLife.removeActor(car);
                }
                car.dispose();
                return;
            }
            case 1: {
                this.owner.applyParams();
                return;
            }
            default: {
                // The new car enters from either side with equal chance.
                this.owner.runCarScript(RandomGenerator.PROVIDER.nextFloat2() < 0.5f);
            }
        }
    }
}
