/*
 * Holds the state of one animation. The current value sits in a Compose mutable state so that
 * readers can observe it, while velocity, frame times and the running flag are plain fields. The
 * type converter's primary function turns a value into a vector, which seeds the velocity, and its
 * secondary function turns the velocity vector back for printing.
 */
package unnamed;

public final class AnimationStateHolder implements ValueHolder7, ValueSource {
   public final LazyImpl typeConverter;
   public final androidx.compose.runtime.MutableState valueState;
   public Measurer velocityVector;
   public long lastFrameTimeNanos;
   public long finishedTimeNanos;
   public boolean isRunning;

   public AnimationStateHolder(LazyImpl typeConverter, Object initialValue, Measurer initialVelocityVector, long lastFrameTimeNanos, long finishedTimeNanos, boolean isRunning) {
      this.typeConverter = typeConverter;
      this.valueState = Platform.mutableStateOf(initialValue);
      Measurer velocity;
      if (initialVelocityVector != null) {
         velocity = initialVelocityVector.copy();
      } else {
         // Without a given velocity, a vector is built from the initial value through the
         // converter and then reset, so it has the value's shape. A given vector goes through
         // copy() instead.
         velocity = (Measurer)((ScopeInitializer)typeConverter.primary).invoke(initialValue);
         velocity.reset();
      }

      this.velocityVector = velocity;
      this.lastFrameTimeNanos = lastFrameTimeNanos;
      this.finishedTimeNanos = finishedTimeNanos;
      this.isRunning = isRunning;
   }

   @Override
   public final Object getValue() {
      return this.valueState.getValue();
   }

   @Override
   public final String toString() {
      return "AnimationState(value=" + this.getValue() + ", velocity=" + ((ScopeInitializer)this.typeConverter.secondary).invoke(this.velocityVector) + ", isRunning=" + this.isRunning + ", lastFrameTimeNanos=" + this.lastFrameTimeNanos + ", finishedTimeNanos=" + this.finishedTimeNanos + ')';
   }

   public AnimationStateHolder(LazyImpl typeConverter, Object initialValue, Measurer initialVelocityVector, int mask) {
      // The 4 bit of mask discards the given velocity, so one is derived from the value. Both
      // frame times start at Long.MIN_VALUE and the animation starts not running.
      this(typeConverter, initialValue, (mask & 4) != 0 ? null : initialVelocityVector, Long.MIN_VALUE, Long.MIN_VALUE, false);
   }
}
