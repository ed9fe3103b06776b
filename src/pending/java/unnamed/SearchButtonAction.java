/*
 * Three-way action on a SearchController, chosen by the state given at construction. State 0
 * clears buttonController unless the search is finished. Any other state, when the search is not
 * finished, takes the header location button from the host's scene model, logs
 * enter_initial_search if analytics is present, starts the button's highlight, updates its labels
 * and stores the button as buttonController. State 1 logs and returns null if buttonController is
 * already set; other states just return the unit value.
 */
package unnamed;

public final class SearchButtonAction implements NoArgAction {

    public final int state;
    public final SearchController owner;

    public SearchButtonAction(SearchController searchController, int state) {
        this.state = state;
        this.owner = searchController;
    }

    @Override
    public final Object invoke() {
        int cond = state;
        UnitValue unit = UnitValue.INSTANCE;
        SearchController ctrl = owner;
        switch (cond) {
            case 0: {
                if (!ctrl.finished && ctrl.buttonController != null) {
                    ctrl.buttonController = null;
                }
                return unit;
            }
            case 1: {
                if (ctrl.finished) {
                    return unit;
                }
                HeaderLocationButton button;
                if (ctrl.buttonController != null) {
                    DebugLog.i("unexpected state, myButtonController != null");
                    return null;
                }
                // A missing header button throws before anything on ctrl has been changed.
                button = ctrl.getHost().getSceneModel().headerButton;
                if (button == null) {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return null;
                }
                RsFirebaseAnalytics fa = AnalyticsHolder.analytics;
                if (fa != null) {
                    EmptyMap params = null;
                    fa.logEvent2("enter_initial_search", params);
                }
                button.highlightActive = true;
                Object actor = button.highlightTarget;
                // getClass makes a null highlightTarget fail here, before the cast and
                // startHighlight.
                actor.getClass();
                ((HighlightableItem)actor).startHighlight();
                button.updateLabels();
                // Stored last, so buttonController is set only after the highlight and labels are
                // in place; state 0 clears it again.
                ctrl.buttonController = button;
                return unit;
            }
            default: {
                HeaderLocationButton button;
                if (ctrl.finished || ctrl.buttonController != null) {
                    return unit;
                }
                button = ctrl.getHost().getSceneModel().headerButton;
                if (button == null) {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return null;
                }
                RsFirebaseAnalytics fa = AnalyticsHolder.analytics;
                if (fa != null) {
                    EmptyMap params = null;
                    fa.logEvent2("enter_initial_search", params);
                }
                button.highlightActive = true;
                Object actor = button.highlightTarget;
                actor.getClass();
                ((HighlightableItem)actor).startHighlight();
                button.updateLabels();
                ctrl.buttonController = button;
                return unit;
            }
        }
    }
}
