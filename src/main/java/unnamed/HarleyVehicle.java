/*
 * A motorcycle traffic vehicle with seats for a driver actor and a passenger actor. The
 * constructor sets its width, headlights and sprite names and derives both seat points from the
 * landscape vector scale. setDriver and setPassenger seat an actor at those points, and doDispose
 * disposes any seated actor before the vehicle itself. Taps cycle a target speed, and while in
 * phase 0 tick moves the vehicle toward it.
 */
package unnamed;

public final class HarleyVehicle extends TrafficVehicle {
    public int tapCount;
    public Actor driverSeat;
    public Actor passengerSeat;
    public Vector2 driverSitPoint;
    public Vector2 passengerSitPoint;

    public HarleyVehicle(StreetLife street) {
        super(street, "HarleySymbol", 0.35F);
        this.setRelativeWidth(204.0F);
        // Seat offsets follow the vehicle scale: at a landscape scale of 1 the factor is 0.35,
        // which puts the driver at (-19.95, -21).
        float scale = this.getLandscapeVectorScale() * 0.35F;
        this.driverSitPoint = new Vector2(-57.0F * scale, -60.0F * scale);
        this.passengerSitPoint = new Vector2(-85.0F * scale, -62.0F * scale);
        this.setOffset(0.06F, 0.15F);
        this.placeHeadlights((float) 48, (float) -83);
        this.setHeadlightOffset((float) 120, (float) 40);
        this.fallbackNames = new String[]{"harley-01", "harley-02", "harley-03", "harley-04"};
    }

    @Override

    public void ensureSpeed() {
        super.ensureSpeed();
        // -1 means no colour has been chosen yet; only then is a random entry from extendedColors
        // assigned, so a chosen colour survives later calls.
        if (this.colorLayerIndex == -1) {
            this.colorLayerIndex = ArrayUtil.pickRandom(ColorPalettes.extendedColors);
        }

    }


    public final void setDriver(Actor driver) {
        Actor previous = this.driverSeat;
        // Seating the same actor again does nothing; a different actor disposes the previous
        // occupant first. A null actor throws NullPointerException at setWorldX.
        if (previous != driver) {
            if (previous != null) {
                previous.dispose();
            }

            this.driverSeat = driver;
            Vector2 sitPoint = this.driverSitPoint;
            driver.setWorldX(sitPoint.components[0]);
            Vector2 sitPointY = this.driverSitPoint;
            driver.setWorldY(sitPointY.components[1]);
            this.addChild(driver);
        }
    }


    public final void setPassenger(Actor passenger) {
        Actor previous = this.passengerSeat;
        if (previous != passenger) {
            // As with the driver, the old passenger is disposed before the new one is placed at
            // passengerSitPoint and added as a child.
            if (previous != null) {
                previous.dispose();
            }

            this.passengerSeat = passenger;
            Vector2 sitPoint = this.passengerSitPoint;
            passenger.setWorldX(sitPoint.components[0]);
            Vector2 sitPointY = this.passengerSitPoint;
            passenger.setWorldY(sitPointY.components[1]);
            this.addChild(passenger);
        }
    }

    @Override

    public void doDispose() {
        Actor driver = this.driverSeat;
        // Seated actors already disposed elsewhere are skipped; the rest are disposed before the
        // vehicle's own teardown.
        if (driver != null && !driver.isDisposed()) {
            driver.dispose();
        }

        Actor passenger = this.passengerSeat;
        if (passenger != null && !passenger.isDisposed()) {
            passenger.dispose();
        }

        super.doDispose();
    }

    @Override
    public void doTap(TouchEvent event) {
        event.getClass();
        this.applyDefaultSound();
        float speed = this.vx;
        float adjusted = speed;
        // Taps cycle on tapCount % 3, each time relative to the current vx: halve, halve, then
        // four times. With vx 10 and each target reached, three taps give targets 5, 2.5 and then
        // 10.
        if (this.tapCount % 3 == 0) {
            adjusted = speed / (float) 2;
        }

        speed = adjusted;
        if (this.tapCount % 3 == 1) {
            speed = adjusted / (float) 2;
        }

        float target = speed;
        if (this.tapCount % 3 == 2) {
            target = (float) 4 * speed;
        }

        this.speed = target;
        ++this.tapCount;
    }

    @Override

    public void tick(long deltaTimeMs) {
        super.tick(deltaTimeMs);
        // Only in phase 0 does this class steer: approachVelocity and advance both receive the
        // elapsed milliseconds, with the tapped speed as the target.
        if (this.phase == 0) {
            float target = this.speed;
            float epsilon = this.epsilon;
            this.approachVelocity((float) deltaTimeMs, target, epsilon);
            this.advance((float) deltaTimeMs);
        }

    }

    /**
     * This constructor does none of the setup above, so the sit points stay null and setDriver or
     * setPassenger would throw NullPointerException.
     */
    public HarleyVehicle(StreetLife street, String symbolName, float scale) {
        super(street, symbolName, scale);
    }
}
