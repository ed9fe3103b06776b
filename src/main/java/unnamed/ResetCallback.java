/*
 * A one-argument callback on a ForecastPanel. Every kind requires a non-null Boolean, since
 * getClass throws NullPointerException on null, and then calls updateSelection. It returns
 * UnitValue.INSTANCE.
 */
package unnamed;

// The action taken depends on kind.
public final class ResetCallback implements ScopeInitializer {
    public final int kind;
    public final ForecastPanel owner;

    public ResetCallback(ForecastPanel forecastPanel, int i) {
        this.kind = i;
        this.owner = forecastPanel;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        switch (this.kind) {
            case 0:
                bool.getClass();
                this.owner.updateSelection();
                break;
            default:
                bool.getClass();
                this.owner.updateSelection();
                break;
        }
        return UnitValue.INSTANCE;
    }
}
