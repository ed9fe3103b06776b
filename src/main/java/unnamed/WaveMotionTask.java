/*
 * Animates a DuckActor floating on the water layer, one step per onTick. Each tick, applyWobble
 * moves the actor along x by its speed and finishes the task once it passes its bound in its
 * direction of travel. Otherwise it sets a bobbing y and tilt around the resting line baseY taken
 * in onStartRequest. When the actor is triggered, applyMotionPhase then adds a variant-specific
 * sinking and turning offset on top. Mirrored actors also hold a ripple touch that follows their
 * normalized screen position and is removed when the finish is queued.
 */
package unnamed;

import yo.lib.mp.model.landscape.LandscapeInfo;

public class WaveMotionTask extends BaseTask {
   public final DuckActor host;
   public float baseY;
   public long lastTime;
   public float elapsedSeconds;
   public int trackId;
   public final InteractiveRipple spawner;

   public WaveMotionTask(DuckActor actor) {
      super(actor);
      this.host = actor;
      this.trackId = -1;
      InteractiveRipple rippleSpawner = actor.host.getWaterLayer().touchRipple;
      this.spawner = rippleSpawner;
   }

   @Override
   public void onStartRequest() {
      super.onStartRequest();
      float y = this.getActor().content.getY();
      float offset = this.host.spec.waterline;
      float height = this.getActor().getHeight();
      float scale = this.getActor().getScale();
      // Resting line is screen y minus unscaled height times the waterline fraction; e.g. y 100,
      // height 40, scale 2, waterline 0.5 gives 100 − 20·0.5 = 90.
      this.baseY = y - height / scale * offset;
      int zero = NumberFormats.ZERO;
      this.lastTime = System.currentTimeMillis();
      if (this.host.mirrored) {
         // A mirrored actor owns one ripple touch for its whole run; the id is kept so onFinishQueued
         // can remove it.
         this.trackId = this.spawner.addTouch();
      }

   }

   @Override
   public void onFinishQueued() {
      super.onFinishQueued();
      if (this.host.mirrored) {
         int id = this.trackId;
         this.spawner.touches.remove(Integer.valueOf(id));
      }

   }

   @Override
   public void onTick(long dt) {
      int zero = NumberFormats.ZERO;
      long time = System.currentTimeMillis();
      float dim = this.getActor().getHeight() / this.getActor().getScale();
      this.applyWobble(dt, time, dim);
      // The wobble sets y and rotation outright, so the phase step adds its offsets to this tick's
      // wobble rather than piling onto earlier ticks.
      if (this.host.triggered) {
         this.applyMotionPhase(time, dim);
      }

      if (this.host.mirrored) {
         Vector2 point = new Vector2(this.getActor().getScreenX(), this.getActor().getScreenY());
         float[] components = point.components;
         float screenX = components[0];
         Sprite sprite = this.host.host.getWaterLayer();
         LandscapeView2 view = sprite.host;
         // normalize the screen point to the landscape view size
         components[0] = screenX / view.scaledWidth;
         components[1] /= (float)view.scaledHeight;
         this.spawner.updateTouch(sprite, point, this.trackId);
      }

      // dt is in milliseconds; e.g. dt 16 adds 0.016 to the running seconds passed to the motion
      // listener.
      float seconds = this.elapsedSeconds = dt * 0.001F + this.elapsedSeconds;
      MotionListener listener = this.host.motionListener;
      if (listener != null) {
         listener.time = seconds;
      }

   }

   public final void applyWobble(long dt, long time, float dim) {
      DuckActor actor = this.host;
      LandscapeInfo info = actor.landscapeView.info.getLandscapeInfo();
      float skyTime;
      // The check fails for NaN and infinities, which fall back to 0 so the amplitude floor
      // applies.
      if (Math.abs(info.daySkyTime) <= Float.MAX_VALUE) {
         int stable = Sprite.INDEX_ZERO;
         skyTime = ResultUtils.normalize(info.daySkyTime);
      } else {
         skyTime = 0.0F;
      }

      long duration = time - this.lastTime;
      PhysicsBodyActor body = this.getActor();
      float worldX = body.getWorldX();
      // vx is in world units per second; e.g. vx 50 over dt 20 moves x by 1.
      body.setWorldX(dt * this.getActor().vx / 1000.0F + worldX);
      // Past maxX while moving in direction 2, or below minX in direction 1, the actor is clamped
      // into range and the task finishes without a wobble update.
      if (this.getActor().getDirection() == 2 && this.getActor().getWorldX() > this.maxX || this.getActor().getDirection() == 1 && this.getActor().getWorldX() < this.minX) {
         PhysicsBodyActor clamped = this.getActor();
         float currentX = this.getActor().getWorldX();
         float left = this.minX;
         float right = this.maxX;
         clamped.setWorldX(Math.min(Math.max(currentX, left), right));
         this.finish();
         return;
      }

      // Amplitude follows sky time with a floor of 0.1; e.g. sky time 0.4 gives 0.2, and sky time
      // 0.1 gives 0.1 rather than 0.05.
      float amplitude = Math.max(0.1F, skyTime * 0.5F);
      float phase = duration * actor.sizeFactor;
      float rotationPhase = 1.2566371F + phase;
      // Adding 0.2·cos(phase) inside the sine skews the wave so rise and fall differ; rotation
      // uses the same wave at a shifted phase, peaking at 0.1π times amplitude and majorRate.
      this.getActor().content.setY(this.baseY - (float)Math.sin((float)Math.cos(phase) * 0.2F + phase) * dim * amplitude * actor.yAmplitude);
      this.getActor().content.setRotation(-(float)Math.sin((float)Math.cos(rotationPhase) * 0.2F + rotationPhase) * 3.1415927F * 0.1F * amplitude * actor.majorRate);
   }

