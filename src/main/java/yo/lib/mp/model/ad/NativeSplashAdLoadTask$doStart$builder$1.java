/*
 * Receives a natively loaded ad for one run of a NativeSplashAdLoadTask, together with the
 * provider that was asked for it, and hands it to the task's owner or destroys it.
 */
package yo.lib.mp.model.ad;

import unnamed.EngineLocator;
import rs.core.MpLoggerKt;

import unnamed.Identifiable;
import unnamed.NativeAd;
import unnamed.Platform;
import unnamed.ThreadBoundObject;

public final class NativeSplashAdLoadTask$doStart$builder$1 {
   Identifiable $adProvider;
   final NativeSplashAdLoadTask this$0;

   public NativeSplashAdLoadTask$doStart$builder$1(NativeSplashAdLoadTask task, Identifiable adProvider) {
      this.this$0 = task;
      this.$adProvider = adProvider;
   }

   public void onNativeAdLoaded(NativeAd ad) {
      MpLoggerKt.p("rs.ads", "onNativeAdLoaded()");
      this.this$0.owner.getAd();
      // A cancelled task destroys the ad. An already finished task, for example one that timed
      // out, ignores the callback. Otherwise the owner keeps the ad unless it is disposing, and
      // the task completes on the main thread either way.
      if (this.this$0.isCancelled()) {
         ad.destroy();
      } else if (!this.this$0.isFinished()) {
         if (this.this$0.owner.isDisposing()) {
            ad.destroy();
         } else {
            this.this$0.owner.setAd(ad);
            this.this$0.owner.setAdProvider(this.$adProvider);
         }

         EngineLocator.main().checkThread();
         this.this$0.done();
      }
   }
}
