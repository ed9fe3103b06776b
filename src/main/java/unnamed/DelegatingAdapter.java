/*
 * Bundles several unrelated callback interfaces into one object that holds a single target and
 * casts it to whatever type the called interface needs: a Context, a ZipDownloadTask, a
 * YoDreamService, a CountDownLatch or an EventListener. The selector is read only by execute,
 * where it picks one of three critical-section bodies. Each instance must be built with a target
 * that matches the interface it will be used through, since any other cast throws
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.work.impl.WorkDatabase;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.common.Utils;

import java.util.concurrent.CountDownLatch;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

import yo.daydream.YoDreamService;

public final class DelegatingAdapter implements SynchronizationGuard.CriticalSection, EventListener.Factory, Continuation, androidx.sqlite.db.SupportSQLiteOpenHelper.Factory, WindowInsetsListener, AnimationFactory {
   /**
    * Used only by execute: 0 loads client metrics, 1 runs the Uploader lambda, and every other
    * value, negative ones included, runs the WorkInitializer lambda.
    */
   public final int selector;
   public final Object target;

   public DelegatingAdapter(Object target, int i) {
      this.selector = i;
      this.target = target;
   }

   /**
    * WorkDatabase.create's open-helper factory (target is the Context): the database is opened
    * under the requested name and callback, in the no-backup directory, and may be recreated
    * when it cannot be recovered.
    */
   @Override
   public androidx.sqlite.db.SupportSQLiteOpenHelper create(androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration request){
      androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder builder = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder((Context)this.target);
      builder.name(request.name).callback(request.callback).noBackupDirectory(true).allowDataLossOnRecovery(true);
      return new androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory().create(builder.build());
   }

   @Override
   public FileDownloadTask create() {
      ZipDownloadTask downloadTask = (ZipDownloadTask)this.target;
      // The new load task is built over the same download task that its listener wraps, so both
      // work on one ZipDownloadTask.
      FileDownloadTask loadTask = new SpriteTreeLoadTask(downloadTask);
      loadTask.listener = new UrlBuildingAdapter(downloadTask);
      return loadTask;
   }

   @Override
   public Object execute() {
      int selector = this.selector;
      Object target = this.target;
      Object result;
      // For example, a selector of 5 takes the default branch and runs the WorkInitializer lambda
      // on the target.
      switch(selector) {
         case 0:
            result = ((ClientHealthMetricsStore)target).loadClientMetrics();
            break;
         case 1:
            result = LibraryLambdas.call(Uploader.class, "lambda$logAndUpdateState$6", target);
            break;
         default:
            result = LibraryLambdas.call(WorkInitializer.class, "lambda$ensureContextsScheduled$0", target);
      }

      return result;
   }

   @Override
   public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
      YoDreamService service = (YoDreamService)this.target;
      int marker = YoDreamService.initMarker;
      // The type mask 130 is passed through unchanged, and only the top and bottom of the returned
      // insets are used.
      Insets systemInsets = insets.getInsets(130);
      int bottom = systemInsets.bottom;
      YoWindowApp app = service.win;
      if (app != null) {
         // Top and bottom insets go to the app as its size values; left and right are ignored.
         app.setSize(systemInsets.top, bottom);
         DaydreamAdsController controller = service.win;
         if (controller != null) {
            ViewGroup.LayoutParams layoutParams = controller.createContainer().getLayoutParams();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)layoutParams;
            // keep the container above the bottom inset
            params.bottomMargin = bottom;
            // service.win is read again before each use, and each read is null-checked on its own,
            // so a null at any of the three reads ends at the throwUninitialized call.
            controller = service.win;
            if (controller != null) {
               controller.createContainer().setLayoutParams(params);
               return insets;
            }
         }
      }

      AppUtilsKt.throwUninitialized("win");
      throw null;
   }

   /**
    * Counts the latch down once for every finished task, whether it succeeded or failed, and gives
    * null as the continuation result.
    */
   @Override
   public Object then(Task it) {
      ((CountDownLatch)this.target).countDown();
      return null;
   }

   /**
    * Returns the same target listener for every call, so one listener receives the events of all
    * calls made through this factory.
    */
   @Override
   public EventListener create(Call it) {
      return (EventListener)this.target;
   }
}
