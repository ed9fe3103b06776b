/*
 * Waits for an owner's app-open ad to finish loading and reports it as a task outcome. doStart may
 * first start a timeout timer. It then finishes at once if the owner has a loaded, unexpired ad.
 * Otherwise it connects to the owner's loaded and error signals and starts a load only if none is
 * running. doFinish disconnects from those signals and stops the timer. setTimeoutMs must be
 * called before the task starts, because both doStart and doFinish read it.
 */
package yo.lib.mp.model.ad;

import unnamed.StringConcat;

import rs.core.RsError;

import unnamed.AnalyticsHolder;
import unnamed.EngineLocator;
import rs.core.event.EventHandler;
import unnamed.LocaleManager;
import unnamed.PendingResponse;
import unnamed.RsFirebaseAnalytics;
import unnamed.RsTimer;
import unnamed.Task4;
import unnamed.ThreadBoundObject;

public final class AppOpenAdLoadTask extends Task4 {
   private final AppOpenAdOwner owner;
   private final EventHandler timeoutTick;
   private RsTimer timeoutTimer;
   /**
    * Zero, the default, means no timeout timer is created.
    */
   private long timeoutMs;

   public AppOpenAdLoadTask(AppOpenAdOwner owner) {
      super();
      this.owner = owner;
      // Runs on the main thread when the timer ticks: it fails the task with a "timeout" error,
      // then logs an analytics event only if analytics has been set up.
      this.timeoutTick = new EventHandler() {
         public void onEvent(RsTimer timer) {
            EngineLocator.main().checkThread();
            AppOpenAdLoadTask.this.errorFinish(new RsError("timeout", LocaleManager.translate("Error"), (String)null));
            RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
            if (analytics == null) {
               return;
            }
            analytics.logEvent("app_open_timeout", null);
         }

         @Override
         public void onEvent(Object event) {
            this.onEvent((RsTimer)event);
         }
      };
   }

   final void onAdLoaded() {
      this.done();
   }

   final void onAdLoadError(final int errorCode) {
      // Wraps the ad SDK's integer error code in an RsError, so a failed load ends the task as an
      // error.
      this.errorFinish(new RsError(StringConcat.appendInt(errorCode, "errorCode=")));
   }

   @Override
   public void doStart() {
      EngineLocator.main().checkThread();
      if (this.timeoutMs != 0L) {
         this.timeoutTimer = new RsTimer(this.timeoutMs, 1);
         this.timeoutTimer.tickSignal.add(this.timeoutTick);
         this.timeoutTimer.start();
      }

      // A ready ad completes the task without connecting to the owner's signals or starting a
      // load.
      if (this.owner.isLoadedUnexpired()) {
         this.done();
      } else {
         this.owner.getOnAdLoaded().connect(new DoStartLoadedFunction(this));
         this.owner.getOnAdLoadError().connect(new DoStartLoadErrorFunction(this));
         // The owner's load() throws if a load is already running, so an existing request is only
         // joined by listening for its result.
         if (!this.owner.isLoading()) {
            this.owner.load();
         }
      }
   }

   @Override
   public void doFinish(PendingResponse pendingResponse) {
      EngineLocator.main().checkThread();
      // Disconnects using new wrapper instances that name the same receiver and methods as the
      // ones connected in doStart.
      this.owner.getOnAdLoaded().disconnect(new DoFinishLoadedFunction(this));
      this.owner.getOnAdLoadError().disconnect(new DoFinishLoadErrorFunction(this));
      if (this.timeoutMs != 0L) {
         this.timeoutTimer.tickSignal.removeListener(this.timeoutTick);
         this.timeoutTimer.stop();
      }
   }

   public final long getTimeoutMs() {
      return this.timeoutMs;
   }

   public final void setTimeoutMs(long timeoutMs) {
      this.timeoutMs = timeoutMs;
   }
}
