/*
 * Runs one of six handlers for a cover fragment, chosen by kind, and each returns
 * UnitValue.INSTANCE. Kind 0 loads a path into the fragment's image target with Picasso. Kind 1
 * launches a coroutine that loads a path, on the lifecycle scope. Kind 2 asks the fragment's
 * loader to load a landscape item unless a load is running. Kind 3 copies a loading flag into the
 * view model. Kind 4 handles a loaded bitmap or its absence. Any other kind reloads the view model
 * when its input is true and a manifest is loaded. Handlers that touch the view model throw
 * through Checks.throwUninitialized when it is not set yet.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.concurrent.atomic.AtomicReference;

import rs.core.MpLoggerKt;
import kotlin.coroutines.CoroutineContext;

public final class CoverLoadAction implements ScopeInitializer {
   /**
    * Picks the switch branch; any value other than 0 to 4 runs the default branch, which casts its
    * input to Boolean.
    */
   public final int kind;
   public final CoverFragment fragment;

   public CoverLoadAction(CoverFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      int kind = this.kind;
      UnitValue unit = UnitValue.INSTANCE;
      CoverFragment fragment = this.fragment;
      switch (kind) {
         case 0: {
            String path = (String)value;
            String url = StringUtil.replace(path, "assets://", "file:///android_asset/");
            Picasso picasso = Picasso.get();
            CoverThumbnailTarget target = fragment.imageTarget;
            // Cancels any earlier request on the same target, so a slower old load cannot deliver
            // into it after the new one starts.
            picasso.cancelRequest(target);
            CoverViewModel viewModel = fragment.viewModel;
            if (viewModel == null) {
               Checks.throwUninitialized("viewModel");
               throw null;
            }

            // Loading is set to true before the request starts; kind 4 sets it back to false when
            // a result arrives.
            viewModel.isLoading.setValue(Boolean.TRUE);
            Picasso.get().load(url).into(target);
            return unit;
         }
         case 1: {
            String path = (String)value;
            androidx.lifecycle.Lifecycle lifecycle = fragment.getLifecycle();
            // The lifecycle's shared slot for its coroutine scope, so every caller ends up with
            // the same scope.
            AtomicReference scopeRef = lifecycle.getInternalScopeRef();
            LifecycleScopeObserver scope;

            // Reuses the lifecycle's scope, creating and publishing it once when missing.
            lookup:
            while(true) {
               scope = (LifecycleScopeObserver)scopeRef.get();
               if (scope != null) {
                  break;
               }

               kotlinx.coroutines.CompletableJob job = WeatherUtils.createEmptyTracker();
               kotlinx.coroutines.CoroutineDispatcher styleEntry = DefaultStyles2.defaultStyle;
               CoroutineContext context = ViewBridge.combineContext(job, MainDispatcherLoader.MAIN_DISPATCHER.immediate);
               scope = new LifecycleScopeObserver(lifecycle, context);

               do {
                  // Only the caller whose compare-and-set stores the new scope launches the
                  // CoverImageLoader coroutine on the immediate main dispatcher and uses that
                  // scope directly.
                  if (scopeRef.compareAndSet(null, scope)) {
                     kotlinx.coroutines.CoroutineDispatcher launchStyle = DefaultStyles2.defaultStyle;
                     CoroutineUtils.launchCoroutine(scope, MainDispatcherLoader.MAIN_DISPATCHER.immediate, new CoverImageLoader(scope, null, 4), 2);
                     break lookup;
                  }
               } while(scopeRef.get() == null);
            }

            kotlinx.coroutines.CoroutineDispatcher dispatcher = BackgroundDispatcher.instance;
            kotlinx.coroutines.CoroutineDispatcher style = DefaultStyles2.defaultStyle;
            MainDispatcher mainDispatcher = MainDispatcherLoader.MAIN_DISPATCHER;
            // The load job is kept in fragment.loadJob, and its context joins the background
            // dispatcher with the main dispatcher.
            fragment.loadJob = CoroutineUtils.launchCoroutine(scope, ViewBridge.combineContext(dispatcher, mainDispatcher), new SuspendBlock2(fragment, path, null, 10), 2);
            return unit;
         }
         case 2: {
            LandscapeViewItem item = (LandscapeViewItem)value;
            MpLoggerKt.logDebug("CoverFragment", "onLoadCoverForItem: " + item);
            CoverImageLoader2 loader = fragment.lifecycleSignals;
            // Skips the request while the loader reports a load in progress, so the same photo is
            // not loaded twice at once.
            if ((Boolean)loader.getLoadingState().value) {
               MpLoggerKt.logDebug("CoverFragment", "onLoadCoverForItem: already loading");
            } else {
               loader.loadPhoto(item);
            }

            return unit;
         }
         case 3: {
            boolean loading = (Boolean)value;
            CoverViewModel viewModel = fragment.viewModel;
            if (viewModel == null) {
               Checks.throwUninitialized("viewModel");
               throw null;
            }

            viewModel.setIsLoading(loading);
            return unit;
         }
         case 4: {
            Bitmap bitmap = (Bitmap)value;
            LogUtils.logFlag("on cover loaded ok=", "CoverFragment", bitmap != null);
            CoverViewModel viewModel = fragment.viewModel;
            if (viewModel == null) {
               Checks.throwUninitialized("viewModel");
               throw null;
            }

            ObservableValue2 loadingValue = viewModel.isLoading;
            Boolean notLoaded = Boolean.FALSE;
            // Loading ends whether or not a bitmap arrived.
            loadingValue.setValue(notLoaded);
            if (bitmap == null) {
               CoverViewModel currentModel = fragment.viewModel;
               if (currentModel == null) {
                  Checks.throwUninitialized("viewModel");
                  throw null;
               }

               // A null bitmap marks the cover as having no manifest.
               currentModel.hasManifest.setValue(notLoaded);
            } else {
               // Cancels any Picasso request still pending for the target, so it cannot overwrite
               // the bitmap shown next.
               Picasso.get().cancelRequest(fragment.imageTarget);
               ImageView cover = fragment.coverImage;
               if (cover == null) {
                  Checks.throwUninitialized("landscapeThumbnailCover");
                  throw null;
               }

               // The second argument is true when the cover view does not hold a BitmapDrawable
               // yet.
               fragment.revealCoverWithBitmap(bitmap, !(cover.getDrawable() instanceof BitmapDrawable));
               CoverViewModel currentModel = fragment.viewModel;
               if (currentModel == null) {
                  Checks.throwUninitialized("viewModel");
                  throw null;
               }

               currentModel.hasManifest.setValue(Boolean.TRUE);
            }

            return unit;
         }
         default:
            if ((Boolean)value) {
               CoverViewModel viewModel = fragment.viewModel;
               if (viewModel == null) {
                  Checks.throwUninitialized("viewModel");
                  throw null;
               }

               LogUtils.logFlag("onCoverLoaded: isReloadPending=", "CoverViewModel", viewModel.manifestLoaded);
               // A reload happens only when the input is true and the view model has
               // manifestLoaded set.
               if (viewModel.manifestLoaded) {
                  viewModel.load();
               }
            }

            return unit;
      }
   }
}
