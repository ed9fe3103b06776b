/*
 * Keeps one native splash ad and loads it through a queue of ad providers, trying each in turn.
 * load creates a NativeSplashAdLoadTask only when the owner is not disposing, requests are allowed
 * and no task is running. When the task ends, handleLoadFinished clears it. On an error it moves
 * to the next provider, wrapping around, and reloads until it arrives back at
 * startAdProviderIndex; then it dispatches onLoadFinish. The provider queue is composed lazily
 * once, and closing an ad starts the next load.
 */
package yo.lib.mp.model.ad;

import rs.lib.mp.ad.AdLoadError;

import unnamed.Identifiable;
import unnamed.Event;
import unnamed.ScopeInitializer;
import unnamed.AppUtilsKt;
import unnamed.ArrayUtil;
import unnamed.DebugLog;
import unnamed.GarbageMonitor;
import unnamed.LazyValue;
import unnamed.NativeAd;
import unnamed.PendingResponse;
import unnamed.NativeAdSupport;
import unnamed.SessionPrefs;
import unnamed.Signal;
import unnamed.SyncLazyValue;
import unnamed.ThrowHelpers;
import unnamed.UnitValue;

import yo.lib.mp.model.YoModel;

public final class NativeSplashAdOwner {
   private final NativeAdSupport context;
   private final String admobUnitId;
   private NativeAd ad;
   private Identifiable adProvider;
   private NativeSplashAdLoadTask loadTask;
   private boolean wasShown;
   private boolean isDisposing;
   public Signal onLoadFinish;
   /**
    * Filled on the first getAdProviderQueue call and reused afterwards, so later changes to the
    * composed queue are not seen.
    */
   private final LazyValue adProviderQueue$delegate;
   /**
    * Indexes into the provider queue. Retries stop when it wraps back to startAdProviderIndex.
    */
   private int currentAdProviderIndex;
   private int startAdProviderIndex;

   public NativeSplashAdOwner(NativeAdSupport context, String admobUnitId) {
      this.context = context;
      this.admobUnitId = admobUnitId;
      this.onLoadFinish = new Signal(false);
      this.adProviderQueue$delegate = new SyncLazyValue(() -> adProviderQueueLambda(this));
   }

   // Bridges called by the lambda classes
   public static CharSequence providerIdLambda() {
      return adProviderQueue_delegate$lambda$0$0(null);
   }

   public static Identifiable[] adProviderQueueLambda(NativeSplashAdOwner owner) {
      return adProviderQueue_delegate$lambda$0(owner);
   }

   public static UnitValue loadFinishLambda(NativeSplashAdOwner owner, NativeSplashAdLoadTask task, PendingResponse rc) {
      return handleLoadFinished(owner, task, rc);
   }

   private final Identifiable[] getAdProviderQueue() {
      return (Identifiable[])this.adProviderQueue$delegate.getValue();
   }

   public final Identifiable getAdProvider() {
      return null;
   }

   public final void setAdProvider(Identifiable adProvider) {
   }

   public final NativeAdSupport getContext() {
      return this.context;
   }

   public final String getAdmobUnitId() {
      return this.admobUnitId;
   }

   public final NativeAd getAd() {
      return null;
   }

   public final void setAd(NativeAd ad) {
   }

   public final boolean isLoading() {
      // True from the point load stores a task until handleLoadFinished clears it.
      return this.loadTask != null;
   }

   public final boolean isLoaded() {
      return false;
   }

   public final boolean getWasShown() {
      return this.wasShown;
   }

   public final void setWasShown(boolean wasShown) {
      this.wasShown = wasShown;
   }

   public final void onAdClosed() {
      // Reloads only when no task is in flight, because load treats a second concurrent task as an
      // illegal state.
      if (YoModel.ad.getCanRequestAds() && !this.isLoading()) {
         this.load();
      }
   }

   public final void onAdClicked() {
   }

   public final Identifiable getCurrentAdProvider() {
      // The index must be smaller than the queue length. handleLoadFinished keeps it in range by
      // wrapping it to 0.
      Identifiable provider = this.getAdProviderQueue()[this.currentAdProviderIndex];
      return null;
   }

