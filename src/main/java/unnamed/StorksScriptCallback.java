package unnamed;

/**
 * Done-callback of the storks' scripts (StorksPart.tick runs them with it): a timer is zeroed when
 * it fires and "only rearmed by a reset", so when the script ends the owner's timers are rearmed.
 * Kinds 0 (father walk, ScriptStart) and 1 (father feed, BabyPigDiaperScript) rearm the father's
 * timers (resetTimers); kind 2 (MotherScene) rearms the mother's (resetMotherTimer). The finished
 * script passed in is not read.
 */
public final class StorksScriptCallback implements ScopeInitializer {
    public final StorksPart part;
    public final int kind;

    public StorksScriptCallback(StorksPart part, int kind) {
        this.part = part;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object script) {
        switch (this.kind) {
            case 2:
                this.part.resetMotherTimer();
                break;
            default:
                this.part.resetTimers();
                break;
        }
        return UnitValue.INSTANCE;
    }
}
