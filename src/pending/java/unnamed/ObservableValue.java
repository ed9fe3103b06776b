package unnamed;

/**
 * A value that fires its signal with the new value on each set, even an unchanged one.
 */
public final class ObservableValue extends Signal {
    public Object value;

    public ObservableValue(Boolean bool) {
        super(false);
        this.value = bool;
    }

    public final void setValue(Object obj) {
        this.value = obj;
        fire(obj);
    }
}
