package unnamed;

/**
 * Stores the value of a settings switch (kind 1: the full screen switch, kept under
 * "immersiveMode" in the store that AppSettings reads it from).
 */
public final class SwitchValueListener<T> implements ScopeInitializer {
    public final SwitchItem item;
    public final int kind;

    public SwitchValueListener(SwitchItem item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        boolean enabled = ((Boolean) value).booleanValue();
        StoreFeatures.policy.getClass();
        GarbageMonitor.putBoolean("immersiveMode", enabled);
        AppSettings.generalGroup.invalidate();
        return UnitValue.INSTANCE;
    }
}
