package unnamed;

public final class LifecycleCallback2 implements ScopeInitializer {
    public final int kind;
    public final WarningButton owner;

    public LifecycleCallback2(WarningButton owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Kind 0 takes the changed report (WeatherAlertReport), posts a ready task, then refreshes; any other kind
     * needs an AlertsHolder and updates the level. Always returns UnitValue.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj) {
        int type = kind;
        UnitValue unit = UnitValue.INSTANCE;
        WarningButton owner = this.owner;
        switch (type) {
            case  0:
                WeatherReport report = (WeatherReport) obj;
                EngineLocator.main().post(new ReadyTaskAction(owner, 2));
                // The report changes on the main thread; the button reads its model on its own.
                owner.getThreadController().cancelPost(() -> {
                    owner.refreshState();
                    return unit;
                });
                return unit;
            default:
                WeatherReport event = (WeatherReport)obj;
                owner.updateLevel();
                return unit;
        }

    }
}
