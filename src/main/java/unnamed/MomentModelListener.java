/*
 * Callback on a clock widget controller whose behavior is chosen by id: id 0 handles a change in
 * the moment model, and any other id handles a named task before requesting an update.
 */
package unnamed;

import rs.core.MpLoggerKt;

public final class MomentModelListener implements ScopeInitializer {
    public final int $id;
    public final ClockWidgetController2 controller;

    public MomentModelListener(ClockWidgetController2 clockWidgetController2, int i) {
        ClockWidgetController2 this_ = clockWidgetController2;
        int i2 = i;
        this.$id = i2;
        this.controller = this_;
    }

    @Override
    public final Object invoke(Object p1) {
        int i = this.$id;
        switch (i) {
            case 0:
                if (Debug.enabled) {
                    MpLoggerKt.p(this.controller.getLogTag(), "onMomentModelChange()");
                }
                // While the controller is paused, a model change is ignored and no update is
                // requested.
                if (this.controller.isPaused) {
                    return UnitValue.INSTANCE;
                }
                this.controller.requestUpdate();
                return UnitValue.INSTANCE;
            default:
                NamedTask task = (NamedTask) p1;
                Scene holder = this.controller.presenterHolder;
                String homeName = ((LandscapeController2) holder.target).getHomeName();
                String label = task.label;
                // Only a task whose label matches the landscape's home name or current name copies
                // its payload into the live moment model; the update below is requested in both
                // cases.
                if (MemoryUtils.sameText(homeName, label) || MemoryUtils.sameText(((LandscapeController2) holder.target).getCurrentName(), label)) {
                    LiveMomentModel selection = (LiveMomentModel) holder.source;
                    selection.moment.assign(task.payload);
                    // State is recomputed before listeners are notified, so they see the new
                    // moment.
                    selection.updateState();
                    selection.notifyListeners();
                }
                this.controller.requestUpdate();
                break;
        }
        return UnitValue.INSTANCE;
    }
}
