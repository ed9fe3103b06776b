/*
 * A validating container that owns a flock of CrowFlyer birds. Validation removes any old flock
 * and builds birdCount new birds, each drawn by its own FrameCycler child. Visibility changes
 * start or stop the timer and pass the new flag to every bird's setPerched. Disposal removes the
 * birds, detaches updateTask from the timer's tick signal, stops the timer, and disposes the flock
 * sound. Both visibility changes and disposal need birds and timer to be set; otherwise they call
 * throwUninitialized.
 */
package unnamed;

import java.util.ArrayList;

public final class FlightConfig extends ValidatingBox {
    public final float[] offsets;
    public float startX;
    public final Cell[] birdTextures;
    public String birdType;
    public float speed = 1.0f;
    public int birdCount;
    public final long minDelay;
    public final long maxDelay;
    public final float spawnChance;
    public final long fadeDuration;
    public final int layerCount;
    public final float flyHeight;
    public final float minY;
    public float maxY;
    public final float minX;
    public final float maxX;
    public final float minSpeed;
    public final float maxSpeed;
    public final float wanderRange;
    public float turnRate;
    public float wobbleAmount;
    public RsTimer timer;
    public long nextEventTime;
    public ArrayList birds;
    public long lastUpdateTime;
    public final SoundEffect2 flock;
    public final EventDispatcher2 updateTask;
    /**
     * How far outside the box a bird may start or end a path, and the inset of inner points
     * (the nest sets both to 20 times its vector scale).
     */
    public float edgeMarginX;
    public float edgeMarginY;
    /**
     * What a bird's path reads (CrowFlyer): its size (20 draws at scale 1), the range of its step
     * length, of its flight's duration and of its first turn, in degrees; the ranges are the
     * constructor's x, speed and y ranges.
     */
    public float size = 20.0f;
    public final float minStepLength;
    public final float maxStepLength;
    public final float minDuration;
    public final float maxDuration;
    public final float minTurnAngle;
    public final float maxTurnAngle;

    public FlightConfig(Cell[] cellArr, SoundManager soundManager) {
        this.birdTextures = cellArr;
        this.birdType = "crow";
        this.birdCount = 20;
        // minDelay and maxDelay share this value, so randomDuration always gives 1000.
        long j = 1000L;
        this.minDelay = j;
        this.maxDelay = j;
        this.spawnChance = 0.05f;
        this.fadeDuration = 1500;
        this.layerCount = 3;
        this.flyHeight = 130.0f;
        this.minY = 25.0f;
        this.startX = 60.0f;
        // Evaluates to 110, which is also the upper turn angle copied below.
        this.maxY = 160.0f - 50.0f;
        this.minX = 50.0f;
        this.maxX = 100.0f;
        this.minSpeed = 30.0f;
        this.maxSpeed = 180.0f;
        this.wanderRange = 200.0f;
        this.turnRate = 10.0f;
        this.wobbleAmount = 10.0f;
        // These copies are primitives taken once, so assigning maxY later does not change
        // maxTurnAngle. The ranges are 50..100 for step length, 30..180 for duration and 25..110
        // for turn angle.
        this.minStepLength = this.minX;
        this.maxStepLength = this.maxX;
        this.minDuration = this.minSpeed;
        this.maxDuration = this.maxSpeed;
        this.minTurnAngle = this.minY;
        this.maxTurnAngle = this.maxY;
        this.offsets = Constants2.createColorArray(0.0f, 3);
        // The flock sound exists only when a sound manager is given; disposal checks for null
        // before disposing it.
        this.flock = soundManager != null ? new SoundEffect2(soundManager, 3) : null;
        // Disposal removes this same instance from the timer's tick signal.
        this.updateTask = new EventDispatcher2(this, 14);
    }

    /**
     * Scales a random float by the delay span, floors it, and adds minDelay. With both bounds at
     * 1000 the span is 0, so the result is 1000.
     */
    public final long randomDuration() {
        float f2 = RandomGenerator.PROVIDER.nextFloat2();
        return (long) (((float) Math.floor(f2 * (this.maxDelay - this.minDelay))) + ((float) this.minDelay));
    }

