/*
 * Callback for the landscape screenshot controller that dispatches on the kind fixed at
 * construction. Kind 0 refreshes the live model's time state, forces a winter-like mode for two
 * preset ids and opens the landscape at the current preset index. Kind 1 hides the wait dialog and
 * advances the preset index, starting the next shot while autoShot is on. Kind 2 posts a
 * ScreenshotTask, and any other kind enqueues ShotAction tasks for a picked item. Each branch that
 * completes returns the Unit value.
 */
package unnamed;

import android.app.Dialog;

import java.util.Map;

public final class LandscapeDialogCallback implements Callback2 {
    public final int kind;
    public final LandscapeShotController controller;

    public LandscapeDialogCallback(LandscapeShotController controller, int callbackCase) {
        this.kind = callbackCase;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        LandscapeShotController controller = this.controller;
        switch (kind) {
            case 0: {
                ((PendingResponse) obj).getClass();
                YoWindowApp yoWindowApp = controller.context;
                ActionCategories entry = yoWindowApp.getGlView().getLandscapeNest().landscape;
                LandscapeInfoHolder infoHolder = (LandscapeInfoHolder) yoWindowApp.getGlView().model.liveModel;
                // beginChange runs while updates are locked, but endChange runs only after
                // unlockUpdates, so the change is closed outside the locked section.
                infoHolder.lockUpdates();
                TimeState timeState = infoHolder.timeState;
                timeState.beginChange();
                infoHolder.unlockUpdates();
                timeState.endChange();
                // Winter-like mode is forced only for presets "2" and "village_sunset", and only
                // when GeoUtils.restricted is false.
                if ((Intrinsics.areEqual(controller.presetId, "2") || Intrinsics.areEqual(controller.presetId, "village_sunset")) && !GeoUtils.restricted) {
                    controller.winterForced = true;
                    WinterLikeController winterLikeController = (WinterLikeController) yoWindowApp.winterLikeLazy.getValue();
                    winterLikeController.enabled = true;
                    winterLikeController.apply();
                }
                entry.invalidate();
                Map parsedData = (Map) controller.presetMap.getValue();
                // The preset for presetId is looked up in the lazily parsed preset map.
                ShotPreset landscapeEntry = (ShotPreset) MapFactory.getValue(controller.presetId, parsedData);
                if (!GeoUtils.restricted) {
                    if (GeoUtils.premium) {
                        boolean premiumFlag = landscapeEntry.premiumFlag;
                    } else {
                        boolean freeFlag = landscapeEntry.freeFlag;
                    }
                }
                entry.invalidate();
                // Opens the landscape at presetIndex, which kind 1 advances after each shot.
                controller.openLandscape(controller.presetIndex, new TransitionOptions(20));
                return unit;
            }
            case 1: {
                ((PendingResponse) obj).getClass();
                WaitDialog dialogHolder = controller.waitDialog;
                // A missing wait dialog ends in Preconditions2.fail. A holder that has no Dialog
                // only skips the hide.
                if (dialogHolder != null) {
                    Dialog dialog = dialogHolder.dialog;
                    if (dialog != null) {
                        dialog.hide();
                    }
                    controller.started = false;
                    controller.presetIndex++;
                    // After the last preset the index wraps and the automatic run stops. For
                    // example, with six ids, index 5 becomes 6, is reset to 0, and autoShot turns
                    // off. Otherwise an automatic run starts the next shot.
                    if (controller.presetIndex == DemoLandscapes.getIds().size()) {
                        controller.presetIndex = 0;
                        controller.autoShot = false;
                    } else if (controller.autoShot) {
                        controller.startShots();
                    }
                    return unit;
                }
                Preconditions2.fail("Required value was null.");
                return null;
            }
            case 2: {
                ((ItemPickerDialog) obj).getClass();
                ThreadBoundObject threadController = controller.context.getThreadController();
                ScreenshotTask loader = new ScreenshotTask(controller, 1);
                ((DelayedCallbackQueue) threadController).post(loader);
                return unit;
            }
            default: {
                YoWindowApp yoWindowApp = controller.context;
                LabeledText selection = (LabeledText) obj;
                selection.getClass();
                String key = selection.subtitle;
                // Only keys present in the preset map switch the live location to landscape
                // "2640729" and first enqueue a ShotAction(controller, key).
                if (((Map) controller.presetMap.getValue()).get(key) != null) {
                    ((LandscapeInfoHolder) yoWindowApp.getGlView().model.liveModel).location.openLandscape("2640729");
                    ThreadBoundObject threadController = yoWindowApp.getThreadController();
                    ShotAction task = new ShotAction(controller, key);
                    ((DelayedCallbackQueue) threadController).enqueue(task);
                }
                // A ShotAction with the arguments in the other order is enqueued for every key.
                // For a known key it comes after the one above.
                ThreadBoundObject threadController = yoWindowApp.getThreadController();
                ShotAction task = new ShotAction(key, controller);
                ((DelayedCallbackQueue) threadController).enqueue(task);
                return unit;
            }
        }
    }
}
