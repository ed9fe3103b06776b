package unnamed;

import yo.host.ui.landscape.LandscapeOrganizerFragment;
import yo.lib.mp.model.ui.LandscapeOrganizerResult;

/**
 * The organizer controller's actions: kind 1 takes the organizer view model's result, kind 2 its
 * close request (closed as a cancel, result 11), kind 3 passes the categories' scroll state on to
 * the organizer view model.
 */
public final class LandscapeOrganizerAction implements Callback2, EventHandler5 {
    public final LandscapeOrganizerController controller;
    public final int kind;

    public LandscapeOrganizerAction(LandscapeOrganizerController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        if (this.kind == 1) {
            this.controller.onOrganizerResult((LandscapeOrganizerResult) value);
            return UnitValue.INSTANCE;
        }
        LandscapeOrganizerFragment fragment = this.controller.findOrganizerFragment();
        if (fragment != null) {
            ((LandscapeOrganizerViewModel) ResultUtils.createProvider(fragment, WeatherUtils.getMainModel()).getOrCreateViewModel(ClassRefs.getOrCreateKotlinClass(LandscapeOrganizerViewModel.class))).scrollState.dispatch(value);
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final void onEvent(Object event) {
        if (this.kind == 2) {
            this.controller.onOrganizerResult(new LandscapeOrganizerResult(11));
            return;
        }
        invoke(event);
    }
}
