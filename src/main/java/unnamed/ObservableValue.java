package unnamed;

/**
 * A value that fires its signal with the new value on each set, even an unchanged one.
 */
public final class ObservableValue extends Signal {
    public Object value;
    public kotlin.jvm.functions.Function2 observer;

    public ObservableValue(Boolean bool) {
        super(false);
        this.value = bool;
    }

    /**
     * An observable property (kind 12): setValue(property, value) stores a changed value and
     * hands the old and the new one to the observer.
     */
    public ObservableValue(int kind, Object value, kotlin.jvm.functions.Function2 observer) {
        super(false);
        this.value = value;
        this.observer = observer;
    }

    public final void setValue(Object property, Object newValue) {
        Object oldValue = this.value;
        if (oldValue == null ? newValue == null : oldValue.equals(newValue)) {
            return;
        }
        this.value = newValue;
        this.observer.invoke(oldValue, newValue);
    }

    public final void setValue(Object obj) {
        this.value = obj;
        dispatch(obj);
    }

    /**
     * Suspends the producer until its channel is closed, then runs onClose (the served awaitClose).
     */
    public static Object awaitClose(Object scope, kotlin.jvm.functions.Function0 onClose, kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.channels.ProduceKt.awaitClose((kotlinx.coroutines.channels.ProducerScope) scope, onClose, continuation);
    }
}
