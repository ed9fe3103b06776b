/*
 * Runs after a check that began at startMillis has taken too long. If RootDomainPicker has
 * recorded no switch since then, it logs; if a switch was being suppressed, it lifts the
 * suppression and stamps the current time.
 */
package unnamed;

public final class CheckTimeoutAction implements NoArgAction {
    public final long startMillis;
    
    public CheckTimeoutAction(final long startMillis) {
        this.startMillis = startMillis;
    }
    
    @Override
    public final Object invoke() {
        if (RootDomainPicker.lastSwitchTime < this.startMillis) {
            DebugLog.report("Unexpectedly long checking, isChecking discarded");
            final boolean isSwitchSuppressed = RootDomainPicker.isSwitchSuppressed;
            if (isSwitchSuppressed) {
            	RootDomainPicker.isSwitchSuppressed = false;
                RootDomainPicker.lastSwitchTime = System.currentTimeMillis();
            }
      	}
        return UnitValue.INSTANCE;
    }
}
