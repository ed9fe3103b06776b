/*
 * Follows a sky-mask inference server task for a CutoutEditViewModel, with actionId choosing the
 * role: 0 hooks a new task, 1 handles its finish, and any other id reports progress. Hooking
 * clears shown errors, connects the view model's onTaskError to its last-task-error signal,
 * subscribes onEndCallback to progress and adds onStartCallback to the finish signal. The finish
 * role undoes the error connection and the progress subscription before deciding whether to call
 * done. Progress updates replace the view model's PhotoViewState with a copy that carries the new
 * percentage.
 */
package unnamed;

import android.net.Uri;

import yo.lib.mp.model.server.ml.SkyMaskInferenceServerTask;
import yo.lib.mp.model.server.ml.SkyMaskInferenceTaskStatus;

public final class SkyMaskInferenceListener implements ScopeInitializer {
    public final int actionId;
    public final CutoutEditViewModel owner;

    public SkyMaskInferenceListener(CutoutEditViewModel owner, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object object) {
        int actionId = this.actionId;
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (actionId) {
            case 0: {
                // The cast throws ClassCastException for any object other than a
                // SkyMaskInferenceServerTask.
                Task4 task = (SkyMaskInferenceServerTask)object;
                task.getClass();
                CutoutEditViewModel viewModel = this.owner;
                viewModel.errorEvents.send(new ClearErrorEvent());
                SignalDispatcher lastTaskError = viewModel.getLastTaskError();
                DelegatingFunction onTaskError = new DelegatingFunction(1, viewModel, CutoutEditViewModel.class, "onTaskError", "onTaskError(Lrs/core/RsError;)V", 0, 20);
                lastTaskError.getClass();
                lastTaskError.connect(onTaskError);
                task.onProgressSignal.subscribe(viewModel.onEndCallback);
                SignalDispatcher onFinishSignal = task.onFinishSignal;
                SkyMaskInferenceListener onStartCallback = viewModel.onStartCallback;
                onFinishSignal.getClass();
                onStartCallback.getClass();
                onFinishSignal.addListener(onStartCallback);
                return unitValue;
            }
            case 1: {
                EventWrapper event = (EventWrapper)object;
                PendingResponse response;
                // Events that are not a PendingResponse are ignored and only return the unit
                // value.
                if (event instanceof PendingResponse) {
                    response = (PendingResponse)event;
                } else {
                    response = null;
                }
                if (response != null) {
                    Task4 target = response.requireTarget();
                    target.getClass();
                    SkyMaskInferenceServerTask task2 = (SkyMaskInferenceServerTask)target;
                    CutoutEditViewModel viewModel = this.owner;
                    SignalDispatcher lastTaskError2 = viewModel.getLastTaskError();
                    DelegatingFunction onTaskError = new DelegatingFunction(1, viewModel, CutoutEditViewModel.class, "onTaskError", "onTaskError(Lrs/core/RsError;)V", 0, 21);
                    lastTaskError2.getClass();
                    lastTaskError2.disconnect(onTaskError);
                    task2.onProgressSignal.unsubscribe(viewModel.onEndCallback);
                    // done() runs on success, or on a failure whose error code is sky_not_found;
                    // any other failure returns without calling it.
                    if (!task2.isSuccess()) {
                        SkyMaskInferenceTaskStatus inferenceTaskStatus = task2.getInferenceTaskStatus();
                        if (!AppUtilsKt.equalsNullSafe(inferenceTaskStatus != null ? inferenceTaskStatus.getErrorCode() : null, "sky_not_found")) {
                            return unitValue;
                        }
                    }
                    viewModel.done();
                }
                return unitValue;
            }
            default: {
                EventWrapper event = (EventWrapper)object;
                PendingResponse response = null;
                if (event instanceof PendingResponse) {
                    response = (PendingResponse)event;
                }
                if (response != null) {
                    // The percentage is flags over requestCode; for example, 3 of 12 gives 25.0,
                    // which the int cast makes 25. A requestCode of 0 gives Infinity
                    // (Integer.MAX_VALUE after the cast), or NaN (0 after the cast) when flags is
                    // also 0.
                    float progress = (float) response.flags / response.requestCode * 100.0F;
                    ObservableValue2 state = this.owner.state;
                    PhotoViewState photoViewState = (PhotoViewState) state.value;
                    // The photo Uri, wait message and disclaimer carry over unchanged; only the
                    // progress differs.
                    state.setValue(new PhotoViewState(photoViewState.photoUri, photoViewState.waitMessage, photoViewState.disclaimer, (int)progress));
                }
                return unitValue;
            }
        }
    }
}
