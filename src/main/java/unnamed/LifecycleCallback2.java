package unnamed;

public final class LifecycleCallback2 implements ScopeInitializer {
    public final int kind;
    public final WarningButton owner;

    public LifecycleCallback2(WarningButton owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Kind 0 needs a EventWrapper argument, posts a ready task, then refreshes; any other kind
     * needs an AlertsHolder and updates the level. Always returns UnitValue.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj) {
        int type = kind;
        UnitValue unit = UnitValue.INSTANCE;
        WarningButton owner = this.owner;
        switch (type) {
            case  0:
                EventWrapper events = (EventWrapper) obj;
                EngineLocator.main().post(new ReadyTaskAction(owner, 2));
                owner.refreshState();
                return unit;
            default:
                WeatherReport event = (WeatherReport)obj;
                owner.updateLevel();
                return unit;
        }

    }
}
