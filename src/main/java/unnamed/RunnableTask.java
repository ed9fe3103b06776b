/*
 * Runs one of several deferred actions, chosen by mode, from three untyped arguments. What obj1 to
 * obj3 hold depends on the mode, and each case casts them to the types it expects. A wrong mode
 * and argument pairing fails with a ClassCastException when run.
 */
package unnamed;

import android.content.Intent;
import android.view.MotionEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import androidx.work.WorkRequest;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerUpdater;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

public final class RunnableTask implements Runnable {
   public final int mode;
   public final Object obj1;
   public final Object obj2;
   public final Object obj3;

   public RunnableTask(Object obj1, int j, Object obj2, Object obj3) {
      this.mode = j;
      this.obj1 = obj1;
      this.obj2 = obj2;
      this.obj3 = obj3;
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0:
            // Passes the callback, the key and the config container to the config handler's static
            // method.
            ConfigGetParameterHandler.a((java.util.function.BiConsumer) this.obj1, (String) this.obj2, (ConfigContainer) this.obj3);
            return;
         case 1:
            ((CrashlyticsCore) this.obj1).logException((Throwable) this.obj2);
            return;
         case 2: {
            EmojiFontLoader loader = (EmojiFontLoader) this.obj1;
            FontMetadataCallback callback = (FontMetadataCallback) this.obj2;
            ThreadPoolExecutor executor = (ThreadPoolExecutor) this.obj3;
            try {
               // A null font config means the device has no emoji font provider, and the method
               // fails early through the catch below.
               FontConfig downloadableFontsResult = Logger2.createFontConfig(loader.context);
               if (downloadableFontsResult == null) {
                  throw new RuntimeException("EmojiCompat font provider not available on this device.");
               }

               FontRequestLoader metadataLoader = (FontRequestLoader) (MetadataLoader) downloadableFontsResult.loader;
               // The executor is assigned under the loader's lock, so a load running on another
               // thread sees it.
               synchronized (metadataLoader.lock) {
                  metadataLoader.executor = executor;
               }
               ((MetadataLoader) downloadableFontsResult.loader).load(new LoaderCallback(callback, executor));
            } catch (Throwable e) {
               // On any failure the callback is told and the executor is shut down, because no
               // load will use it.
               callback.onFailed(e);
               executor.shutdown();
            }
            return;
         }
         case 3:
            // The served library's lambda$processIntent$0: handle the intent, then always complete
            // the task.
            try { ((EnhancedIntentService) this.obj1).handleIntent((Intent) this.obj2); } finally { ((TaskCompletionSource) this.obj3).setResult(null); }
            return;
         case 4:
            // Calls the named library lambda with the processor argument, the future and the
            // worker wrapper.
            LibraryLambdas.call(Processor.class, "lambda$startWork$1", this.obj1, (ListenableFuture) this.obj2, (WorkerWrapper) this.obj3);
            return;
         case 5:
            // The static lambda takes null as its receiver, followed by the future, the manager
            // and the request.
            LibraryLambdas.call(WorkerUpdater.class, "updateWorkImpl$lambda$3", null, (SettableFuture) this.obj1, (WorkManagerImpl) this.obj2, (WorkRequest) this.obj3);
            return;
         case 6: {
            AppGlSurface it = (AppGlSurface) this.obj1;
            ScrollEvent event = (ScrollEvent) this.obj2;
            MotionEvent motionEvent = (MotionEvent) this.obj3;
            Stage stage = it.getStage();
            stage.scrollSignal.dispatch(event);
            // The MotionEvent is recycled only after the scroll event has been dispatched, because
            // a recycled event must not be used again.
            motionEvent.recycle();
            return;
         }
         default:
            // Any other mode forwards the web request, the handler and the response to a static
            // handler.
            com.vk.id.captcha.web.g.b((WebResourceRequest) this.obj1, (com.vk.id.captcha.web.g) this.obj2,
                  (WebResourceResponse) this.obj3);
            return;
      }
   }
}
