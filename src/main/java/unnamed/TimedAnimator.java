/*
 * Frame callback with two modes fixed by the constructor. Type 0 sets the "height" bone of a
 * UfoArena's spine object to the given bone's world x and a fixed y. Type 1 advances a
 * ZeroAnimator by the time since its last frame, divided by speed, and reports a velocity change
 * to callback. Both modes return UnitValue.INSTANCE.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector1D;

import rs.lib.mp.spine.SpineBone;

public final class TimedAnimator implements ScopeInitializer {
   public final int type;
   public final Object target;
   public final Object callback;
   public final float speed;

   public TimedAnimator(UfoArena target, SpineBone bone, float yOffset) {
      this.type = 0;
      this.target = target;
      this.callback = bone;
      this.speed = yOffset;
   }

   public TimedAnimator(ZeroAnimator target, float speed, ScopeInitializer callback) {
      this.type = 1;
      this.target = target;
      this.speed = speed;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object value) {
      int type = this.type;
      UnitValue ret = UnitValue.INSTANCE;
      Object callback = this.callback;
      float speed = this.speed;
      Object target = this.target;
      switch(type) {
      case 0: {
         SpineGaitActor actor = (UfoArena)target;
         SpineBone bone = (SpineBone)callback;
         actor.spineObject.setBonePosition("height", new Vector2(bone.getWorldX(), speed));
         return ret;
      }
      default: {
         ZeroAnimator animator = (ZeroAnimator)target;
         ScopeInitializer onDelta = (ScopeInitializer)callback;
         // Type 1 expects value to be the frame time as a Long.
         long time = (Long)value;
         long lastFrameTime = animator.getLastFrameTime();
         // Long.MIN_VALUE means no earlier frame. The first frame only records its time, so with a
         // nonzero speed its play time is 0.
         if(lastFrameTime == Long.MIN_VALUE) {
            animator.setLastFrameTime(time);
            lastFrameTime = time;
         }

         float velocity;
         AnimationVector1D start = new AnimationVector1D(velocity = animator.getVelocity());
         AnimationVector1D zero = ZeroAnimator.Zero;
         // Without a speed the animation jumps straight to its end.
         long playTime = speed == 0.0F
               ? animator.getVectorizedSpec().getDurationNanos(new AnimationVector1D(velocity), zero, animator.getCurrentValue())
               : CollectionUtils2.roundToLong((time - lastFrameTime) / speed);
         // With a nonzero speed, 16000000 elapsed at speed 2 gives a play time of 8000000.
         float newValue = animator.getVectorizedSpec().getValueFromNanos(playTime, start, zero, animator.getCurrentValue()).getValue();
         // currentValue takes the spec's velocity at playTime, and the velocity field then takes
         // the computed value.
         animator.setCurrentValue(animator.getVectorizedSpec().getVelocityFromNanos(playTime, start, zero, animator.getCurrentValue()));
         animator.setLastFrameTime(time);
         // Reports the old velocity minus the new value. For example, old velocity 10 and new
         // value 4 send 6 to callback.
         float vd = animator.getVelocity() - newValue;
         animator.setVelocity(newValue);
         onDelta.invoke(vd);
         return ret;
      }
      }
   }
}
