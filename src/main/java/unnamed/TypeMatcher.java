package unnamed;

/**
 * Accepts the events of one type (kind 0), for removing the sticky events of that type from an
 * event list.
 */
public final class TypeMatcher implements Callback2 {
    public final String type;
    public final int kind;

    public TypeMatcher(String type, int kind) {
        this.type = type;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        return this.type.equals(((Event) o).getType());
    }
}
