/*
 * Moves its actor horizontally at the actor's vx between two bounds, and finishes once it would
 * pass one. While moving, it fades and pans an optional sound stream by the actor's screen
 * position. onStartRequest must run before ticking because it fixes minX and maxX. The sound is
 * paused or unpaused as the task's enabled flag changes, and its reference is dropped when the
 * finish is queued.
 */
package unnamed;

public class BaseTask extends ScriptActorNode {
    public SoundStream sound;
    public float startX;
    public float fadeDistance;
    public float fadeEnd = 100.0F;
    public float pitchBase = Float.NaN;
    public float volumeScale = 1.0F;
    public float minX;
    public float maxX;
    /** The horizon line of the view the task runs in (CutterBoatLevel's boat); nothing in the tree reads it yet. */
    public float horizonY = Float.NaN;

    public BaseTask(PhysicsBodyActor actor) {
        super(actor);
    }

    @Override
    public void onFinishQueued() {
        super.onFinishQueued();
        SoundStream sound = this.sound;
        if (sound != null) {
            sound.onResume();
            sound.setPaused(true);
        }

        this.sound = null;
    }

    @Override
    public final void onEnabledChanged(boolean active) {
        SoundStream sound = this.sound;
        if (sound != null) {
            sound.setPaused(!active);
        }
    }

    /**
     * The bounds are startX and fadeEnd, projected at the actor's world z when a projector exists,
     * then widened by half the actor's width. For example, with no projector, startX 0, fadeEnd
     * 100 and width 20 give minX -10 and maxX 110.
     */
    @Override
    public void onStartRequest() {
        IdentityScale projector = this.getActor().getProjector();
        this.minX = this.startX;
        this.maxX = this.fadeEnd;
        if (projector != null) {
            StageProjector mapper = projector.mapper;
            this.minX = mapper.project(this.minX, this.getActor().getWorldZ());
            this.maxX = mapper.project(this.maxX, this.getActor().getWorldZ());
        }

        this.minX -= this.getActor().getWidth() / 2.0F;
        this.maxX = this.getActor().getWidth() / 2.0F + this.maxX;
        SoundStream sound = this.sound;
        if (sound != null) {
            sound.setPaused(!this.enabled);
            sound.onPause();
        }

    }

    @Override
    public void onTick(long deltaTime) {
        // deltaTime is divided by 1000, so vx 50 over 200 ms gives a step of 10.
        float step = (float) deltaTime * this.getActor().vx / 1000.0F;
        float newX = this.getActor().getWorldX() + step;
        float pan = 0.0F;
        // Only the bound in the direction of travel is checked, and a zero step is checked against
        // minX.
        if (step > 0.0F) {
            if (newX > this.maxX) {
                this.getActor().setWorldX(this.maxX);
                this.finish();
                return;
            }
        } else if (newX < this.minX) {
            this.getActor().setWorldX(this.minX);
            this.finish();
            return;
        }

        this.getActor().setWorldX(newX);
        if (this.sound != null) {
            // Distance is measured from startX, or from fadeEnd once it exceeds fadeDistance. With
            // fadeDistance 20, being 10 from startX gives a fade of 0.5.
            float distance = this.getActor().getScreenX() - this.startX;
            if (distance > this.fadeDistance) {
                distance = this.fadeEnd - this.getActor().getScreenX();
            }

            float fade = 1.0F;
            if (distance < this.fadeDistance) {
                fade = distance / this.fadeDistance;
            }

            if (!Float.isNaN(this.pitchBase)) {
                pan = MathUtils.scaleThenShift(this.getActor().getScreenX(), this.pitchBase, 2.0F, 1.0F);
            }

            float volume = fade * this.volumeScale;
            SoundStream sound = this.sound;
            if (sound != null) {
                sound.setPan(pan);
            }

            sound = this.sound;
            if (sound != null) {
                sound.setVolume2(volume);
            }
        }

    }
}
