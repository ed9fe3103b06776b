package unnamed;

/**
 * SunMoonController's two listeners: kind 1 hears the host's time change (TimeState.signal),
 * kind 0 the 5000 ms animator timer's tick. Either way the sun and moon position is out of date, so
 * the controller is reset (updated cleared, the astro change flag raised) and recomputed on the
 * next validate - as its location listener (MultiActionFunction kind 7) does for a location change.
 */
public final class SunMoonListener implements ScopeInitializer {
    public final SunMoonController controller;
    public final int kind;

    public SunMoonListener(SunMoonController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object event) {
        switch (this.kind) {
            case 0:
                // The animator's tick: time has moved on while the landscape is animated.
                this.controller.reset();
                return UnitValue.INSTANCE;
            default:
                // The moment's time has changed.
                this.controller.reset();
                return UnitValue.INSTANCE;
        }
    }
}