   public final int getCurrentAdProviderIndex() {
      return this.currentAdProviderIndex;
   }

   public final void setCurrentAdProviderIndex(int currentAdProviderIndex) {
      this.currentAdProviderIndex = currentAdProviderIndex;
   }

   public final int getStartAdProviderIndex() {
      return this.startAdProviderIndex;
   }

   public final void setStartAdProviderIndex(int startAdProviderIndex) {
      this.startAdProviderIndex = startAdProviderIndex;
   }

   public final boolean isDisposing() {
      return this.isDisposing;
   }

   public final void setDisposing(boolean isDisposing) {
      this.isDisposing = isDisposing;
   }

   private static final CharSequence adProviderQueue_delegate$lambda$0$0(Identifiable it) {
      return it.getId();
   }

   private static final Identifiable[] adProviderQueue_delegate$lambda$0(NativeSplashAdOwner this$0) {
      Identifiable[] result = YoModel.ad.composeAdProviderQueue();
      // The provider ids joined with commas form a signature of the queue; ids a and b give "a,b".
      // When it differs from the stored signature, the new one is saved and the remembered good
      // provider id is cleared.
      String last = ArrayUtil.joinToString(result, ",", it -> adProviderQueue_delegate$lambda$0$0((Identifiable) it), 30);
      if (!AppUtilsKt.areEqual(GarbageMonitor.get("last_native_providers"), last)) {
         SessionPrefs.setOrRemoveString("last_native_providers", last);
         SessionPrefs.setOrRemoveString("last_good_native_provider_id", null);
      }

      GarbageMonitor.get("last_good_native_provider_id");
      // An empty queue skips the lookup and is returned as it is.
      int i = result.length - 1;
      if (i >= 0) {
         Identifiable adProvider = result[i];
         throw null;
      }

      return result;
   }

   public final void load() {
      if (!this.isDisposing) {
         if (!YoModel.ad.getCanRequestAds()) {
            DebugLog.print("canRequestAds is false");
         } else {
            if (this.loadTask == null) {
               NativeSplashAdLoadTask task = new NativeSplashAdLoadTask(this);
               // loadTask is assigned before start because doStart may finish synchronously. The
               // finish handler then clears loadTask, and assigning it afterwards would leave a
               // finished task marked as loading.
               task.onFinishSignal.add((ScopeInitializer) event -> loadFinishLambda(this, task, (PendingResponse) event));
               this.loadTask = task;
               task.start();
            } else {
               // Calling load while a task runs is a state error, so callers check isLoading
               // first, as onAdClosed does.
               ThrowHelpers.throwIllegalState("loadTask is not null");
            }

         }
      }
   }

   private static final UnitValue handleLoadFinished(NativeSplashAdOwner owner, NativeSplashAdLoadTask task, PendingResponse rc) {
      owner.loadTask = null;
      AdLoadError error = (AdLoadError) task.getError();
      Event event = new Event("AdLoadEvent");
      UnitValue unit = UnitValue.INSTANCE;
      if (error != null) {
         // With a queue of 3 and a start index of 0, a failure at index 0 moves to 1 and reloads
         // without dispatching. A failure at index 2 wraps to 0, which equals the start index, so
         // retrying stops and the code falls through to dispatch.
         ++owner.currentAdProviderIndex;
         if (owner.currentAdProviderIndex > owner.getAdProviderQueue().length - 1) {
            owner.currentAdProviderIndex = 0;
         }

         if (owner.currentAdProviderIndex != owner.startAdProviderIndex) {
            // When requests are no longer allowed, this returns without loading and without
            // dispatching onLoadFinish.
            if (YoModel.ad.getCanRequestAds()) {
               owner.load();
            }

            return unit;
         }
      }

      if (task.isSuccess()) {
         owner.getCurrentAdProvider();
         throw null;
      }

      // Reached after a successful task, or after every provider in the cycle has failed, so
      // listeners hear once per round rather than once per provider.
      owner.onLoadFinish.dispatch(event);
      return unit;
   }

   public final void dispose() {
      // Only sets the flag. load then does nothing, and ad callbacks destroy any ad that arrives
      // afterwards.
      this.isDisposing = true;
   }
}
