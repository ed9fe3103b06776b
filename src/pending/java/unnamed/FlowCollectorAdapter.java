/*
 * Collects emitted values into one of three targets chosen by mode: mode 0 keeps a list of live
 * markers, mode 1 reloads a StateLoader on each emission, and any other mode writes a float into a
 * scale state. Each call returns UnitValue.INSTANCE unless the reload suspends.
 */
package unnamed;

public final class FlowCollectorAdapter implements ValueEmitter {

    public final int mode;

    public final Object target;

    public FlowCollectorAdapter(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object emit(Object value, Continuation2 continuation) {
        Object result = UnitValue.INSTANCE;
        Object target = this.target;
        switch (mode) {
        case 0: {
            Marker2 marker = (Marker2) value;
            java.util.List list = (java.util.List) target;

            // NoOpMarker, PlaceholderCallback and Page2 markers are added. The other four types
            // remove their source, which List.remove does only for the first equal element and
            // silently skips when it is absent. Any other marker type is ignored.
            if (marker instanceof NoOpMarker) {
                list.add(marker);
            } else if (marker instanceof SourceWrapper) {
                list.remove(((SourceWrapper) marker).source);
            } else if (marker instanceof PlaceholderCallback) {
                list.add(marker);
            } else if (marker instanceof WrapperHolder2) {
                list.remove(((WrapperHolder2) marker).source);
            } else if (marker instanceof Page2) {
                list.add(marker);
            } else if (marker instanceof ReleaseMarker) {
                list.remove(((ReleaseMarker) marker).source);
            } else if (marker instanceof CancelMarker) {
                list.remove(((CancelMarker) marker).source);
            }
            return result;
        }
        case 1: {
            UnitValue unit = (UnitValue) value;
            StateLoader loader = (StateLoader) target;
            // A loader whose state holds a ThrowableResult is not reloaded; a suspended reload
            // returns COROUTINE_SUSPENDED so the caller resumes later.
            if (!(loader.state.getValue() instanceof ThrowableResult)) {
                Object loaded = loader.reload(true, continuation);
                if (loaded == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = loaded;
                }
            }
            return result;
        }
        default: {
            float value2 = ((Number) value).floatValue();
            ((MotionDurationScaleContext) target).scaleState.setFloatValue(value2);
            return result;
        }
        }
    }
}
