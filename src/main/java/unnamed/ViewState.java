package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * The state of the window's landscape view that the HUD keeps on the stage (its view context):
 * the HUD screen shown (null while none), the screen layout and whether the moment shown is live.
 * Each is an observable property; a change fires onChange.
 */
public final class ViewState implements Function2 {
    public static final ReflectedProperty[] delegatedProperties = {
            new ReflectedProperty(ViewState.class, "hud", "getHud()Lunnamed/LandscapeViewScreen;", 0),
            new ReflectedProperty(ViewState.class, "layout", "getLayout()Lunnamed/DeviceType;", 0),
            new ReflectedProperty(ViewState.class, "isLive", "isLive()Z", 0)};

    public final Signal onChange = new Signal(false);
    public final ObservableValue hudDelegate = new ObservableValue(12, null, this);
    public final ObservableValue layoutDelegate = new ObservableValue(12, null, this);
    public final ObservableValue liveDelegate = new ObservableValue(12, Boolean.FALSE, this);

    public final void setHud(LandscapeViewScreen hud) {
        this.hudDelegate.setValue(delegatedProperties[0], hud);
    }

    public final void setLayout(DeviceType layout) {
        this.layoutDelegate.setValue(delegatedProperties[1], layout);
    }

    @Override
    public final Object invoke(Object oldValue, Object newValue) {
        this.onChange.fire();
        return UnitValue.INSTANCE;
    }
}
