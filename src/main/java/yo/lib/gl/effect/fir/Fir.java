/*
 * Sways a fir's branches and rocks the whole tree in the wind, and passes seasonal garland and
 * lighting state down to its parts. The constructor sorts the container's children into one
 * tree-level garland, snow pieces and sprays, wrapping each spray in a FirSpray, and it leaves the
 * trunk alone. setPlay subscribes the tick handler to the ticker, and each callback advances every
 * spray's phase. setWindSpeedMs rescales that motion and drives the RotationAnimator that tilts
 * the container. dispose stops the animator, unsubscribes the tick and detaches the garlands.
 */
package yo.lib.gl.effect.fir;

import unnamed.RandomPicks;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.AnalyticsAsserts;
import unnamed.AnalyticsHolder;
import unnamed.AppUtilsKt;
import unnamed.DisplayObject;
import unnamed.EventHandler5;
import unnamed.GroupActor;
import unnamed.ListUtils;
import unnamed.DisplayUtil;
import unnamed.ParticleEffect;
import unnamed.RotationAnimator;
import unnamed.SeasonalDecorController;
import unnamed.SerialNames;
import unnamed.ThrowHelpers;
import unnamed.TimingState;

public final class Fir {
    /**
     * Multiplier on every spray's swing, set from the wind speed in setWindSpeedMs. It is zero
     * until wind is first set, so the sprays do not move before then.
     */
    private float amplitudeFactor;
    private final GroupActor container;
    private boolean isPlay;
    private final SeasonalDecorController newYearMonitor;
    private ParticleEffect garland;
    private final ArrayList<FirSpray> sprays;
    private final RotationAnimator stick;
    private float speedFactor;
    private final TimingState ticker;
    private final EventHandler5 tick;
    private float windSpeedMs;
    private final ArrayList<DisplayObject> snows;

    public Fir(GroupActor container, TimingState ticker, boolean snow, SeasonalDecorController newYearMonitor) {
        super();
        container.getClass();
        ticker.getClass();
        newYearMonitor.getClass();


        this.container = container;
        this.ticker = ticker;
        this.newYearMonitor = newYearMonitor;
        // Rotates the whole container. Its speed comes from the wind in updateStickForce, and it
        // runs only while validateTimer enables it.
        this.stick = new RotationAnimator(container);
        RotationAnimator it = stick;
        container.getName();
        it.setFactor(20);
        it.decay = 0.9F;
        it.dirty = true;
        it.updateRunning();
        stick.maxSpeed = 10;
        sprays = new ArrayList();
        snows = new ArrayList();
        ArrayList list = new ArrayList();
        int childCount = container.getChildren().size();

        // Sorts children by name. The first child named garland becomes the tree-level particle
        // effect and later ones are ignored. The trunk is skipped here and only lit in
        // updateLight. Children named as snow are shown only when snow is on, and every other
        // child becomes a spray. A child with a null name throws.
        for (int childIndex = 0; childIndex < childCount; ++childIndex) {
            DisplayObject child = container.getChildAt(childIndex);
            if (AppUtilsKt.equalsNullSafe(child.getName(), "garland")) {
                if (garland == null) {
                    ParticleEffect effect = new ParticleEffect((GroupActor) child, ticker);
                    effect.setTarget(newYearMonitor);
                    // isPlay is still false at this point, so the garland starts hidden until
                    // setPlay(true).
                    effect.setVisibleState(isPlay);
                    garland = effect;
                }
            } else if (!AppUtilsKt.equalsNullSafe(child.getName(), "trunk")) {
                String childName = child.getName();
                if (childName == null) {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    throw null;
                }

                if (SerialNames.indexOfInRange(childName, "snow", 0, 6) == 0) {
                    child.setVisible(snow);
                    // Snow pieces are collected only when snow is enabled, so updateLight gives
                    // them light only in that case.
                    if (snow) {
                        snows.add(child);
                    }
                } else {
                    list.add(child);
                }
            }
        }

        int sprayCount = list.size();

        for (int sprayIndex = 0; sprayIndex < sprayCount; ++sprayIndex) {
            DisplayObject sprayObject = (DisplayObject) list.get(sprayIndex);
            sprayObject.getClass();
            // FirSpray reads the ticker, the monitor and the play state from this host, so those
            // fields must already be assigned, as they are at the top of the constructor.
            FirSpray spray = new FirSpray(this, sprayObject, snow);
            // Each spray draws its own speed between 0.5 and 1, so the branches drift out of step.
            // With amplitude 2, a spray swings at most 2 degrees times amplitudeFactor.
            spray.setSpeed(RandomPicks.lerpRandom(0.5F, 1.0F, Float.NaN));
            spray.setAmplitude(2.0F);
            sprays.add(spray);
        }
        this.tick = (new EventHandler5() {
            public void onEvent(long timeMs) {
                float delta = getTicker().endTime;
                int count = sprays.size();

                for (int index = 0; index < count; ++index) {
                    FirSpray spray = sprays.get(index);
                    spray.getClass();
                    float speed = spray.getSpeed();
                    // The phase advances by speedFactor times speed times delta times 0.2 degrees,
                    // converted to radians. For example, speedFactor 1, speed 0.5 and delta 20
                    // give 2 degrees, about 0.035 rad.
                    double phaseStep = speedFactor * speed * delta * 0.2 * Math.PI / 180;
                    boolean debugLogged = AnalyticsAsserts.debugLogged;
                    double divisor = 1.0;
                    spray.setPhase(spray.getPhase() + (float) (phaseStep / divisor));
                    // The rotation is in degrees, and FirSpray converts it. It oscillates within
                    // plus or minus amplitude times amplitudeFactor.
                    spray.setRotation((float) (Math.sin(spray.getPhase()) * spray.getAmplitude() * amplitudeFactor));
                }
            }

            @Override
            public void onEvent(Object o) {
                onEvent(((Number) o).longValue());
            }
        });
    }

