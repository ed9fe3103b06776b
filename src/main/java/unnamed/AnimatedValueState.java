/*
 * Animates a value of any type by turning it into a float vector through the store's primary
 * converter, running it in an AnimationStateHolder, and reading it back from that holder's value
 * state. animateTo and snapTo each run their job under the same Mutex, so a new request waits
 * until the running one releases the lock. The constructor picks per-dimension lower and upper
 * bounds that match the kind of velocity vector, and clampToBounds keeps each component between
 * the B bounds. reset clears velocity and timing but leaves the current value as it is.
 */
package unnamed;

import androidx.compose.runtime.MutableState;


public final class AnimatedValueState {
    public final LazyImpl store;
    public final Object initialValue;
    public final AnimationStateHolder animation;
    public final MutableState running;
    public final MutableState target;
    public final Mutex mutex;
    public final ScaledValueFactory spring;
    public final Measurer lowerBoundA;
    public final Measurer upperBoundA;
    public final Measurer lowerBoundB;
    public final Measurer upperBoundB;

    /**
     * The first argument seeds both the animation and the target state. vec is stored in
     * initialValue and passed to the spring factory with 1500.0F.
     */
    public AnimatedValueState(Object initialValue, LazyImpl state, Object vec) {
        this.store = state;
        this.initialValue = vec;
        this.animation = new AnimationStateHolder(state, initialValue, null, 60);
        this.running = Platform.mutableStateOf(Boolean.FALSE);
        this.target = Platform.mutableStateOf(initialValue);
        this.mutex = new Mutex();
        this.spring = new ScaledValueFactory(vec, 1500.0F);
        Measurer velocity = this.animation.velocityVector;
        Measurer lowerA;
        Measurer upperA;

        // Bounds are chosen by the runtime class of the velocity vector: 1D, FloatPair2 and 3D get
        // their own tables, and any other class falls to the 4D tables.
        boolean is1D = velocity instanceof AnimationVector1D;
        lowerA =
            is1D ? VectorBounds.LOWER_1D : (velocity instanceof FloatPair2
              ? VectorBounds.LOWER_2D
              : (velocity instanceof AnimationVector3D
                ? VectorBounds.LOWER_3D
                : VectorBounds.LOWER_4D));


        upperA = is1D ? VectorBounds.UPPER_1D : (velocity instanceof FloatPair2
          ? VectorBounds.UPPER_2D
          : (velocity instanceof AnimationVector3D
            ? VectorBounds.UPPER_3D
            : VectorBounds.UPPER_4D));

        this.lowerBoundA = lowerA;
        this.upperBoundA = upperA;
        // The B bounds start as the very same objects as the A bounds.
        this.lowerBoundB = lowerA;
        this.upperBoundB = upperA;
    }

    /**
     * Bit 2 of mask replaces spec with the stored spring. The velocity vector is turned into a
     * value with the secondary converter, then back into a vector with the primary converter for
     * the run. The holder's last frame time is also passed to the job.
     */
    public static Object animateTo(AnimatedValueState state, Object targetValue, ProviderFactory3 spec, Continuation2 completion, int mask) {
        ProviderFactory3 animationSpec = (mask & 2) != 0 ? state.spring : spec;
        Object velocity = ((ScopeInitializer) state.store.secondary).invoke(state.animation.velocityVector);
        Object current = state.getValue();
        LazyImpl converter = state.store;
        AnimationRun run = new AnimationRun(animationSpec, converter, current, targetValue,
                (Measurer) ((ScopeInitializer) converter.primary).invoke(velocity));
        long lastFrameTimeNanos = state.animation.lastFrameTimeNanos;
        return Mutex.withLock(state.mutex, new AnimateToJob(state, velocity, run, lastFrameTimeNanos, null), completion);
    }

    public final Object getValue() {
        return this.animation.valueState.getValue();
    }

    /**
     * A suspension passes through as COROUTINE_SUSPENDED; any other result of the locked job
     * becomes UnitValue.INSTANCE.
     */
    public final Object snapTo(Comparable targetValue, ContinuationImpl2 completion) {
        Object result = Mutex.withLock(
            this.mutex,
            new SnapToJob(this, targetValue, null),
            completion);

        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
    }

    /**
     * Sets lastFrameTimeNanos to Long.MIN_VALUE and running to false. The value state is left
     * unchanged.
     */
    public final void reset() {
        AnimationStateHolder holder = this.animation;
        holder.velocityVector.reset();
        holder.lastFrameTimeNanos = Long.MIN_VALUE;
        this.running.setValue(Boolean.FALSE);
    }

    public final Object clampToBounds(Object value) {
        Measurer lowerA = this.lowerBoundA;
        Measurer upperA = this.upperBoundA;
        Measurer lowerB = this.lowerBoundB;
        Measurer upperB = this.upperBoundB;

        // When each B bound matches its A bound under equalsNullSafe, the value is returned
        // without being converted.
        if (AppUtilsKt.equalsNullSafe(lowerB, lowerA)
          && AppUtilsKt.equalsNullSafe(upperB, upperA)) {
            return value;
        } else {
            LazyImpl converter = this.store;

            Measurer sourceVector = (Measurer) ((ScopeInitializer) converter.primary).invoke(value);
            int clipped = 0;
            int size = sourceVector.getSize();

            // Each component outside [lowerB, upperB] is clamped; for a 1D value of 12 with bounds
            // 0 and 10, the component becomes 10. The vector is converted back only when a
            // component changed, so an in-range value comes back as the same object.
            for (int i = 0; i < size; ++i) {
                if (sourceVector.get(i) < lowerB.get(i) || sourceVector.get(i) > upperB.get(i)) {
                    sourceVector.set(Platform.clamp(sourceVector.get(i), lowerB.get(i), upperB.get(i)), i);
                    clipped = 1;
                }
            }

            if (clipped != 0) {
                return ((ScopeInitializer) converter.secondary).invoke(sourceVector);
            } else {
                return value;
            }
        }
    }

    /**
     * Bit 4 of i drops obj3 and passes null as vec.
     */
    public AnimatedValueState(Object obj, LazyImpl obj2, Float obj3, int i) {
        this(obj, obj2, (i & 4) != 0 ? null : obj3);
    }

}
