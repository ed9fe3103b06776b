/*
 * Animates an iceberg view's wing sequence. On start it stores the starting positions of the back
 * body part and the back lights, and if the host sky has a path it starts a one-shot sound at a
 * volume set by depth. Each tick applies the wobble. Until the view reports triggered, the tick
 * checks whether the actor has reached the iceberg; if so, it starts both moves, reverses and
 * damps the iceberg's speed, and plays the sound. Once triggered, applyMotionPhase maps the
 * elapsed time onto a 20-second timeline for lift, tilt, light flicker and the swing of the back
 * part, and finishes past 1.1 of it.
 */
package unnamed;

public final class IcebergWingController extends WaveMotionTask {
    public Vector2 backInitPos;
    public Vector2 backLightsInitPos;
    public SoundEffect wingSound;
    public final IcebergView icebergView;

    public IcebergWingController(IcebergView icebergView) {
        super(icebergView);
        this.icebergView = icebergView;
    }

    @Override
    public final void applyMotionPhase(long now, float dt) {
        SoundEffect soundEffect = this.wingSound;
        IcebergView icebergView = this.icebergView;
        // While the sound plays, time follows its playback position in seconds, scaled by 1.01 and
        // offset by 0.1, or 0 if the sound is not loaded. Otherwise time is measured from the
        // view's lastStartTime.
        float currentPosition = soundEffect != null && soundEffect.playing
                ? (!soundEffect.isLoaded() ? 0.0F : soundEffect.player.getCurrentPosition() * 0.001F) * 1.01F + 0.1F
                : (now - icebergView.lastStartTime) * 0.001F;
        float halfDt = 0.5F * dt;
        // The sequence is normalised to 20 seconds, so 10 s gives f = 0.5 and the task finishes
        // after 22 s.
        float f = currentPosition / 20.0F;
        if (f > 1.1F) {
            finish();
            return;
        }
        float smoothStep = Constants2.smoothStep(0.1139F, 0.62862F, f);
        float solveBezierProgress = Constants2.solveBezierProgress(new Vector2(0.26F, 0.01F), new Vector2(0.49F, 0.28F), smoothStep);
        // The lift reaches at most 0.33 times the eased progress.
        float lift = 0.33F * solveBezierProgress;
        // The tilt is in radians: up to 60 degrees from the late ramp plus 7 degrees times the
        // early eased progress, so about 1.169 rad when both are complete.
        float smoothStep2 = Constants2.smoothStep(0.502896F, 0.937054F, f) * 60.0F * 0.017453292F + solveBezierProgress * 7.0F * 0.017453292F;
        float smoothStep3 = Constants2.smoothStep(0.67467886F, 0.8902013F, f);
        float solveBezierProgress2 = Constants2.solveBezierProgress(new Vector2(0.82F, -0.05F), new Vector2(0.6F, 1.45F), smoothStep3);
        float f3 = -lift * solveBezierProgress2;
        // The second eased curve pulls lift and tilt back by a proportional amount.
        float f4 = -smoothStep2 * solveBezierProgress2;
        boolean z;
        // A ramp from -1 to 1 plus a product of sines makes the lights flicker. They show only
        // while the sum is negative in a dark rig; once the ramp reaches 1 the sum can no longer
        // be negative, so they stay off.
        if (Constants2.smoothStep(0.6840494F, 0.84334856F, f) * 2.0F - 1.0F
                + (float) Math.sin(337.0F * f) * (float) Math.cos(310.0F * f) * (float) Math.sin(270.0F * f) < 0.0F
                && icebergView.getContext().lightRig.isDark()) {
            z = true;
        } else {
            z = false;
        }
        ScalableDisplayObject[] lightParts = icebergView.lightParts;
        ScalableDisplayObject[] bodyParts = icebergView.bodyParts;
        lightParts[0].setVisible(z);
        lightParts[1].setVisible(z);
        // This runs linearly from 0 to 1 as f goes from about 0.843 to 1.0, and its square eases a
        // tilt of up to 45 degrees.
        float smoothStep4 = Math.min(Math.max((f - 0.84334856F) / 0.15665144F, 0.0F), 1.0F);
        float squared = smoothStep4 * smoothStep4;
        float f5 = squared * 45.0F * 0.017453292F;
        float f6 = f4 + f5;
        float speed = icebergView.baseSpeed;
        // The smoothStep edges are passed high to low, from 0.115 down to 0, so the factor falls
        // as f grows instead of rising.
        icebergView.vx = Constants2.smoothStep(0.11498297F, 0.0F, f) * speed;
        // The offset is the vertical drop plus a swing vector turned against the extra tilt. Both
        // are scaled by halfDt, which is half the unscaled actor height passed in from onTick.
        Vector2 c = new Vector2(0.0F, f3 * halfDt).plus(new Vector2(0.0F, (smoothStep4 * 0.2F + squared * smoothStep4) * 2.0F * halfDt).rotate(-(f5 * 57.29578F)));
        Vector2 vector2 = this.backInitPos;
        // Both stored positions are set in onStartRequest, so this phase throws if it runs before
        // the task has started.
        if (vector2 == null) {
            AppUtilsKt.throwUninitialized("backInitPos");
            throw null;
        }
        Vector2 backPos = vector2.plus(c);
        float degrees = 57.29578F * f6;
        // Vector2.rotate takes degrees here, while setRotation below takes the same angle in
        // radians.
        float[] fArr = backPos.rotate(degrees).components;
        bodyParts[1].setX(fArr[0]);
        bodyParts[1].setY(fArr[1]);
        bodyParts[1].setRotation(f6);
        Vector2 vector22 = this.backLightsInitPos;
        if (vector22 == null) {
            AppUtilsKt.throwUninitialized("backLightsInitPos");
            throw null;
        }
        float[] fArr2 = vector22.plus(c).rotate(degrees).components;
        lightParts[1].setX(fArr2[0]);
        lightParts[1].setY(fArr2[1]);
        lightParts[1].setRotation(f6);
        icebergView.content.setY(lift * halfDt + baseY);
        icebergView.content.setRotation(smoothStep2);
    }

