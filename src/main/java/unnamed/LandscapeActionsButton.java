/*
 * Drives a round icon button that is visible only when the current landscape's manifest offers
 * action categories, the screen has no alert and the host is not in mode 2. Adding the button to
 * the stage connects onLandscapeSwitch to the landscape nest's change signal and evaluates
 * visibility at once. Removing it disconnects that handler, so visibility is recomputed on each
 * landscape change only while the button is staged. Resetting the button logs an analytics event
 * and asks the GL thread controller to cancel a posted callback.
 */
package unnamed;

import yo.lib.mp.model.landscape.LandscapeActions;
import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeManifest;

public final class LandscapeActionsButton extends LabeledButton {
    public final HudScreenBase landscapeHost;
    public final String buttonStyle;

    public LandscapeActionsButton(HudScreenBase host) {
        landscapeHost = host;
        setInteractive(true);
        setFocusable(true);
        setStyleSource(host.getScreen().getSkin());
        int smileIcon = ResourceIds.SMILE;
        setIcon(AppContainer.getInstance().getUiAtlas().createSprite("smile"));
        this.buttonStyle = "round-button";
    }

    @Override
    public final void onReset() {
        RsFirebaseAnalytics firebaseAnalytics = AnalyticsHolder.analytics;
        // Logging is skipped while no analytics instance is held; the cancel below still runs.
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent2("landscape_actions_button_action", null);
        }
        YoWindowApp host = landscapeHost.getScreen().hudScreen.app;
        CallbackScheduler glThreadController = host.getGlThreadController();
        TaskCallback runnable = new TaskCallback(5, host, null);
        ((DelayedCallbackQueue)glThreadController).cancelPost(runnable);
    }

    @Override
    public final void doStageAdded() {
        super.doStageAdded();
        SignalDispatcher onLandscapeSwitch = landscapeHost.getScreen().hudScreen.getLandscapeNest().changeEvent;
        EventFunctionReference reference = new EventFunctionReference(1, this, LandscapeActionsButton.class, "onLandscapeSwitch", "onLandscapeSwitch(Lrs/core/event/Event;)V", 0, 19);
        onLandscapeSwitch.getClass();
        onLandscapeSwitch.connect(reference);
        // Visibility is evaluated right away, so the button matches the landscape already loaded
        // before any change signal arrives.
        updateVisibility();
    }

    @Override
    public final void doStageRemoved() {
        // Disconnecting here stops the nest's change signal from calling a button that has left
        // the stage.
        super.doStageRemoved();
        SignalDispatcher onLandscapeSwitch = landscapeHost.getScreen().hudScreen.getLandscapeNest().changeEvent;
        EventFunctionReference reference = new EventFunctionReference(1, this, LandscapeActionsButton.class, "onLandscapeSwitch", "onLandscapeSwitch(Lrs/core/event/Event;)V", 0, 20);
        onLandscapeSwitch.getClass();
        onLandscapeSwitch.disconnect(reference);
    }

    /** The nest's landscape changed (its change signal, made by name in doStageAdded): the button shows for the new one's actions. */
    public final void onLandscapeSwitch(EventWrapper event) {
        updateVisibility();
    }

    public final void updateVisibility() {
        LandscapeActions actions = null;
        LandscapeInfo currentInfo = landscapeHost.getScreen().hudScreen.getLandscapeNest().landscape.landscapeInfo;
        // A missing info, manifest or actions object leaves actions null, and that hides the
        // button.
        if (currentInfo != null) {
            LandscapeManifest manifest = currentInfo.getManifest();
            if (manifest != null) {
                actions = manifest.getActions();
            }
        }
        // For example, two categories with alertCounter 0 and mode 1 make it visible; any pending
        // alert, mode 2 or an empty category array hides it.
        boolean visible = actions != null && actions.getCategories().length != 0 && landscapeHost.getScreen().alertCounter == 0 && landscapeHost.host.mode != 2;
        setVisible(visible);
    }

    @Override
    public final String getStyleName() {
        return buttonStyle;
    }
}
