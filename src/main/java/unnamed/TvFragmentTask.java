/*
 * Deferred work for a TV fragment. Type 0 does nothing if the fragment is destroyed and does no UI
 * setup in app mode 2. Otherwise, when the location controller is ready, it highlights and enables
 * the location button and subscribes the fragment to location changes; when it is not ready, it
 * only makes the forecast panel pressable. Any other type shows the "tv-res" dialog and reports a
 * non-fatal exception so the case is recorded.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import yo.tv.TvFragment;

/**
 * Runs one of two TV fragment actions, selected by type.
 */
public final class TvFragmentTask implements Task2 {
    public final int type;
    public final TvFragment fragment;
    public TvFragmentTask(TvFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                TvFragment tvFragment = fragment;
                if (!tvFragment.destroyed) {
                    // Marked as initialized even in app mode 2, where nothing else is done.
                    tvFragment.initialized = true;
                    YoWindowApp yoWindowApp = tvFragment.window;
                    if (yoWindowApp == null) {
                        AppUtilsKt.throwUninitializedPropertyAccessException("win");
                        throw null;
                    }
                    if (yoWindowApp.mode != 2) {
                        LandscapeViewScreen landscapeViewScreen = yoWindowApp.getGlView().getScreen();
                        YoWindowApp app = tvFragment.window;
                        if (app == null) {
                            AppUtilsKt.throwUninitializedPropertyAccessException("win");
                            throw null;
                        }
                        LandscapeController2 controller = (LandscapeController2) app.getGlView().model.location;
                        // A ready location controller leads to the location-button setup;
                        // otherwise only the forecast panel becomes pressable.
                        if (controller.isReady()) {
                            HeaderLocationButton2 overlay = landscapeViewScreen.locationButton;
                            if (overlay != null) {
                                overlay.highlighted = true;
                                // Highlighting and the content refresh need the button to be on a
                                // stage; the pressable state and the listener are set in either
                                // case.
                                if (overlay.getStage() != null) {
                                    GroupActor container = overlay.baseSkin;
                                    container.getClass();
                                    ((HighlightableItem) container).startHighlight();
                                    overlay.updateContent();
                                }
                                overlay.setPressable(true);

                                YoWindowApp app1 = tvFragment.window;
                                if (app1 == null) {
                                    AppUtilsKt.throwUninitializedPropertyAccessException("win");
                                    throw null;
                                }
                                controller = (LandscapeController2) app1.getGlView().model.location;
                                SignalDispatcher dispatcher = controller.changeEvents;
                                // Connects a reference to the fragment's onGlInitialLocationChange
                                // handler to the controller's change events, so later location
                                // changes reach the fragment.
                                ReceiverDispatchFunction receiver = new ReceiverDispatchFunction(1, tvFragment, TvFragment.class, "onGlInitialLocationChange", "onGlInitialLocationChange(Lrs/core/event/Event;)V", 0, 29);
                                dispatcher.getClass();
                                dispatcher.connect(receiver);
                            } else {
                                // A missing location button is treated as an error here rather
                                // than skipped.
                                ThrowHelpers.throwIllegalState("Required value was null.");
                            }
                        } else {
                            landscapeViewScreen.getForecastPanelController().getPanel().setPressable(true);
                        }
                    }
                }
                break;
            default:
                // requireActivity throws if the fragment is not attached, so this branch needs an
                // attached fragment.
                FragmentActivity activity = fragment.requireActivity();
                activity.getClass();
                androidx.appcompat.app.AlertDialog state = AppContainer.createDialog(activity, "tv-res");

                state.show();
                CrashlyticsReporter reportSink = Registry.sharedInstance;
                // The exception is logged, not thrown, so the dialog stays shown.
                CrashlyticsReporter.logException(new RuntimeException("TV, Resource NOT found dialog shown"));
                break;
        }
    }
}
