/*
 * Drives one motorboat on the sea lane chosen by boatIndex. doAttachDob prepares a looping motor
 * sound, wraps the "Cutter" clip in a Boat inside the sea part's container for that index, and
 * subscribes to moment changes. launchFloat gives the boat a random depth and signed speed within
 * its lane, then starts a BaseTask bounded by the lane edges that carries the motor sound.
 * doAttachDob must run first, otherwise getBoat, launchFloat and onDetachHook raise uninitialized
 * errors.
 */
package unnamed;

final public class CutterBoatLevel extends LandscapePart {
    /**
     * Tag 7 dispatcher, subscribed to the model's moment changes from doAttachDob until
     * onDetachHook.
     */
    public final EventDispatcher2 motionListener;
    /**
     * Index into both the sea part's container array and SeaLandscapePart.channelPoints.
     */
    public final int boatIndex;
    public SoundStream motorSound;
    public Boat boat;
    public BaseTask motorFloat;

    public CutterBoatLevel(int boatIndex) {
        super(null, 3);
        this.boatIndex = boatIndex;
        this.motionListener = new EventDispatcher2(this, 7);
    }

    @Override
    public void onLandscapeUpdate(WeatherChangeFlags flags) {
        // The snow tint is reapplied at the boat's depth only when all flags or the light flag
        // changed.
        if (flags.allChanged || flags.lightChanged) {
            DisplayObject dob = this.dob;
            if (dob != null) {
                this.applyTint(this.getBoat().getWorldZ(), dob, "snow");
            } else {
                ThrowHelpers.throwIllegalState("Required value was null.");
            }
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        Script script = this.motorFloat;
        if (script != null) {
            // Pauses or resumes the running float task with visibility; nothing happens before
            // launchFloat has created one.
            script.setEnabled(isVisible);
        }
    }

    @Override
    public void doAttachDob() {
        // The loop is prepared with loops -1 and marked started while its effect stays disabled;
        // launchFloat later hands it to the float task.
        SoundEffect2 soundEffect = new SoundEffect2(this.getContext().owner, 3);
        soundEffect.enabled = false;
        SoundStream sound = soundEffect.getOrCreateItem("core/cutter_loop.ogg");
        sound.loops = -1;
        sound.started = true;
        this.motorSound = sound;

        BaseScene parentPart = this.parent;
        // Assumes the parent is a PrecipitationAlertController whose own parent is a
        // SeaLandscapePart; any other parent causes a ClassCastException.
        BaseScene cutterParent = (PrecipitationAlertController) parentPart;
        BaseScene seaPart = cutterParent.parent;
        GroupActor container = ((SeaLandscapePart) seaPart).parts[this.boatIndex];
        DisplayObject clip = this.findDob("Cutter");
        // Without a "Cutter" clip, boat stays null, so later getBoat calls fail, but motorSound is
        // already set for onDetachHook to dispose.
        if (clip == null) {
            return;
        }

        this.boat = new Boat(clip);
        this.getBoat().setScale(3.5F);
        PhysicsBodyActor actor = this.getBoat();
        BaseScene seaParent = cutterParent.parent;
        StageProjector scene = ((SeaLandscapePart) seaParent).scene;
        actor.setProjector(new IdentityScale(scene));
        container.addChild(this.getBoat());
        // The boat becomes both the default and the current display object, so the tint calls in
        // onLandscapeUpdate and launchFloat apply to it.
        this.defaultDob = this.getBoat();
        this.dob = this.getBoat();
        this.getContext2().model.moment.onChange.add(this.motionListener);
    }

    @Override
    public void onDetachHook() {
        // Cleanup happens only when doAttachDob created the sound; otherwise an uninitialized
        // error is raised, and the moment listener is not removed.
        SoundStream sound = this.motorSound;
        if (sound != null) {
            sound.dispose();
            this.getContext2().model.moment.onChange.remove(this.motionListener);
            Script script = this.motorFloat;
            if (script != null) {
                script.cancel();
            }

            // Cleared so that a later visibility change does not touch the cancelled task.
            this.motorFloat = null;
        } else {
            AppUtilsKt.throwUninitialized("motorSoundLoop");
        }
    }

    public final Boat getBoat() {
        Boat boat = this.boat;
        if (boat != null) {
            return boat;
        } else {
            AppUtilsKt.throwUninitialized("boat");
            return null;
        }
    }

    /**
     * With skipIntro, the boat appears at a random X between the task limits. Otherwise it starts
     * at minX when moving right (vx > 0) and at maxX when moving left. The speed is 5 to 10 times
     * the pixel scale, with a random sign.
     */
    public final void launchFloat(boolean skipIntro) {
        float scale = this.getView().pixelScale;
        ChannelSpec[] lanes = SeaLandscapePart.channelPoints;
        ChannelSpec lane = lanes[this.boatIndex];
        float worldZ = ListUtils.randomFloat(lane.minZ, lane.maxZ, Float.NaN);
        this.getBoat().setWorldZ(worldZ);
        this.getBoat().reflectZ();
        Boat boat = this.getBoat();
        float speed = ListUtils.randomFloat(5.0F, 10.0F, Float.NaN);
        boat.setSpeed((RandomGenerator.PROVIDER.nextFloat() < 0.5 ? -speed : speed) * scale);
        DisplayObject dob = this.dob;
        if (dob != null) {
            this.applyTint(this.getBoat().getWorldZ(), dob, "snow");
            this.getBoat().setWorldY(200.0F * scale);
            BaseTask task = new BaseTask(this.getBoat());
            this.motorFloat = task;
            float margin = 100.0F * scale;
            task.setEnabled(this.hasLandscape());
            // The lane edges are widened by a margin of 100 × scale; for example leftX 0 and
            // rightX 800 at scale 2 give minX -200 and maxX 1800.
            task.minX = lane.leftX * scale - margin;
            task.maxX = lane.rightX * scale + margin;
            task.horizonY = this.getView().getHorizonOffset();
            task.fadeDistance = margin;
            float nearestZ = lanes[0].minZ;
            // Volume falls with the square of depth relative to lane 0's nearest depth, halved;
            // for example nearestZ 100 and worldZ 200 give 10000 / 40000 × 0.5 = 0.125.
            task.volumeScale = nearestZ * nearestZ / (worldZ * worldZ) * 0.5F;
            SoundStream sound = this.motorSound;
            if (sound == null) {
                AppUtilsKt.throwUninitialized("motorSoundLoop");
                return;
            }
            task.sound = sound;
            float screenX = skipIntro ? ListUtils.randomFloat(task.minX, task.maxX, Float.NaN) : this.getBoat().vx > 0.0F ? task.minX : task.maxX;
            this.getBoat().setScreenX(screenX);
            // The task reports its state changes to this level's onFloatFinish through a reference
            // adapter.
            task.setStateListener(new ReferenceAdapter(1, this, CutterBoatLevel.class, "onFloatFinish", "onFloatFinish(Lrs/lib/mp/script/Script;)V", 0, 0));
            task.start();
            return;
        }

        ThrowHelpers.throwIllegalState("Required value was null.");
    }
}
