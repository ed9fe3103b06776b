/*
 * A value source whose getValue runs update on the store's current argument pair and returns the
 * state's result. update derives a key from the pair's second element through argsFn and a
 * component value through valueFn. While the store is active, the state is snapped straight to
 * these values. Otherwise the state restarts from the previous result, or from the key when
 * progress holds -3, and a non-negative progress seeks the state's clock.
 */
package unnamed;

public final class ComputedValueBinding implements ValueSource {

    public final LazyComponentCache cache;
    public final ComputedState state;
    public ScopeInitializer valueFn;
    public ScopeInitializer argsFn;

    public ComputedValueBinding(LazyComponentCache cache, ComputedState state, ScopeInitializer valueFn, ScopeInitializer argsFn) {
        this.cache = cache;
        this.state = state;
        this.valueFn = valueFn;
        this.argsFn = argsFn;
    }

    public final void update(Pair2 args) {
        ComputedState state = this.state;
        MutableState isFirst = state.first;
        MutableState stampState = state.stamp;
        MutableState resultState = state.result;
        FloatValue progress = state.progress;
        Object key = argsFn.invoke(args.second);
        if (cache.store.isActive()) {
            state.snap(argsFn.invoke(args.first), key, (ComputedValue) this.valueFn.invoke(args));
            return;
        }
        ComputedValue componentValue = (ComputedValue) this.valueFn.invoke(args);
        // Nothing is done when a value is awaited but the key is null. Nothing is done either when
        // the key equals the stored stamp and progress holds -1, the value each completed update
        // leaves behind.
        if (state.awaitingValue && AppUtilsKt.equalsNullSafe(key, null) || AppUtilsKt.equalsNullSafe(stampState.getValue(), key) && progress.getFloat() == -1.0F) {
            return;
        }
        stampState.setValue(key);
        state.componentValue.setValue(componentValue);
        // A progress of -3 starts from the new key itself instead of the last result. The second
        // argument is the negation of the stored first-run flag.
        state.start(progress.getFloat() == -3.0F ? key : resultState.getValue(), !(Boolean) isFirst.getValue());
        isFirst.setValue(progress.getFloat() == -3.0F);
        // A non-negative progress is a fraction of the clock's duration. For example, 0.5 with a
        // 400 ms duration sets the result to the clock's value at 200 ms.
        if (progress.getFloat() >= 0.0F) {
            long durationMillis = state.clock().durationMillis();
            resultState.setValue(state.clock().timeAt((long) (progress.getFloat() * durationMillis)));
        } else if (progress.getFloat() == -3.0F) {
            resultState.setValue(key);
        }
        state.awaitingValue = false;
        // Resetting progress to -1 marks it as used, so a later update with the same key returns
        // early at the check above.
        progress.setFloat(-1.0F);
    }

    @Override
    public final Object getValue() {
        update(cache.store.current());
        return state.result.getValue();
    }
}
