package unnamed;

/**
 * Named property with abstract read and write. The type is unset, so null, until setType is
 * called.
 */
public abstract class ObjectProperty {
    private Class type;
    private final String name;

    public ObjectProperty(String name) {
        this.name = name;
    }

    public abstract Object get(Object target);

    public final String getName() {
        return this.name;
    }

    public final Class getType() {
        return this.type;
    }

    /**
     * Writable unless a subclass overrides this.
     */
    public boolean isReadOnly() {
        return false;
    }

    public abstract void set(Object target, Object value);

    /**
     * Writes value, as a Long, to a property that holds its own value (the target is not used),
     * as a transition's play time (LongStateProperty).
     */
    public void setLong(long value) {
        set(null, Long.valueOf(value));
    }

    public final void setType(Class type) {
        this.type = type;
    }
}
