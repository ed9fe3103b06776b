/*
 * Moves a motor vessel across one sea channel, index 3 of the sea landscape's parts, and schedules
 * its horn timer. doAttachDob builds the Boat in that channel's container; startFloating puts it
 * at a random depth at one channel edge with a random speed and direction and starts a float task
 * whose enabled state follows landscape presence and visibility. updateSnowAndLight tints the body
 * for snow and shows a tinted light only when the light rig is dark, and runs again on landscape
 * changes. onAttachShallow registers the timer and landscape listeners; onDetachHook removes both,
 * cancels the float task and stops the timer.
 */
package unnamed;

public final class SeasideMotorVesselScript extends BaseScene {
    public final int landscapeIndex = 3;
    public final SeasideListener landscapeListener;
    public Boat boat;
    public BaseTask floatTask;
    public final SeasideListener hornTickListener;
    public final RsTimer hornTimer;
    public boolean hornRequested;

    public SeasideMotorVesselScript() {
        super(null, 3);
        RsTimer rsTimer = new RsTimer(1_000L, 1);
        this.hornTimer = rsTimer;
        this.hornTickListener = new SeasideListener(this, 0);
        this.landscapeListener = new SeasideListener(this, 1);
    }

    /**
     * Requires doAttachDob to have created the boat first.
     */
    public static void startFloating(SeasideMotorVesselScript seasideMotorVesselScript) {
        float density = seasideMotorVesselScript.getView().pixelScale;
        ChannelSpec channelPoint = SeaLandscapePart.channelPoints[seasideMotorVesselScript.landscapeIndex];
        // The depth is drawn between the channel's minZ and maxZ, and updateSnowAndLight later
        // tints by it.
        float screenY = ArrayUtil.randomInRange(channelPoint.minZ, channelPoint.maxZ, Float.NaN);
        float f = channelPoint.leftX;
        float f2 = channelPoint.rightX;
        Boat boat = seasideMotorVesselScript.boat;
        if (boat == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return;
        }
        boat.setWorldZ(screenY);
        boat.reflectZ();
        // Speed is 2 to 4 units, negated half the time for a leftward crossing, then scaled by
        // pixel density.
        float f3 = ArrayUtil.randomInRange(2.0f, 4.0f, Float.NaN);
        if (RandomSource2.PROVIDER.nextFloat2() < 0.5d) {
            f3 = -f3;
        }
        boat.setSpeed(f3 * density);
        seasideMotorVesselScript.updateSnowAndLight();
        // Starts at the edge the boat moves away from: e.g. density 2, leftX 10 and width 100 give
        // 20 + 50 = 70 when moving right, while rightX 500 gives 1000 - 50 = 950 when moving left.
        boat.setScreenX(boat.vx > 0.0f ? (f * density) + (boat.getWidth() / 2.0f) : (f2 * density) - (boat.getWidth() / 2.0f));
        boat.setWorldY(200.0f * density);
        BaseTask baseTask = new BaseTask(boat);
        seasideMotorVesselScript.floatTask = baseTask;
        baseTask.startX = f2 * density;
        baseTask.fadeEnd = f * density;
        // The task reports its finish to onFloatFinish through this function reference.
        baseTask.setStateListener(new CommandFunction(1, seasideMotorVesselScript, SeasideMotorVesselScript.class, "onFloatFinish", "onFloatFinish(Lrs/lib/mp/script/Script;)V", 0, 8));
        // Without a landscape the task is created but stays disabled until onVisibilityChanged
        // enables it.
        baseTask.setEnabled(seasideMotorVesselScript.hasLandscape());
        baseTask.start();
        boat.setVisible(true);
    }

    public final void updateSnowAndLight() {
        Boat boat = this.boat;
        if (boat == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return;
        }
        GroupActor container = getContainer();
        DisplayObject findChildByName = container.getChildByName("dob");
        // Assumes the "dob" child is a group holding a "body" child; the cast fails otherwise.
        DisplayObject body = ((GroupActor) findChildByName).getChildByName("body");
        applyTint(boat.getWorldZ(), body, "snow");
        DisplayObject lightObject = container.getChildByNameOrNull("light");
        if (lightObject == null) {
            return;
        }
        // The light child is optional; when present it is hidden by day and tinted only at night.
        boolean isNightOrDark = getContext().lightRig.isDark();
        lightObject.setVisible(isNightOrDark);
        if (!isNightOrDark) {
            return;
        }
        applyTint(boat.getWorldZ(), lightObject, "light");
    }

