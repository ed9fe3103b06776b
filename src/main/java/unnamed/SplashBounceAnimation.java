/*
 * Motion for a sinking ship. Each tick sinks the hull into view over three seconds and applies the
 * wobble; before the trigger it starts the move halfway through the computed travel time. Once the
 * stage is triggered, applyMotionPhase drives the splash. The timing comes from the sinking
 * sound's playback position while it plays, or else from wall-clock time. After the splash has run
 * 3 s the task finishes.
 */
package unnamed;

public final class SplashBounceAnimation extends WaveMotionTask {
    public float elapsedTime;
    public final SinkingShipStage owner;
    public float travelDuration;

    public SplashBounceAnimation(SinkingShipStage owner) {
        super(owner);
        this.owner = owner;
        this.travelDuration = 1.0F;
    }

    @Override
    public final void applyMotionPhase(long stamp, float height) {
        SoundEffect sound = this.owner.sinkingSound;
        float time;
        if (sound != null && sound.playing) {
            if (!sound.isLoaded()) {
                time = 0.0F;
            } else {
                time = (float) sound.player.getCurrentPosition() * 0.001F;
            }
        } else {
            time = (float) (stamp - this.owner.lastStartTime) * 0.001F;
        }

        // The splash particles are enabled once, 0.8 s in; the check stops later frames from
        // setting the flag again.
        if (time > 0.8F) {
            ParticleActorLayer pendingAction = this.owner.pendingAction;
            if (pendingAction == null) {
                AppUtilsKt.throwUninitialized("splash0");
                throw null;
            }
            if (!pendingAction.getParticles().enabled) {
                pendingAction = this.owner.pendingAction;
                if (pendingAction == null) {
                    AppUtilsKt.throwUninitialized("splash0");
                    throw null;
                }
                pendingAction.getParticles().enabled = true;
            }
        }

        float progress = time / 1.5F;
        // progress is time over 1.5 s, so the task finishes once more than 3 s have passed.
        if (progress > 2.0F) {
            this.finish();
            return;
        }

        float clamped = Math.min(progress, 1.0F);
        // The square root front-loads the motion. The angle runs over 5π/2 times the eased value,
        // and the slope term is its derivative-style correction.
        float eased = (float) Math.sqrt(clamped);
        double easedValue = eased;
        double angle = easedValue * 15.707963267948966 / 2.0;
        double slope = Math.cos(angle) * 15.707963267948966 * easedValue / 4.0;
        double wobble = Math.sin(angle) + slope;
        // Example: time 0.375 s gives clamped 0.25 and eased 0.5, so bob = sin(1.25π) * 0.25 * 1.8
        // ≈ -0.32 heights and vx = 0.75 * baseSpeed. Both offsets are added to the content's
        // current Y and rotation.
        float bob = (float) Math.sin(3.1415927F * eased * 2.5F) * clamped * 1.8F;
        DisplayObject content = this.getActor().content;
        content.setY(bob * height + content.getY());
        DisplayObject rotatedContent = this.getActor().content;
        rotatedContent.setRotation((float) wobble * 0.5F * eased + rotatedContent.getRotation());
        // Horizontal speed fades linearly to zero by progress 1, that is 1.5 s.
        this.getActor().vx = (1.0F - clamped) * this.owner.baseSpeed;
    }

    @Override
    public final void onStartRequest() {
        super.onStartRequest();
        SinkingShipStage sprite = this.owner;
        sprite.getClass();

        Vector2 origin = new Vector2(0.0F, 0.0F);
        BaseScene scene = sprite.part;
        // Converts the stage's left edge and right edge from screen to world X at the sprite's
        // depth.
        float startX = scene.getView().requireOverlay().toWorldX(scene.getContainer2().globalToLocal(origin, origin).components[0], sprite.getWorldZ());
        Vector2 edge = new Vector2(sprite.getContext().stage.width, 0.0F);
        // Travel time is that world span over 1.5 times the base speed. Example: a 300-unit span
        // at baseSpeed 100 gives 2, so the move starts after 1 s. A zero speed gives infinity and
        // the move never starts.
        this.travelDuration = (scene.getView().requireOverlay().toWorldX(scene.getContainer2().globalToLocal(edge, edge).components[0], sprite.getWorldZ()) - startX) / (Math.abs(sprite.baseSpeed) * 1.5000001F);
    }

    @Override
    public final void onTick(long dt) {
        // elapsedTime accumulates seconds from the millisecond deltas and also drives the splash
        // layer's time.
        this.elapsedTime = (float) dt * 0.001F + this.elapsedTime;
        int zero = NumberFormats.ZERO;

        long now = System.currentTimeMillis();
        float height = this.getActor().getHeight() / this.getActor().getScale();
        SinkingShipStage sprite = this.owner;
        ParticleActorLayer splash = sprite.pendingAction;
        if (splash == null) {
            AppUtilsKt.throwUninitialized("splash0");
            throw null;
        }

        splash.time = this.elapsedTime;
        this.applyWobble(dt, now, height);
        // fade reaches 1 after 3 s. Until then (1 - fade)^2 of the height is added to Y; for
        // example at 1.5 s a quarter of the height.
        float fade = Math.min(Math.max(this.elapsedTime / 3.0F, 0.0F), 1.0F);
        DisplayObject content = this.getActor().content;
        float y = content.getY();
        content.setY((float) Math.pow(1.0F - fade, 2.0) * height + y);
        if (sprite.triggered) {
            this.applyMotionPhase(now, height);
        } else if (this.elapsedTime > this.travelDuration * 0.5F) {
            sprite.startMove(1);
        }

        if (sprite.mirrored) {
            // For a mirrored stage the actor's screen position is normalised by the view size and
            // passed on as the touch point for this track.
            Vector2 screen = new Vector2(this.getActor().getScreenX(), this.getActor().getScreenY());
            float[] components = screen.components;
            float screenX = components[0];
            Sprite viewport = sprite.host.getWaterLayer();
            LandscapeView2 view = viewport.host;
            components[0] = screenX / view.scaledWidth;
            components[1] /= (float) view.scaledHeight;
            spawner.updateTouch(viewport, screen, this.trackId);
        }

    }
}