    @Override
    public final void onFinishQueued() {
        super.onFinishQueued();
        SoundEffect soundEffect = this.wingSound;
        // The sound is disposed and the field cleared so a finished task keeps no player.
        if (soundEffect != null) {
            soundEffect.dispose();
        }
        this.wingSound = null;
    }

    @Override
    public final void onStartRequest() {
        super.onStartRequest();
        IcebergView icebergView = this.icebergView;
        this.backInitPos = new Vector2(icebergView.bodyParts[1].getX(), icebergView.bodyParts[1].getY());
        ScalableDisplayObject[] lightParts = icebergView.lightParts;
        this.backLightsInitPos = new Vector2(lightParts[1].getX(), lightParts[1].getY());
        FileDirectory fileEntry = icebergView.host.sky;
        String str;
        if (fileEntry != null) {
            str = fileEntry.path;
        } else {
            str = null;
        }
        if (str != null) {
            // Icebergs deeper than 760 get a quieter sound.
            float f = icebergView.getWorldZ() > 760.0F ? 0.2F : 0.5F;
            SoundManager sound = icebergView.landscapeView.getContext2().owner;
            SoundEffect playSound = new SoundEffect(sound, str);
            // The sound is set not to loop, and it is set playing only later, when the actor
            // reaches the iceberg.
            playSound.player.setLooping(false);
            playSound.setVolume(f);
            playSound.startTask();
            this.wingSound = playSound;
        }
    }

    @Override
    public final void onTick(long j) {
        long currentTimeMillis = System.currentTimeMillis();
        // The height is divided by the scale, so the motion offsets do not depend on scale.
        float height = getActor().getHeight() / getActor().getScale();
        applyWobble(j, currentTimeMillis, height);
        IcebergView icebergView = this.icebergView;
        if (icebergView.triggered) {
            applyMotionPhase(currentTimeMillis, height);
            return;
        }
        // This triggers when the iceberg is less than 0.54 actor widths ahead along the facing
        // direction. For example, iceberg X 500, actor X 400, sign +1 and width 200 give 100 <
        // 108.
        if ((icebergView.getIceberg().getWorldX() - getActor().getWorldX()) * getActor().getDirectionSign() < getActor().getWidth() * 0.54F) {
            icebergView.startMove(1);
            icebergView.getIceberg().startMove(1);
            // Multiplying the speed and base speed by -0.3 reverses and damps the iceberg, so 10
            // becomes -3.
            icebergView.getIceberg().vx = icebergView.getIceberg().vx * -0.3F;
            icebergView.getIceberg().baseSpeed = icebergView.getIceberg().baseSpeed * -0.3F;
            SoundEffect soundEffect = this.wingSound;
            if (soundEffect != null) {
                soundEffect.setPlaying(true);
            }
        }
    }
}