    /**
     * Each bird is flagged removed, gets setPerched(false), and has its sprite detached from its
     * host. The list is cleared after the loop, so the loop's indices stay valid.
     */
    public final void removeBirds() {
        ArrayList arrayList = this.birds;
        if (arrayList != null) {
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                ArrayList arrayList2 = this.birds;
                if (arrayList2 != null) {
                    Object obj = arrayList2.get(i);
                    obj.getClass();
                    CrowFlyer crowFlyer = (CrowFlyer) obj;
                    crowFlyer.removed = true;
                    crowFlyer.setPerched(false);
                    crowFlyer.host.removeChild(crowFlyer.sprite);
                    crowFlyer.trail.getClass();
                } else {
                    AppUtilsKt.throwUninitialized("birds");
                    throw null;
                }
            }
            ArrayList arrayList3 = this.birds;
            if (arrayList3 != null) {
                arrayList3.clear();
            } else {
                AppUtilsKt.throwUninitialized("birds");
                throw null;
            }
        } else {
            AppUtilsKt.throwUninitialized("birds");
            throw null;
        }
    }

    public final void addBird() {
        FrameCycler frameCycler = new FrameCycler(this.birdTextures);
        ArrayList arrayList = this.birds;
        if (arrayList != null) {
            // The name is the current count followed by "1". For example, with two birds already
            // in the list the new one is named "bird_21".
            frameCycler.setName("bird_" + arrayList.size() + "1");
            CrowFlyer crowFlyer = new CrowFlyer(this, frameCycler);
            String birdType2 = this.birdType;
            crowFlyer.skin = birdType2;
            // Tint is chosen by skin: 0 for crow and 16777214 for seagull. Any other skin keeps
            // the tint CrowFlyer starts with, and applyColorTransform runs only when the tint
            // changes.
            if ("crow".equals(birdType2)) {
                if (crowFlyer.colorTint != 0) {
                    crowFlyer.colorTint = 0;
                    crowFlyer.applyColorTransform();
                }
            } else if ("seagull".equals(crowFlyer.skin) && crowFlyer.colorTint != 16777214) {
                crowFlyer.colorTint = 16777214;
                crowFlyer.applyColorTransform();
            }
            // A new bird starts in the box's current playing state.
            crowFlyer.setPerched(this.playing);
            crowFlyer.applyColorTransform();
            addChild(frameCycler);
            ArrayList arrayList2 = this.birds;
            if (arrayList2 != null) {
                // The bird is in the list before pickNewPath runs.
                arrayList2.add(crowFlyer);
                crowFlyer.pickNewPath();
                return;
            }
            AppUtilsKt.throwUninitialized("birds");
            throw null;
        }
        AppUtilsKt.throwUninitialized("birds");
        throw null;
    }

    @Override // unnamed.ValidatingBox
    public final void doBeforeChildrenDispose() {
        removeBirds();
        RsTimer rsTimer = this.timer;
        if (rsTimer != null) {
            rsTimer.tickSignal.removeListener(this.updateTask);
            RsTimer rsTimer2 = this.timer;
            if (rsTimer2 != null) {
                rsTimer2.stop();
                SoundEffect2 soundEffect2 = this.flock;
                if (soundEffect2 != null) {
                    soundEffect2.dispose();
                    return;
                }
                return;
            }
            AppUtilsKt.throwUninitialized("timer");
            throw null;
        }
        AppUtilsKt.throwUninitialized("timer");
        throw null;
    }

    @Override // unnamed.ValidatingBox
    public final void onValidate() {
        removeBirds();
        // A fresh list replaces the cleared one, and birdCount new birds are added in order.
        this.birds = new ArrayList();
        // nextEventTime receives a duration from randomDuration (1000 with these bounds), while
        // lastUpdateTime takes the wall clock.
        this.nextEventTime = randomDuration();
        this.lastUpdateTime = System.currentTimeMillis();
        for (int i = 0; i < this.birdCount; i++) {
            addBird();
        }
    }

    @Override // unnamed.ValidatingBox
    public final void onVisibilityChanged(boolean z) {
        // Showing resets lastUpdateTime to now and starts the timer; hiding only stops it.
        if (z) {
            this.lastUpdateTime = System.currentTimeMillis();
            RsTimer rsTimer = this.timer;
            if (rsTimer != null) {
                rsTimer.start();
            } else {
                AppUtilsKt.throwUninitialized("timer");
                throw null;
            }
        } else {
            RsTimer rsTimer2 = this.timer;
            if (rsTimer2 != null) {
                rsTimer2.stop();
            } else {
                AppUtilsKt.throwUninitialized("timer");
                throw null;
            }
        }
        // Every existing bird gets setPerched with the same flag as the timer change.
        ArrayList arrayList = this.birds;
        if (arrayList != null) {
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                ArrayList arrayList2 = this.birds;
                if (arrayList2 != null) {
                    Object obj = arrayList2.get(i);
                    obj.getClass();
                    ((CrowFlyer) obj).setPerched(z);
                } else {
                    AppUtilsKt.throwUninitialized("birds");
                    throw null;
                }
            }
            return;
        }
        AppUtilsKt.throwUninitialized("birds");
        throw null;
    }
}
