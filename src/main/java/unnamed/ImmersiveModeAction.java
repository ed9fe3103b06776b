/*
 * Serves as a callback on a switch item whose index selects the action. Index 0 tells the item's
 * listener that the item changed; any other index saves the item's current Boolean state under
 * "immersiveMode" and invalidates the general settings group. Both paths return
 * UnitValue.INSTANCE.
 */
package unnamed;

public final class ImmersiveModeAction implements ScopeInitializer  {
    public final int index;
    public final SwitchItem owner;

    public ImmersiveModeAction(SwitchItem owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        int n = this.index;
        UnitValue unit = UnitValue.INSTANCE;
        switch (n) {
            case 0:
                this.owner.listener.onItemChanged(this.owner);
                return unit;
            default:
                AppSettings preference = AppSettings.generalGroup;
                boolean _set = (Boolean) this.owner.state.value;
                GarbageMonitor.putBoolean2("immersiveMode", _set);
                preference.invalidate();
                return unit;
        }
    }
}
