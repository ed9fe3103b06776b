package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A property delegate that holds the value and reports every write (kotlin.properties
 * ObservableProperty as Delegates.observable makes it): after a value is set, onChange is called
 * with the old and the new value. kind tells the uses apart as the compiled code numbered them
 * (12 is the observable one). T is the type of the value (ObservableProperty<V>), so a Kotlin
 * property of that type can be delegated to it.
 */
public class ValueCell<T> implements ReadWriteDelegate {
    public final int kind;
    public T value;
    private final Function2 onChange;

    public ValueCell(int kind, T initialValue, Function2 onChange) {
        this.kind = kind;
        this.value = initialValue;
        this.onChange = onChange;
    }

    @Override
    public final T getValue(Object thisRef, Object property) {
        return this.value;
    }

    @Override
    public final void setValue(Object thisRef, Object property, Object value) {
        setValue(property, value);
    }

    @SuppressWarnings("unchecked")
    public final void setValue(Object property, Object value) {
        Object oldValue = this.value;
        this.value = (T) value;
        this.onChange.invoke(oldValue, value);
    }

    @Override
    public String toString() {
        return "ObservableProperty(value=" + this.value + ')';
    }
}