    public final void scheduleHorn() {
        boolean z = hasLandscape();
        // Stopping first means each call replaces any pending horn delay.
        this.hornTimer.stop();
        if (z) {
            float seconds;
            // Before any horn has played the delay is 0 to 120 s; after one it is 120 to 300 s,
            // e.g. 45.5 s becomes 45500 ms.
            if (this.hornRequested) {
                seconds = ArrayUtil.randomInRange(120.0f, 300.0f, Float.NaN);
            } else {
                seconds = ArrayUtil.randomInRange(0.0f, 120.0f, Float.NaN);
            }
            long delay = (long) (1_000 * seconds);
            // A 2% chance cuts the delay to one second.
            if (RandomSource2.PROVIDER.nextFloat2() < 0.02f) {
                delay = 1_000L;
            }
            this.hornTimer.setDelay(delay);
            this.hornTimer.restart();
        }
    }

    @Override
    public final void onLandscapeUpdate(WeatherChangeFlags li) {
        // Redraws only when everything or the light changed.
        if (li.allChanged || li.lightChanged)
            updateSnowAndLight();
    }

    @Override
    public final void onVisibilityChanged(boolean z) {
        Script script = floatTask;
        if (script != null) {
            script.setEnabled(z);
        }
    }

    @Override
    public final boolean matchesPath(String pathId) {
        // Only the "seasideMotorVesselHorn" path is claimed, and claiming it plays the horn at
        // once.
        if (!AppUtilsKt.equalsNullSafe(pathId, "seasideMotorVesselHorn")) {
            return false;
        } else {
            playHorn();
            return true;
        }
    }

    @Override
    public final void onAttachShallow() {
        RsTimer rsTimer = this.hornTimer;
        // The listener is added before scheduleHorn restarts the timer, so its first tick is
        // handled.
        rsTimer.tickSignal.add(this.hornTickListener);
        scheduleHorn();
        getContext().model.landscape.changeEvents.add(landscapeListener);
    }

    @Override
    public final void doAttachDob() {
        BaseScene g = parent;
        if (g == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return;
        }
        // Walks up two scene levels: the parent must be a SeasideLandscape and its parent a
        // SeaLandscapePart, otherwise the casts fail.
        SeasideLandscape xk = (SeasideLandscape) g;
        BaseScene g2 = xk.parent;
        g2.getClass();
        SeaLandscapePart seaPart = (SeaLandscapePart) g2;
        GroupActor container = seaPart.parts[landscapeIndex];
        DisplayObject child = requireDobByName("MotorVessel");
        child.setName("dob");
        Boat boat = new Boat(child);
        container.addChild(boat);
        boat.setScale(2.0f);
        BaseScene g3 = xk.parent;
        g3.getClass();
        SeaLandscapePart seaPart2 = (SeaLandscapePart) g3;
        boat.setProjector(new IdentityScale(seaPart2.scene));
        defaultDob = boat;
        dob = boat;
        this.boat = boat;
    }

    @Override
    public final void onDetachHook() {
        // Removal mirrors onAttachShallow, so a later attach does not register the listeners
        // twice.
        getContext().model.landscape.changeEvents.remove(landscapeListener);
        Script script = floatTask;
        if (script != null) {
            script.cancel();
        }
        floatTask = null;
        RsTimer rsTimer = this.hornTimer;
        rsTimer.tickSignal.remove(hornTickListener);
        rsTimer.stop();
    }

    public final void playHorn() {
        float width = getView().getWidth();
        // Marks a horn as played, so later scheduleHorn calls use the longer delay range.
        hornRequested = true;
        BaseScene g = parent;
        g.getClass();
        SkinLoader soundPool = ((SeasideLandscape) g).soundPool;
        if (soundPool == null) {
            AppUtilsKt.throwUninitialized("soundPool");
            throw null;
        }
        Boat boat = this.boat;
        if (boat == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return;
        }
        // The stereo pan maps screen position to -1..1: e.g. x 300 of width 1200 gives 0.25 * 2 -
        // 1 = -0.5.
        soundPool.play("core/motor_vessel_horn-01", 1.0f, (boat.getScreenX() / width) * 2.0f - 1.0f, 0);
    }
}