   public void applyMotionPhase(long time, float dim) {
      DuckActor actor = this.host;
      long startTime = actor.lastStartTime;
      VesselSpec spec = actor.spec;
      // Seconds since the actor's last start; each variant divides them by its own duration to get
      // t, cuts vx linearly to zero as t reaches 1, and finishes once t passes 1.
      float passed = (time - startTime) * 0.001F;
      switch(actor.variant) {
      case 2: {
         // Variant 2 lasts 4 s; at t 0.5 the drop is 0.15 + 0.0625·1.5 ≈ 0.24 of the height, and
         // vx is half the base speed.
         float t = passed / 4.0F;
         DisplayObject content = this.getActor().content;
         float y = content.getY();
         double progress = t;
         float offset = 0.3F * t + (float)Math.pow(progress, 4.0D) * 1.5F;
         content.setY(this.getActor().getHeight() * offset + y);
         DisplayObject rotated = this.getActor().content;
         float rotation = rotated.getRotation();
         rotated.setRotation((float)Math.pow(progress, 3.0D) * 3.1415927F * 1.0F + rotation);
         this.getActor().vx = (1.0F - t) * actor.baseSpeed;
         if (t > 1.0F) {
            this.finish();
         }
         break;
      }
      case 3: {
         // Duration is 6 s times length/14 clamped to 1..2, so 6 to 12 s; e.g. length 21 gives 9
         // s.
         float t = passed / (Math.min(Math.max(spec.length / 14.0F, 1.0F), 2.0F) * 6.0F);
         DisplayObject content = this.getActor().content;
         float y = content.getY();
         double progress = t;
         float offset = (float)Math.pow(progress, 3.0D) * 1.0F;
         content.setY(this.getActor().getHeight() * offset + y);
         DisplayObject rotated = this.getActor().content;
         float rotation = rotated.getRotation();
         rotated.setRotation((float)Math.pow(progress, 2.0D) * 3.1415927F * 1.5F * actor.pendingDirection * this.getActor().getDirectionSign() + rotation);
         // The speed's size comes from baseSpeed, but its sign follows the actor's direction.
         this.getActor().vx = (1.0F - t) * Math.abs(actor.baseSpeed) * actor.getDirectionSign();
         if (t > 1.0F) {
            this.finish();
            return;
         }
         break;
      }
      case 4: {
         float t = passed / 12.0F;
         DisplayObject content = this.getActor().content;
         float y = content.getY();
         double progress = t;
         // Variant 4 lasts 12 s and scales its drop by the unscaled height dim instead of
         // getHeight.
         content.setY((0.3F * t + (float)Math.pow(progress, 3.0D) * 1.8F) * dim + y);
         DisplayObject rotated = this.getActor().content;
         float rotation = rotated.getRotation();
         rotated.setRotation((float)Math.pow(progress, 3.0D) * 3.1415927F * 1.0F * actor.pendingDirection * this.getActor().getDirectionSign() + rotation);
         this.getActor().vx = (1.0F - t) * actor.baseSpeed;
         if (t > 1.0F) {
            this.finish();
            return;
         }
         break;
      }
      case 5: {
         // Duration is length/15 s with no clamp; e.g. length 30 gives 2 s.
         float t = passed / (spec.length / 15.0F);
         DisplayObject content = this.getActor().content;
         float y = content.getY();
         double progress = t;
         float offset = (float)Math.pow(progress, 4.0D) * 1.5F;
         content.setY(this.getActor().getHeight() * offset + y);
         DisplayObject rotated = this.getActor().content;
         float rotation = rotated.getRotation();
         rotated.setRotation((float)Math.pow(progress, 3.0D) * 3.1415927F * 1.0F + rotation);
         this.getActor().vx = (1.0F - t) * actor.baseSpeed;
         if (t > 1.0F) {
            this.finish();
            return;
         }
         break;
      }
      // Any other variant ends the task on its first triggered tick.
      default:
         this.finish();
      }

   }
}
