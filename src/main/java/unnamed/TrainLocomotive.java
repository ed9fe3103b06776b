/*
 * Moves a train, a locomotive group with cars laid end to end, across the landscape. In state 0,
 * tick steps velocityX toward the target velocity by ax per unit of dt. It then moves x in the
 * direction sign and calls exited once the whole train is exitDistance past a screen edge. In
 * other states it counts down pauseTimer and then departTimer before calling start. Taps start or
 * brake the train, and targetX makes it stop at a point. stopFlag reports soundPlaying, dispatched
 * true when a sound period begins and false when soundTimer runs out.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public class TrainLocomotive extends LandscapeActorBase {
    public final String trainName;
    public final Signal stopFlag;

    /**
     * The sum of all car lengths, set by addCar, used for the exit test and the sound bounds.
     */
    public float totalLength;
    public boolean pendingStop;

    /**
     * NaN means no stop point. tick brakes toward a set value and resets it to NaN on arrival.
     */
    public float targetX;

    /**
     * A value of -1 marks each of these timers as idle; tick counts active ones down by dt.
     */
    public long departTimer;
    public long pauseTimer;
    public long soundTimer;

    /**
     * Mirrors the last value dispatched on stopFlag, so each change is dispatched only once.
     */
    public boolean soundPlaying;
    /**
     * System clock time of the last knock check; 0 until the first moving tick.
     */
    public long lastSoundTime;

    /**
     * The wait after a tap stop before the train restarts by itself.
     */
    public final long maxWaitTime;
    /**
     * The pause after arriving at targetX.
     */
    public long shortWait;
    /**
     * The wait between the end of that pause and start.
     */
    public long mediumWait;
    /**
     * The length of the next sound period: 4000 on a start, 500 on a hard brake or a slowdown near
     * targetX.
     */
    public long longWait;

    public final ArrayList cars;
    public SwingingSprite locomotive;

    public TrainLocomotive(LandscapeView2 landscapeView, String trainName) {
        super(landscapeView, new GroupActor(), 1.0F);

        this.trainName = trainName;
        this.stopFlag = new Signal(false);

        this.targetX = Float.NaN;

        this.departTimer = -1L;
        this.pauseTimer = -1L;
        this.soundTimer = -1L;

        this.maxWaitTime = 60000L;
        this.shortWait = 3000L;
        this.mediumWait = 2000L;
        this.longWait = 4000L;

        this.cars = new ArrayList();

        // The base acceleration is 0.0001 times the landscape vector scale. start restores it
        // after braking has changed ax.
        this.setAx(this.getLandscapeVectorScale() * 0.000100000005F);
        this.baseAccelerationX = this.getAx();
        this.setInteractive(true);
        this.setFlipX(true);
        this.exitDistance = this.getLandscapeVectorScale() * 1500.0F;
    }

    /**
     * Places the new car right after the existing ones. For example, with cars of length 40 and 60
     * it goes at x 100, and totalLength becomes 100 plus its length.
     */
    public final void addCar(LandscapeActor3 car) {

        float carX = 0.0F;
        Iterator iterator = this.cars.iterator();

        while (iterator.hasNext()) {
            LandscapeActor3 existingCar = (LandscapeActor3) iterator.next();
            carX += existingCar.length;
        }

        car.setX(carX);
        car.attachToContainer(car.getContainer());
        this.getContainer().addChild(car);
        this.cars.add(car);
        this.totalLength = carX + car.length;
    }

    @Override
    public final void onIdle() {
    }

    @Override
    public final void doMotion(TouchEvent event) {

        super.doMotion(event);
        Iterator iterator = this.cars.iterator();

        while (iterator.hasNext()) {
            LandscapeActor3 car = (LandscapeActor3) iterator.next();
            if (car.isVisible() && car.globalHitTest(event.positionX, event.positionY)) {
                car.motion(event);
            }
        }

    }

    /**
     * A train whose target velocity is 0 starts and gets a 4000 sound period. A moving one brakes
     * to 0 with pendingStop set, so it later waits maxWaitTime before restarting.
     */
    @Override
    public final void doTap(TouchEvent event) {
        this.pendingStop = false;
        if (this.getTargetVx() == 0.0F) {
            this.start();
            this.longWait = 4000L;
            if (!this.soundPlaying) {
                this.soundPlaying = true;
                this.stopFlag.dispatch(true);
            }

            this.soundTimer = this.longWait;
        } else {
            // Deceleration is the larger of the base rate and v²/(2d) with d = 50 × scale, the
            // rate that stops within d. For example, with scale 1 and v 0.2 it is 0.04/100 =
            // 0.0004.
            float brakeAx = this.getLandscapeVectorScale() * 0.000100000005F;
            float brakeThreshold = this.getLandscapeVectorScale() * 50.0F;
            brakeAx = Math.max(brakeAx, this.velocityX * this.velocityX / brakeThreshold / 2.0F);
            this.setAx(brakeAx);
            this.setTargetVx(0.0F);
            this.pendingStop = true;
            // Only a speed above 0.12 × scale gets the short 500 sound period.
            if (Math.abs(this.velocityX / this.getLandscapeVectorScale()) > 0.12) {
                this.longWait = 500L;
                if (!this.soundPlaying) {
                    this.soundPlaying = true;
                    this.stopFlag.dispatch(true);
                }

                this.soundTimer = this.longWait;
            }
        }

    }

    @Override
    public final void setDirection(int direction) {

        super.setDirection(direction);
        Iterator iterator = this.cars.iterator();

        while (iterator.hasNext()) {
            LandscapeActor3 car = (LandscapeActor3) iterator.next();
            car.attachToContainer(car.getContainer());
        }

    }

    @Override
    public final int getState() {
        return this.state;
    }

    /**
     * Entering state 0 cancels any depart countdown and pending stop.
     */
    @Override
    public final void setState(int state) {
        super.setState(state);
        if (state == 0) {
            this.departTimer = -1L;
            this.pendingStop = false;
        }

    }

    @Override
    public final void start() {
        super.start();
        this.setAx(this.baseAccelerationX);
        this.setTargetVx(this.cruiseVelocity);
    }

    @Override
    public final void tick(long dt) {

        super.tick(dt);
        if (this.state == 0) {
            float ax = this.getAx();
            // Braking begins when the remaining distance is below v²/(2ax). ax then becomes v²/(2
            // × remaining), a local value recomputed each tick, and the target drops to a crawl of
            // 0.01 × scale. For example, with v 0.3 and ax 0.0001 the braking distance is 450, so
            // at 400 remaining ax becomes 0.09/800 ≈ 0.0001125.
            if (!Float.isNaN(this.targetX)) {
                float remaining = (this.targetX - this.getX()) * this.getDirectionSign();
                if (remaining > 0.0F) {
                    float velSquared = this.velocityX * this.velocityX;
                    if (remaining < velSquared / ax / 2.0F) {
                        ax = velSquared / remaining / 2.0F;
                        this.setTargetVx(this.getLandscapeVectorScale() * 10.0F / 1000.0F);
                        if (!this.soundPlaying) {
                            this.longWait = 500L;
                            if (!this.soundPlaying) {
                                this.soundPlaying = true;
                                this.stopFlag.dispatch(true);
                            }

                            this.soundTimer = this.longWait;
                        }
                    }
                } else {
                    // At or past the point it snaps to targetX, stops, enters state 3 and pauses
                    // for shortWait.
                    this.setX(this.targetX);
                    this.velocityX = 0.0F;
                    this.setTargetVx(0.0F);
                    this.targetX = Float.NaN;
                    this.setState(3);
                    this.pauseTimer = this.shortWait;
                }
            }

            // ax is negated when slowing. If a step would cross the target, velocity snaps to it.
            // Reaching 0 sets state 1, and a tap stop then arms departTimer with maxWaitTime.
            if (!Float.isNaN(this.getTargetVx()) && this.velocityX != this.getTargetVx()) {
                if (!(this.velocityX < this.getTargetVx())) {
                    ax = -ax;
                }

                float v = this.velocityX + ax * (float) dt;
                if ((ax > 0.0F) == (this.getTargetVx() - v > 0.0F)) {
                    this.velocityX = v;
                } else {
                    this.velocityX = this.getTargetVx();
                    if (this.getTargetVx() == 0.0F) {
                        this.setState(1);
                        if (this.pendingStop) {
                            this.pendingStop = false;
                            this.departTimer = this.maxWaitTime;
                        }
                    }
                }
            }

            if (this.velocityX != 0.0F) {
                float v = this.getX();
                this.setX(v + this.velocityX * (float) dt * this.getDirectionSign());
                // Direction 1 exits past exitDistance beyond the left edge, and direction 2 past
                // exitDistance beyond scaledWidth.
                if (super.getDirection() == 1 && this.getX() + this.totalLength < -this.exitDistance
                        || super.getDirection() == 2 && this.getX() - this.totalLength > (float) this.landscapeView.scaledWidth + this.exitDistance) {
                    this.exited();
                }

                long now = System.currentTimeMillis();
                if (this.lastSoundTime == 0L) {
                    this.lastSoundTime = now;
                }

                // A knock plays at most once per 2000 ms of system time, and only while velocityX
                // > 0.
                if (now > this.lastSoundTime + 2000L) {
                    if (this.velocityX > 0.0F) {

                        SkinLoader skinLoader = this.landscapeView.getContext2().skinLoader;
                        if (skinLoader == null) {
                            Preconditions2.fail("Required value was null.");
                            return;
                        }

                        // The locomotive's x is the train's left end for direction 1 and its right
                        // end for direction 2.
                        float left = super.getDirection() == 1 ? this.getX() : this.getX() - this.totalLength;
                        float right = super.getDirection() == 2 ? this.getX() : this.getX() + this.totalLength;

                        float width = (float) this.landscapeView.scaledWidth;
                        float pan;
                        // Pan comes from the left end when the train is past the right edge, from
                        // the right end when the train lies within the left half, and is 0
                        // otherwise.
                        if (left > width) {
                            pan = MathUtils.scaleThenShift(left, width, 2.0F, 1.0F);
                        } else if (right < (float) (this.landscapeView.scaledWidth / 2)) {
                            pan = MathUtils.scaleThenShift(right, width, 2.0F, 1.0F);
                        } else {
                            pan = 0.0F;
                        }

                        // Loudness follows speed up to 0.05 × pixelScale, halved, and fades to 0
                        // within exitDistance/2 beyond either screen edge.
                        float vol = this.landscapeView.pixelScale * 0.05F;
                        float volumeByVelocity = AnalyticsHolder.mapRange(this.velocityX, 0.0F, vol, 0.0F, 1.0F) * 0.5F;
                        float volumeLeft = AnalyticsHolder.mapRange(right, 0.0F - this.exitDistance / 2.0F, 0.0F, 0.0F, volumeByVelocity);
                        float volume = AnalyticsHolder.mapRange(left, width, this.exitDistance / 2.0F + width, volumeLeft, 0.0F);
                        skinLoader.playSound("train/wheel_knock.mp3", volume, pan, 0);
                    }

                    this.lastSoundTime = now;
                }
            }
        } else {
            long timer;
            // pauseTimer, from a targetX stop, runs first. When it expires it starts a 4000 sound
            // period, arms departTimer with mediumWait and enters state 4. departTimer then calls
            // start when it expires.
            if (this.pauseTimer != -1L) {
                timer = this.pauseTimer;
                this.pauseTimer = timer - dt;
                if (this.pauseTimer < 0L) {
                    this.pauseTimer = -1L;
                    this.longWait = 4000L;
                    if (!this.soundPlaying) {
                        this.soundPlaying = true;
                        this.stopFlag.dispatch(true);
                    }

                    this.soundTimer = this.longWait;
                    this.departTimer = this.mediumWait;
                    this.setState(4);
                }
            } else if (this.departTimer != -1L) {
                timer = this.departTimer;
                this.departTimer = timer - dt;
                if (this.departTimer < 0L) {
                    this.departTimer = -1L;
                    this.start();
                }
            }

        }

        // Runs in every state: when the sound period ends, soundPlaying clears and stopFlag gets
        // false.
        if (this.soundTimer != -1L) {
            long timer = this.soundTimer;
            this.soundTimer = timer - dt;
            if (this.soundTimer < 0L) {
                this.soundTimer = -1L;
                if (this.soundPlaying) {
                    this.soundPlaying = false;
                    this.stopFlag.dispatch(false);
                }
            }
        }

    }

    /** The left bound (view pixels) the landscape gives a passenger train and a slow goods train as it spawns them (TrainLandscape); NaN while none is given. */
    public float leftSide = Float.NaN;
}
