/*
 * Wraps one animation step as a callback that takes a frame time as a Long and returns the unit
 * value. The source's value is read on each call, not when the binder is built, and is cast to a
 * subscription entry before the frame runs.
 */
package unnamed;

public final class LongCallbackBinder implements ScopeInitializer {
   public final ValueHolder3 source;
   public final float speed;
   public final AnimationRun listener;
   public final AnimationStateHolder store;
   public final ScopeInitializer onDone;

   public LongCallbackBinder(ValueHolder3 source, float speed, AnimationRun listener, AnimationStateHolder store, ScopeInitializer onDone) {
      this.source = source;
      this.speed = speed;
      this.listener = listener;
      this.store = store;
      this.onDone = onDone;
   }

   @Override
   public final Object invoke(Object arg) {
      long time = (Long)arg;
      Object entry = this.source.value;
      AnimationLoop.doAnimationFrame((SubscriptionEntry)entry, time, this.speed, this.listener, this.store, this.onDone);
      return UnitValue.INSTANCE;
   }
}
