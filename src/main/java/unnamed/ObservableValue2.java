package unnamed;

public final class ObservableValue2<T> extends Signal {
    public Object value;
    public String name;
    public boolean strict;
    /** The value it was made with, which reset sets back. */
    private Object initialValue;

    /**
     * Starts not strict and with no name.
     */
    public ObservableValue2(T initial) {
        super(false);

        value = initial;
        initialValue = initial;
    }

    public final Object getValue() {
        return value;
    }

    // Stores the value and notifies listeners; an unchanged value is ignored and, when strict, reported.
    public final void setValue(Object newValue) {
        // Equality is null-safe, so setting null on a null value also counts as unchanged and
        // emits nothing.
        if (kotlin.jvm.internal.Intrinsics.areEqual(value, newValue)) {
            if (strict) {
                if (newValue instanceof Boolean) {
                    // Boolean values are added to the crash report context before logging.
                    CrashlyticsReporter.setCustomKeyBoolean("value", (Boolean) newValue);
                }

                DebugLog.logError(TextJoin.concat("Same value is not allowed, Observable.name=", name));
            }

            return;
        }

        value = newValue;
        emit(value);
    }

    // The Kotlin callers' names: update sets the value, dispose drops the listeners.
    public final void update(Object newValue) {
        setValue(newValue);
    }

    /**
     * Adds a step that each new value runs through (a listener).
     */
    public final void addStep(Object step) {
        add(step);
    }

    public final void dispose() {
        clear();
    }

    /**
     * Sets the value back to the one it was made with (notifying listeners if it changes), so
     * that a later load can start again.
     */
    public final void reset() {
        // Already at the initial value: nothing to do (and nothing for a strict value to report).
        if (kotlin.jvm.internal.Intrinsics.areEqual(value, initialValue)) {
            return;
        }

        setValue(initialValue);
    }
}
