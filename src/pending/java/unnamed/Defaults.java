package unnamed;

/**
 * Shared default flow configuration and snap behavior.
 */
public final class Defaults {

    public static final Defaults INSTANCE = new Defaults();
    public static final FlowConfig DEFAULT_FLOW = CommenterJsonMapper.create(7, null);
    public static final SnapBehavior DEFAULT_OPTIONS = new SnapBehavior(0);
}
