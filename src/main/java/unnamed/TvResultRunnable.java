/*
 * Delivers a deferred result to its destination, with kind choosing how. Kind 0 dispatches a
 * synchronous contract value to an ActivityResultRegistry. Kind 1 dispatches result code 0 with an
 * intent-sender request intent carrying the SendIntentException. Kind 2 hands the code and data to
 * a CallbackOwner's callback. Any other kind, which the three-argument constructor sets, handles
 * an intent returned to a TvFragment. For request code 2, that path records the selected landscape
 * for the current or default location, saves the repository and announces the change, posts a
 * LandscapeSelectedRunnable, then runs any pending window action.
 */
package unnamed;

import yo.app.AppWindow;
import android.content.Intent;
import android.content.IntentSender;

import java.util.LinkedHashMap;
import java.util.Objects;

import yo.tv.TvFragment;

public final class TvResultRunnable implements Runnable {
    public final Object target;

    public final int code;

    public final int kind;

    public final Object data;

    /**
     * target and data must match the casts that run() makes for the given kind, or run() throws
     * ClassCastException.
     */
    public TvResultRunnable(Object target, int code, Object data, int kind) {
        this.kind = kind;
        this.target = target;
        this.code = code;
        this.data = data;
    }

    /**
     * Always sets kind 3, so run() takes the TvFragment landscape-selection path.
     */
    public TvResultRunnable(int code, TvFragment target, Intent data) {
        kind = 3;
        this.code = code;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                androidx.activity.result.ActivityResultRegistry registry = (androidx.activity.result.ActivityResultRegistry) target;
                androidx.activity.result.contract.ActivityResultContract.SynchronousResult callback = (androidx.activity.result.contract.ActivityResultContract.SynchronousResult) data;
                Object result = callback.getValue();
                registry.dispatchResult(code, result);
                break;
            case 1:
                ((androidx.activity.result.ActivityResultRegistry) target).dispatchResult(this.code, 0,
                        new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                                .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) data));
                break;
            case 2:
                ((CallbackOwner) target).callback.onResult(code, data);
                break;
            default:
                TvFragment fragment = (TvFragment) target;
                int requestCode = this.code;
                Intent resultData = (Intent) data;

                // Any other request code does nothing, not even the pending-action check.
                if (requestCode == 2) {
                    if (resultData != null) {
                        String landscapeId = resultData.getStringExtra("selectedLandscapeId");
                        if (landscapeId != null) {
                            LandscapeBadges.INSTANCE.setEnabled(true);
                            String prefix = "com.yowindow.";
                            // indexOf equal to 0 means the id starts with the prefix, and only
                            // such ids are marked as viewed. The signal is invalidated only when
                            // the id was not already marked TRUE, so a repeated selection sends no
                            // extra notice.
                            if (landscapeId.indexOf(prefix) == 0) {
                                BadgeSignal flagState = LandscapeBadges.INSTANCE.getOnChange();
                                LinkedHashMap flaggedIds = LandscapeBadgeStore.INSTANCE.getViewedIds();
                                if (!Objects.equals(flaggedIds.get(landscapeId), Boolean.TRUE)) {
                                    flaggedIds.put(landscapeId, Boolean.TRUE);
                                    flagState.invalidate();
                                }
                            }
                            DollModel model = (DollModel) fragment.getController().getModel().selection.value;
                            LocationRepository repository = model.repository;
                            LocationInfo builder = LocationInfoCache.edit(repository.getLocationInfo(model.getLocation().getId()));
                            // For the default location, the id goes to the repository's default
                            // landscape instead of the per-location info. The builder is still
                            // applied in both cases.
                            if (model.isDefaultLocation()) {
                                repository.defaultLandscape.setId(landscapeId);
                            } else {
                                builder.setLandscapeId(landscapeId);
                            }
                            // The edit is applied before save, and dispatchChange runs only after
                            // save.
                            builder.apply();
                            repository.save();
                            repository.dispatchChange();
                            YoWindowApp window = fragment.window;
                            WindowController controller = window.getController();
                            // The runnable is posted through the window controller, which the next
                            // line casts to TvWindowController.
                            LandscapeSelectedRunnable selectedRunnable = new LandscapeSelectedRunnable(fragment, landscapeId, 0);
                            ((TvWindowController) controller).post(selectedRunnable);
                        }
                    }

                    // This runs for request code 2 even when no data or no landscape id came back.
                    YoWindowApp win = fragment.window;
                    if (win.pendingAction != 0) {
                        AppWindow.runPendingAction(win);
                    }
                }
                break;
        }
    }
}
