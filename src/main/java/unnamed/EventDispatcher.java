/*
 * Runs one of six deferred actions on a stored target when an event fires. The type given to the
 * constructor selects both the action and the cast applied to the target, so callers must pair
 * them correctly. The actions range from simple refreshes to restoring the landscape HUD, where
 * completion waits for slide animations to end.
 */
package unnamed;

import java.util.ArrayList;

import yo.lib.mp.model.YoModel;

public final class EventDispatcher implements EventCallback {
    public final Object target;
    public final int type;

    public EventDispatcher(Object target, int kind) {
        this.type = kind;
        this.target = target;
    }

    @Override
    public final void onEvent() {
        Object events = this.target;
        // Types 0 to 4 have explicit cases, and any other type treats the target as a
        // WeatherLayer.
        switch (type) {
            case 0:
                ((UpdateTarget) events).onUpdate();
                return;
            case 1:
                ((EggHuntWidget) events).refresh();
                return;
            case 2:
                WidgetController controller = (ForecastWidgetController2) events;
                // The forecast is switched on or off to match the remote config flag for
                // aggressive background downloads.
                boolean prefetch = YoModel.INSTANCE.getRemoteConfig().isAggressiveBackgroundDownloadAllowed();
                ((LandscapeController2) controller.presenterHolder.target).sunMoonHandler.forecast.setActive(prefetch);
                return;
            case 3:
                NativeBannerController nWidgetController = (NativeBannerController) events;
                LandscapeViewScreen jLandscapeView = ((HudScreenBase) nWidgetController.host).getLandscapeView();
                jLandscapeView.getEventBox().setEnabled(true);
                jLandscapeView.getHud().animateTo(true);
                jLandscapeView.getCopyrightBar().setVisible(true);
                LabeledButton menuButton = jLandscapeView.menuButton;
                UiWindow topWindow = jLandscapeView.requireStage().getUiManager().windowStack.top;
                // The menu button is dimmed whenever any window is on top of the UI window stack.
                menuButton.setDimmed(topWindow != null);
                jLandscapeView.updateLayout();
                jLandscapeView.updateControls();
                GameScreen gameScreen = nWidgetController.gameScreen;
                if (gameScreen != null) {
                    SwitchAction nRunnable = (SwitchAction) nWidgetController.listener;
                    ArrayList grids = gameScreen.slides;
                    // With no transition pending, the completion runs at once; otherwise the
                    // pending flag is cleared and the completion waits for the slides.
                    if (!gameScreen.pending) {
                        nRunnable.invoke();
                    } else {
                        gameScreen.pending = false;
                        gameScreen.completion = nRunnable;
                        // remaining counts the slides still to finish. Each idle slide is
                        // decremented here, and the completion runs when the count reaches zero;
                        // animating slides get a one-shot handler instead. Example: three slides
                        // with one animating leave remaining at 1, so the completion is not
                        // invoked in this loop. With no slides, the loop never runs.
                        int count = gameScreen.remaining = grids.size();
                        for (int i = 0; i < count; i++) {
                            Object grid = grids.get(i);
                            DobSlideController slideController = (DobSlideController) grid;
                            if (!slideController.isAnimating) {
                                gameScreen.remaining--;
                                if (gameScreen.remaining <= 0) {
                                    SwitchAction nRunnable2 = gameScreen.completion;
                                    if (nRunnable2 == null) {
                                        ThrowHelpers.throwIllegalState("Required value was null.");
                                        return;
                                    }
                                    nRunnable2.invoke();
                                }
                            } else {
                                slideController.handler.addOnce(new EventDispatcher4(gameScreen, 14));
                            }
                        }
                    }
                    int zero = NumberFormats.ZERO;
                    // A SwitchAction for the controller is posted to the main thread whether or
                    // not the completion ran.
                    EngineLocator.main().post(new SwitchAction(nWidgetController, 2));
                    return;
                } else {
                    // A missing game screen is treated as an illegal state.
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return;
                }
            case 4:
                MomentWeatherController momentWeatherController = (MomentWeatherController) events;
                // The moment weather update is handed to the owner's thread instead of running
                // here.
                momentWeatherController.owner.thread.post(new InspectorTaskLambda(momentWeatherController, 2));
                return;
            default:
                WeatherLayer weatherLayer = (WeatherLayer) events;
                weatherLayer.update();
                return;
        }
    }
}
