package unnamed;

import java.io.Serializable;

public final class LazyHolder implements Lazy2, Serializable {

    public Object value;
    public NoArgAction initializer;

    @Override
    public final Object getValue() {
        Object obj = value;
        // MODE_16 marks "not yet computed". After the first call the initializer is dropped, so it
        // runs once and can then be freed.
        if (obj == ListUtils.MODE_16) {
            NoArgAction action = initializer;
            action.getClass();
            obj = action.invoke();
            value = obj;
            initializer = null;
        }
        return obj;
    }

    @Override
    public final String toString() {
        // Does not trigger initialization.
        return value != ListUtils.MODE_16 ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
