/*
 * Event handler for LayoutParamsHolder whose behavior is set by kind. Kinds 0 and 1 react to an
 * event or a boolean by scheduling validation of the control, refreshing the screen and updating
 * state. Kind 2 clears the component's branded flag, and kind 3 posts work carrying the received
 * string to the main engine thread. Any other kind posts the component's last weather error to
 * that thread and requires such an error to exist.
 */
package unnamed;

import rs.core.RsError;

public final class RequestEventHandler implements EventHandler5 {
    public final int kind;
    public final LayoutParamsHolder owner;

    public RequestEventHandler(LayoutParamsHolder layoutParamsHolder, int i) {
        this.kind = i;
        this.owner = layoutParamsHolder;
    }

    @Override
    public final void onEvent(Object obj) {
        int i = this.kind;
        LayoutParamsHolder layoutParamsHolder = this.owner;
        switch (i) {
            case 0:
                ((EventWrapper) obj).getClass();
                ((SizedControl) layoutParamsHolder.control).scheduleValidation();
                ((LandscapeViewScreen) layoutParamsHolder.screen).refresh();
                // updateState runs after validation is scheduled and the screen refreshed.
                layoutParamsHolder.updateState();
                return;
            case 1:
                ((Boolean) obj).getClass();
                ((SizedControl) layoutParamsHolder.control).scheduleValidation();
                ((LandscapeViewScreen) layoutParamsHolder.screen).refresh();
                layoutParamsHolder.updateState();
                return;
            case 2:
                ((ThreadedComponent) layoutParamsHolder.component).setBranded(false);
                return;
            case 3:
                String str = (String) obj;
                str.getClass();
                ThreadBoundObject engine = EngineLocator.main();
                // Posting makes the thunk run later on the main engine thread rather than inline.
                engine.post(new DispatchingThunk(20, layoutParamsHolder, str));
                return;
            default:
                RsError rsError = ((ThreadedComponent) layoutParamsHolder.component).lastWeatherError;
                // With no recorded error, throwIllegalState throws instead of posting.
                if (rsError != null) {
                    ThreadBoundObject engine2 = EngineLocator.main();
                    engine2.post(new DispatchingThunk(21, rsError, layoutParamsHolder));
                    return;
                } else {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return;
                }
        }
    }
}