    private final void updateStickForce() {
        // The force grows as the wind speed to the power 1.5, times 1.2, and keeps the wind's
        // sign. A wind of 4 gives 8 × 1.2 = 9.6, and -4 gives -9.6, close to the animator's
        // maxSpeed of 10.
        float force = (float) (Math.pow(Math.abs(windSpeedMs), 1.5) * 1.2F);
        float signedForce = windSpeedMs < 0.0F ? -force : force;
        stick.setSpeed(signedForce);
    }

    private final void validateTimer() {
        // The animator runs only when there is wind and the tree is playing. updateRunning is
        // called only when that state changes.
        boolean wind = windSpeedMs != 0.0F && isPlay;
        RotationAnimator animator = stick;
        if (animator.enabled != wind) {
            animator.enabled = wind;
            animator.updateRunning();
        }
    }

    /**
     * Stops the container animator, removes the tick handler, and detaches the tree garland and
     * every spray's garland. The garland field is set to null, so later calls skip it.
     */
    public final void dispose() {
        stick.stop();
        ticker.handle.unsubscribe(tick);
        if (garland != null) {
            garland.detach();
        }
        garland = null;

        int index = 0;

        for (int count = sprays.size(); index < count; ++index) {
            Object spray = sprays.get(index);

            spray.getClass();
            ((FirSpray) spray).dispose();
        }

    }

    public final SeasonalDecorController getNewYearMonitor() {
        return newYearMonitor;
    }

    public final TimingState getTicker() {
        return ticker;
    }

    public final boolean isPlay() {
        return isPlay;
    }

    public final void setPlay(boolean value) {
        // Nothing happens when the state is unchanged, so this path never subscribes tick twice.
        if (isPlay != value) {
            isPlay = value;
            if (garland != null) {
                garland.setVisibleState(value);
            }

            int index = 0;

            for (int count = sprays.size(); index < count; ++index) {
                Object spray = sprays.get(index);

                spray.getClass();
                ((FirSpray) spray).setPlay(value);
            }

            if (value) {
                ticker.handle.subscribe(tick);
            } else {
                ticker.handle.unsubscribe(tick);
            }

            // Wind rocking depends on the play state, so the animator is checked again after every
            // change.
            validateTimer();
        }
    }

    public final void setWindSpeedMs(float value) {
        if (windSpeedMs != value) {
            windSpeedMs = value;
            float absSpeed = Math.abs(windSpeedMs);
            // Both factors map the wind's span from 2 to 10 onto 0.1..1 for the phase rate and
            // 0.2..1 for the swing size. The sign is dropped here and kept only for the stick
            // force.
            speedFactor = AnalyticsHolder.mapRange(absSpeed, 2.0F, 10.0F, 0.1F, 1.0F);
            amplitudeFactor = AnalyticsHolder.mapRange(absSpeed, 2.0F, 10.0F, 0.2F, 1.0F);
            validateTimer();
            updateStickForce();
        }
    }

    /**
     * The garland parameter is a colour array that shadows the field, which is reached through
     * this.garland. trunk colours the trunk child and each spray's body, wood colours the snow
     * pieces, and garland colours both the tree garland and the spray garlands.
     */
    public final void updateLight(float[] trunk, float[] wood, float[] garland, boolean isAdjustColorEnabled) {
        DisplayObject trunkDisplay = container.getChildByNameOrNull("trunk");
        DisplayUtil.applyLight(trunkDisplay, trunk);
        int index = 0;

        for (int count = snows.size(); index < count; ++index) {
            Object snowObject = snows.get(index);
            snowObject.getClass();
            DisplayUtil.applyLight((DisplayObject) snowObject, wood);
        }

        index = 0;

        for (int count = sprays.size(); index < count; ++index) {
            Object sprayObject = sprays.get(index);
            sprayObject.getClass();
            FirSpray spray = (FirSpray) sprayObject;
            spray.updateLight(trunk, wood, garland, isAdjustColorEnabled);
        }

        if (Objects.nonNull(this.garland)) {
            this.garland.view.setColorTransform(garland);
            // isAdjustColorEnabled turns the tree garland's colour adjustment on or off, and its
            // visibility is then refreshed to match.
            this.garland.enabled=isAdjustColorEnabled;
            this.garland.updateVisibility();
        }
    }
}
