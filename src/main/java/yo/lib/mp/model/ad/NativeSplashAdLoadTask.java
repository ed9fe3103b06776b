/*
 * Runs a single native splash ad load on behalf of a NativeSplashAdOwner, with an optional
 * timeout. doStart arms a timer when timeoutMs is nonzero. It then either completes at once,
 * because the owner already holds an unshown ad, or goes on to provider loading. The timer tick,
 * the load-failure callback and doFinish all run on the main thread, and they share the task's
 * finished and cancelled state. doFinish tests timeoutMs again to decide whether a timer exists,
 * so timeoutMs must not change between start and finish.
 */
package yo.lib.mp.model.ad;

import unnamed.EngineLocator;
import java.util.HashMap;

import rs.core.MpLoggerKt;
import rs.core.RsError;
import rs.lib.mp.ad.AdLoadError;

import unnamed.AdListenerAdapter;
import unnamed.AnalyticsHolder;
import unnamed.RsFirebaseAnalytics;
import unnamed.AppUtilsKt;
import unnamed.EventHandler5;
import unnamed.RsTimer;
import unnamed.LocaleManager;
import unnamed.NativeAdLoader;
import unnamed.PendingResponse;
import unnamed.Platform;
import unnamed.Task4;
import unnamed.ThreadBoundObject;

public final class NativeSplashAdLoadTask extends Task4 {
   final NativeSplashAdOwner owner;
   public long timeoutMs;
   private RsTimer timeoutTimer;
   private final EventHandler5 timeoutTick;
   private AdListenerAdapter adListener;
   private NativeAdLoader adLoader;

   public NativeSplashAdLoadTask(NativeSplashAdOwner owner) {
      this.owner = owner;
      this.timeoutTick = new EventHandler5() {
         public void onEvent(RsTimer timer) {
            EngineLocator.main().checkThread();
            // The task fails first and the analytics event is logged afterwards, so a missing
            // analytics holder never stops the timeout from ending the task.
            NativeSplashAdLoadTask.this.errorFinish(new RsError("timeout", LocaleManager.translate("Error"), (String) null));
            HashMap map = new HashMap<>();
            map.put("result", "timeout");
            RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
            if (analytics == null) {
               return;
            }
            analytics.logEvent("post_splash_interstitial_load", map);
         }

         // Generic signal entry point. It casts the event to RsTimer and delegates to the typed
         // handler.
         @Override
         public void onEvent(Object event) {
            onEvent((RsTimer) event);
         }
      };
      // Forwards clicks and closes to the owner, which reloads after a close. It turns load
      // failures into an AdLoadError that ends the task.
      this.adListener = new AdListenerAdapter() {
         @Override
         public void onAdClicked() {
            NativeSplashAdLoadTask.this.owner.onAdClicked();
         }

         public void onAdClosed() {
            NativeSplashAdLoadTask.this.owner.onAdClosed();
         }

         public void onAdFailedToLoad(int errorCode, String message) {
            // A failure reported after the timeout or a cancel is dropped, so the task is never
            // finished a second time.
            if (!NativeSplashAdLoadTask.this.isCancelled() && !NativeSplashAdLoadTask.this.isFinished()) {
               MpLoggerKt.severe("Admob.native.onAdFailedToLoad(), errorCode=" + errorCode);
               AdLoadError error = new AdLoadError("error", LocaleManager.translate("Error"), null);
               EngineLocator.main().checkThread();
               NativeSplashAdLoadTask.this.errorFinish(error);
            }
         }
      };
   }

   @Override
   public void doStart() {
      MpLoggerKt.p("NativeSplashAdLoadTask.doStart()");
      EngineLocator.main().checkThread();
      long timeoutMs = this.timeoutMs;
      if (timeoutMs != 0L) {
         // With timeoutMs = 5000, the tick fires after 5000 ms and fails the task with a "timeout"
         // error unless doFinish has stopped the timer first.
         this.timeoutTimer = new RsTimer(timeoutMs, 1);
         this.timeoutTimer.tickSignal.add(this.timeoutTick);
         RsTimer timer = this.timeoutTimer;
         if (timer == null) {
            AppUtilsKt.throwUninitializedProperty("timeoutTimer");
            throw null;
         }

         timer.start();
      }

      // A new load is needed when the owner holds no ad or its ad has already been shown. This
      // branch reads the current provider, context and unit id for that load.
      if (!this.owner.isLoaded() || this.owner.getWasShown()) {
         this.owner.getCurrentAdProvider();
         this.owner.getContext();
         this.owner.getAdmobUnitId();
         throw null;
      }

      // The owner already has an ad that has not been shown, so the task succeeds without loading
      // anything.
      this.done();
   }

   @Override
   public void doCancel() {
   }

   @Override
   public void doFinish(PendingResponse rc) {
      MpLoggerKt.p("NativeSplashAdLoadTask.doFinish()");
      EngineLocator.main().checkThread();
      if (this.timeoutMs != 0L) {
         RsTimer timer = this.timeoutTimer;
         if (timer == null) {
            AppUtilsKt.throwUninitializedProperty("timeoutTimer");
            throw null;
         }

         // The tick handler is detached before the timer stops, so a tick that arrives late cannot
         // fail a task that has already finished.
         timer.tickSignal.remove(this.timeoutTick);
         timer = this.timeoutTimer;
         if (timer == null) {
            AppUtilsKt.throwUninitializedProperty("timeoutTimer");
            throw null;
         }

         timer.stop();
      }
   }
}
