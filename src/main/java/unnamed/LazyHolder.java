/*
 * Holds a value computed on first use: getValue runs the stored initializer once, caches the
 * result and drops the initializer.
 */
package unnamed;

import java.io.Serializable;

public final class LazyHolder implements Lazy2, Serializable {
    public final Lazy lazy;
    public final ActivityHost host;

    public Object value;
    public NoArgAction initializer;

    public LazyHolder(ActivityHost host) {
        this.host = host;
        this.lazy = new Lazy(new SwitchTask(this, 6)::invoke);
    }

    @Override
    public final Object getValue() {
        Object obj = value;
        // The shared sentinel marks an uncomputed value; any other content, including null, is
        // returned as it is.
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
        // Checking the sentinel first keeps toString from running the initializer.
        return value != ListUtils.MODE_16 ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
