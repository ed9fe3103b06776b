/*
 * Runs one deferred job chosen by kind, using a target and an argument fixed at construction and
 * cast in run to the types that kind expects. The jobs close a settings dialog and store a
 * landscape binding, stop a cache purge once its future is cancelled, forward to WorkManager
 * internals, attach a lifecycle, deliver a touch to the GL stage, or pass target and argument to
 * static helpers.
 */
package unnamed;

import android.app.Dialog;
import android.view.MotionEvent;
import android.webkit.WebResourceError;

import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.utils.WorkForegroundRunnable;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;

import org.json.JSONObject;

import yo.host.worker.WeatherCachePurgeWorker;
import yo.lib.mp.model.landscape.GeoLandscapeBinding;
import yo.wallpaper.WallpaperSettingsActivity;

public final class DeferredRunnable implements Runnable {
    public final int kind;
    public final Object argument;
    public final Object target;

    /**
     * Builds a kind 5 job for a touch; the time is not stored.
     */
    public DeferredRunnable(AppGlSurface stageView, MotionEventTouch touch, long time) {
        this.kind = 5;
        this.target = stageView;
        this.argument = touch;
    }

    /**
     * The caller must pair the kind with matching target and argument types, or run throws
     * ClassCastException.
     */
    public DeferredRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 0: {
                WallpaperSettingsActivity activity = (WallpaperSettingsActivity) obj2;
                String str = (String) obj;
                Dialog dialog = activity.progressDialog;
                if (dialog != null) {
                    dialog.cancel();
                }
                activity.progressDialog = null;
                // The selected location id is read after the dialog closes. A null str writes no
                // binding, so the existing one stays.
                String locationId = ((LocationManager2) AuthorLandscapeState.getModel().locationManager).getSelectedId();
                if (str != null) {
                    GeoLandscapeBinding.INSTANCE.write(locationId, str, activity.selectedBindingId);
                }
                return;
            }
            case 1: {
                WeatherCachePurgeWorker worker = (WeatherCachePurgeWorker) obj2;
                // Acts only when the delegate future was cancelled. The purge task is cancelled
                // and cleared, so a later run finds null and skips it.
                if (((WeakOwnerFuture) obj).delegate.isCancelled()) {
                    AppLog.log("WeatherCachePurgeWorker", "onWorkerCancel");
                    WeatherCachePurgeTask task = worker.cachePurger;
                    if (task != null) {
                        task.cancel();
                        worker.cachePurger = null;
                    }
                }
                return;
            }
            case 2:
                androidx.work.impl.utils.WorkForegroundRunnableAccess.requestForegroundInfo((WorkForegroundRunnable) obj2, (SettableFuture) obj);
                return;
            case 3:
                androidx.work.impl.WorkerWrapperAccess.cancelExpeditedIfCancelled((WorkerWrapper) obj2, (ListenableFuture) obj);
                return;
            case 4: {
                ComposeViewLifecycle lifecycle = (ComposeViewLifecycle) obj2;
                AbstractSchedule registry = (AbstractSchedule) obj;
                // A disposed lifecycle is not attached, and the registry is left untouched.
                if (!lifecycle.disposed) {
                    lifecycle.lifecycleOwner = registry;
                    registry.attach(lifecycle);
                }
                return;
            }
            case 5: {
                AppGlSurface stageView = (AppGlSurface) obj2;
                TouchEvent touchEvent = (MotionEventTouch) obj;
                // The touch is delivered only while GL is enabled, but the native MotionEvent is
                // recycled in either case, so it must not be used after run.
                if (stageView.renderer.isGlEnabled()) {
                    stageView.getStage().dispatchTouch(touchEvent);
                }
                ((MotionEvent) touchEvent.getNativeEvent()).recycle();
                return;
            }
            case 6:
                com.vk.id.captcha.web.e.b((JSONObject) obj2, (com.vk.id.captcha.web.e) obj);
                return;
            case 7:
                com.vk.id.captcha.c.f.a((Callback2) obj2, (ArrayList) obj);
                return;
            default:
                com.vk.id.captcha.web.g.c((com.vk.id.captcha.web.g) obj2, (WebResourceError) obj);
                return;
        }
    }
}
