/*
 * Runs one of six actions when an event fires, picking the action by kind and casting target to a
 * different type for each kind. Kinds 1, 2 and 3 first take this callback off the dispatcher it is
 * listening on, so each of them acts only once. Kinds 1 and 2 then post a follow-up action to the
 * main engine thread instead of doing the work inline.
 */
package unnamed;

import java.util.LinkedList;

import rs.core.MpLoggerKt;

import yo.tv.TvSearchFragment;

public final class ActionTask3 implements EventCallback {
    public final int kind;
    public final Object target;

    public ActionTask3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // unnamed.EventCallback
    public final void onEvent() {
        int kind = this.kind;
        Object target = this.target;
        // A kind outside 0 to 4 falls through to the default branch, so target must then be a
        // WeatherPrecipitationController.
        switch (kind) {
            case 0:
                ((ActionDispatcher) ((TaggedDispatcher) target).payload).fireEmpty();
                return;
            case 1:
                EditorSession appComponents = (EditorSession) target;
                ActionDispatcher onAddedToStage = ((HeaderPanel) appComponents.counts).moreButton.getOnAddedToStage();
                onAddedToStage.getClass();
                // Removing the listener before posting means later dispatches of the stage-added
                // signal no longer reach this callback.
                onAddedToStage.removeListener(this);
                int versionCode = DeviceQuirks.getVersionCode();
                EngineLocator.main().post(new BillingUpgradeAction(appComponents, 1));
                return;
            case 2:
                DialogController dialogController = (DialogController) target;
                // Once the dialog is disposed, the event is ignored and the callback stays
                // registered.
                if (dialogController.disposed) {
                    return;
                }
                ((TutorialHintController) dialogController.host.host.inspectorTouchTutorial.getValue()).tracker.removeListener(this);
                int versionCode2 = DeviceQuirks.getVersionCode();
                EngineLocator.main().post(new TutorialAction(dialogController, 1));
                return;
            case 3:
                TvSearchFragment tvSearchFragment = (TvSearchFragment) target;
                ActionDispatcher signal = tvSearchFragment.loadFragment.loadingState;
                signal.getClass();
                signal.removeListener(this);
                String str = tvSearchFragment.loadFragment.locationId;
                LocationInfo locationInfo = tvSearchFragment.loadFragment.listener;
                // The location id and listener are read before loadFragment is cleared, because
                // the clear drops the only reference to them.
                tvSearchFragment.loadFragment = null;
                if (locationInfo != null) {
                    tvSearchFragment.selectLocation(locationInfo, str);
                    return;
                }
                return;
            case 4:
                // The arity check for zero arguments runs before target is cast and invoked as a
                // NoArgAction.
                IdGenerator.checkArity(0, target);
                ((NoArgAction) target).invoke();
                return;
            default:
                WidgetTask widgetTask = (WidgetTask) ((WeatherPrecipitationController) target).listeners;
                widgetTask.getClass();
                // After the thread check, the back stack is logged as cleared and its list is
                // emptied.
                ArrayUtil.checkThread();
                MpLoggerKt.log("YoBackStack", "clear");
                ((LinkedList) widgetTask.first).clear();
                return;
        }
    }
}
