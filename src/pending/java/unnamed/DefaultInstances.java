package unnamed;

public abstract class DefaultInstances {
    /**
     * One shared instance is built with 0. create() returns a new instance on every call.
     */
    public static final SharedState DEFAULT = new SharedState(0);

    public static final SharedState create() {
        return new SharedState();
    }
}
