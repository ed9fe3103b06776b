/*
 * Routes many unrelated callback interfaces through one class: the int kind, fixed at
 * construction, decides what the untyped payload holds, and most methods cast payload to the one
 * type they use, so each call needs a dispatcher built with the matching payload. The OkHttp
 * callbacks read a response for one of three task types, post the result or error through
 * EngineLocator.main() and close the response on every path. Other methods handle menu callbacks
 * over a shared MenuHost handler, ContentInfo building, view-model lookup, protobuf groups, random
 * street characters, choosing the highest-ranked forecast for a time slot, and the window preload
 * step.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.squareup.picasso.RequestCreator;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import rs.core.MpLoggerKt;
import rs.core.net.HttpError;

import yo.activity.MainActivity;
import yo.app.view.ads.AndroidBannerController;
import yo.lib.mp.model.YoAdvertising;
import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.ad.AppOpenAdLoadTask;
import yo.lib.mp.model.ad.AppOpenAdOwner;
import yo.lib.mp.model.ad.NativeSplashAdLoadTask;
import yo.lib.mp.model.ad.NativeSplashAdOwner;
import yo.lib.mp.model.appdata.AppdataFileDownloadTask;

/**
 * The kind passed to a constructor selects the branch in run, onResponse and onFailure: in run, 10
 * means a WindowPreloadTask payload and any other value a FeatureObserver; in the HTTP callbacks,
 * 7 is an HttpTask, 8 a PostTextTask and any other value a MultipartFormUploadTask.
 */
public class TaggedDispatcher implements MenuCallback, Callback, Task2, ProjectorListener, ResultListener, ImageRequestHandler, MenuActionListener, FinishListener, ContentInfoBuilder {
   /**
    * Fixed per instance; only the constructor and the switch-based methods read it, and the others
    * rely on the payload's type alone.
    */
   public final int kind;
   /**
    * Cast on every use; the (int, boolean) constructor leaves it null, and since it is public and
    * not final it can be assigned later.
    */
   public Object payload;
   /**
    * Fallback MessageInfoFactory used by the default-kind constructor when the descriptor-based
    * factory cannot be loaded reflectively.
    */
   public static final ProtoInfoFactory sharedOne = new ProtoInfoFactory(1);
   public static final TileProcessor sharedFive = new TileProcessor(5);

   public TaggedDispatcher(int kind) {
      this.kind = kind;
      // Kinds 15 and 16 get a fresh counter starting at 0 and an empty reference; every other kind
      // gets the composite protobuf factory built below.
      switch (kind) {
      case 15:
         this.payload = new AtomicInteger(0);
         return;
      case 16:
         this.payload = new AtomicReference<>(null);
         return;
      default:
         MessageSchemaCache schemaCache = MessageSchemaCache.INSTANCE;
         MessageInfoFactory factory;
         // Prefer the descriptor-based factory when it is on the classpath
         try {
            Class c = Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory");
            // getInstance is static, so it is invoked with a null receiver; any failure in the
            // lookup or the call, including ClassNotFoundException, falls back to sharedOne.
            factory = (MessageInfoFactory) c.getDeclaredMethod("getInstance").invoke((Object)null);
         } catch (Exception ex) {
            factory = sharedOne;
         }
         // ProtoInfoFactory.lite goes first and the factory picked above second, and the array is
         // stored directly in the composite's factories field.
         MessageInfoFactory[] factories = new MessageInfoFactory[]{ProtoInfoFactory.lite, factory};
         CompositeMessageInfoFactory holder = new CompositeMessageInfoFactory();
         holder.factories = factories;
         Charset charset = TextCharsets.DEFAULT;
         this.payload = holder;
         return;
      }
   }

   /**
    * Shrinks the packed size held by the payload's BitmapBackupManager by the four insets, then
    * passes left and top to the canvas's scale call. With a 100x50 size and insets left 10, top 5,
    * right 10, bottom 5, the new size is 80x40.
    */
   public void setDragOffset(float left, float top, float right, float bottom) {
      BitmapBackupManager manager = (BitmapBackupManager)this.payload;
      RenderCanvas canvas = manager.getCanvas();
      // The size is packed as two float bit patterns: width in the high half, height in the low half
      float width = Float.intBitsToFloat((int)(manager.getPackedSize() >> 32)) - (right + left);
      float height = Float.intBitsToFloat((int)(manager.getPackedSize() & 0xffffffffL)) - (bottom + top);
      // Repacks width into the high 32 bits and height into the low 32 bits; the mask stops the
      // sign extension of a negative height's bits from spilling into the width half.
      long widthBits = Float.floatToRawIntBits(width);
      long packed = Float.floatToRawIntBits(height) & 0xffffffffL | widthBits << 32;
      // The negated >= tests also catch NaN, since any comparison with NaN is false; the packed
      // value is stored afterwards unless Checks.check throws.
      if (!(Float.intBitsToFloat((int)(packed >> 32)) >= 0.0F) || !(Float.intBitsToFloat((int)(packed & 0xffffffffL)) >= 0.0F)) {
         Checks.check("Width and height must be greater than or equal to zero");
      }

      manager.setPackedSize(packed);
      canvas.scale(left, top);
   }

   public void translate(float x, float y) {
      ((BitmapBackupManager)this.payload).getCanvas().scale(x, y);
   }

   /**
    * The payload's spawnArea is read on every call, so a change to that FloatRect applies to the
    * next placement.
    */
   public float getHeightOffset() {
      FloatRect area = ((BalloonSpawnerScene)this.payload).spawnArea;
      float x2 = area.getX2();
      // A random x across the area's width (a NaN fraction is a random draw), offset by x2.
      return ListUtils.clamp(0.0F, area.getWidth2(), Float.NaN) + x2;
   }

   /**
    * For the balloon spawner (kind 17): the screen x at which a balloon is placed in the spawn
    * area, as getHeightOffset gives it.
    */
   public float nextX() {
      return getHeightOffset();
   }

   /**
    * Unpacks pivot with the same layout as setDragOffset (x in the high 32 bits, y in the low),
    * then brackets the canvas translate between a scale by the pivot and a scale by its negation.
    * For pivot (4, 2) and amounts (1, 3): scale(4, 2), translate(1, 3), scale(-4, -2).
    */
   public void rotatePivot(long pivot, float amountX, float amountY) {
      RenderCanvas canvas = ((BitmapBackupManager)this.payload).getCanvas();
      int xBits = (int)(pivot >> 32);
      float pivotX = Float.intBitsToFloat(xBits);
      int yBits = (int)(pivot & 0xffffffffL);
      canvas.scale(pivotX, Float.intBitsToFloat(yBits));
      canvas.translate(amountX, amountY);
      canvas.scale(-Float.intBitsToFloat(xBits), -Float.intBitsToFloat(yBits));
   }

   @Override
   public ToStringWrapper build() {
      return new ToStringWrapper(new Cache(((ContentInfo.Builder)this.payload).build()));
   }

   @Override
   public void setExtras(Bundle extras) {
      ContentInfo.Builder builder = (ContentInfo.Builder)this.payload;
      AndroidApiWrapper.setContentExtras(builder, extras);
   }

   @Override
   public void onHide(int value) {
   }

   /**
    * Builds a named CompositeTask from the TrackHolder payload: an optional purge timer first,
    * when FilePurgeManager supplies one, then an AppdataFileDownloadTask for the holder's path and
    * stamp; both are added in that order with the same "successive" tag.
    */
   public Task4 buildTask() {
      CompositeTask composite = new CompositeTask();
      composite.setName("AppdataTextureDownloadTask.c");
      TimedTaskWrapper purgeTimer = FilePurgeManager.createPurgeTimer();
      if (purgeTimer != null) {
         composite.add(purgeTimer, false, "successive");
      }

      TrackHolder holder = (TrackHolder) this.payload;
      Task4 downloadTask = new AppdataFileDownloadTask(holder.path, holder.stamp);
      // HomeProviders is given the download task and the holder as the finish callback before the
      // task joins the composite.
      downloadTask.onFinishCallback = new HomeProviders(9, downloadTask, holder);
      composite.add(downloadTask, false, "successive");
      return composite;
   }

   /**
    * Has no effect beyond the payload cast: a payload of another type fails with
    * ClassCastException and a null payload with NullPointerException.
    */
   public void checkBinding() {
      ((RenderBackend)this.payload).getClass();
   }

   /**
    * Writes value as a protobuf group: fieldWriter serialises the message between the two tags
    * into writer.owner, which the (ProtoWriter) constructor sets to the dispatcher wrapping the
    * writer. value must be an AbstractMessageLite or the cast fails.
    */
   public void writeField(int fieldNumber, Object value, ProtoSchema fieldWriter) {
      ProtoWriter writer = (ProtoWriter)this.payload;
      androidx.datastore.preferences.protobuf.AbstractMessageLite message = (androidx.datastore.preferences.protobuf.AbstractMessageLite) value;
      // A group is framed by a start-group tag (3) and an end-group tag (4)
      writer.writeTag(fieldNumber, 3);
      fieldWriter.write(message, writer.owner);
      writer.writeTag(fieldNumber, 4);
   }

   @Override
   public void setLinkUri(Uri uri) {
      ContentInfo.Builder builder = (ContentInfo.Builder)this.payload;
      AndroidApiWrapper.setContentLinkUri(builder, uri);
   }

   @Override
   public void loadInto(RequestCreator creator, com.squareup.picasso.Callback callback) {
      BitmapThumbnailLoader loader = (BitmapThumbnailLoader)this.payload;
      creator.into(new BitmapLoadTarget(loader));
   }

   @Override
   public void onResponse(Call call, Response response) {
      try {
         int kind = this.kind;
         // Holds what is rethrown after the finished block: a read failure, or else an error from
         // the normal-path close.
         Throwable failure = null;
         switch (kind) {
         case 7: {
            HttpTask task = (HttpTask) this.payload;
            // The response is always closed; on the normal path a close error is rethrown,
            // on the early-exit path it is ignored
            earlyExit: {
               finished: {
                  try {
                     if (!response.isSuccessful()) {
                        response.code();
                        // The HttpError pairs a translated title with the reason phrase from
                        // response.message().
                        String title = LocaleManager.translate("Update error");
                        String message = response.message();
                        HttpError error = new HttpError(title, message);
                        EngineLocator.main().cancelPost(new SwitchTask2(5, task, error));
                        break earlyExit;
                     }

                     // Copies headers into a LinkedHashMap in first-seen order; a header name that
                     // repeats keeps only its last value, at the position of its first occurrence.
                     LinkedHashMap headers = new LinkedHashMap<>();
                     for (kotlin.Pair pair : response.headers()) {
                        headers.put(pair.getFirst(), pair.getSecond());
                     }

                     task.headers = headers;
                     ResponseBody body = response.body();
                     MediaType contentType;
                     String contentTypeName;
                     // contentTypeName stays null when there is no body or the body has no
                     // Content-Type.
                     if (body != null && (contentType = body.contentType()) != null) {
                        contentTypeName = contentType.toString();
                     } else {
                        contentTypeName = null;
                     }

                     task.contentType = contentTypeName;

                     // Only an Exception from task.onResponse becomes a code-6 error post with
                     // early exit; an Error thrown there reaches the catch below, which closes the
                     // response and rethrows it.
                     try {
                        task.onResponse(response);
                     } catch (Exception parseError) {
                        EngineLocator.main().cancelPost(new SwitchTask2(6, task, parseError));
                        break earlyExit;
                     }

                     // The completion is posted before the response is closed in the block below.
                     EngineLocator.main().cancelPost(new TaskInvoker(task, 7));
                  } catch (Throwable t) {
                     // Closing comes before failure is recorded; a close error is handed to
                     // AbstractState.suppress with t, and t stays the throwable that is rethrown.
                     try {
                        response.close();
                     } catch (Throwable closeError) {
                        AbstractState.suppress(t, closeError);
                     }
                     failure = t;
                     break finished;
                  }

                  // Normal-path close: an error here becomes failure and is rethrown, unlike the
                  // early-exit close below.
                  try {
                     response.close();
                  } catch (Throwable closeError) {
                     failure = closeError;
                  }
               }

               if (failure != null) {
                  throw failure;
               }
               return;
            }

            // Early-exit close after an error post; a close error is dropped, since an error has
            // already been posted for the task.
            try {
               response.close();
            } catch (Throwable ignored) {
            }
            return;
         }
         case 8: {
            // Kind 8 reads the whole body as a string and posts it with code 10; text is null only
            // when the response has no body.
            PostTextTask task = (PostTextTask) this.payload;
            earlyExit: {
               finished: {
                  try {
                     if (!response.isSuccessful()) {
                        response.code();
                        String title = LocaleManager.translate("Update error");
                        String message = response.message();
                        HttpError error = new HttpError(title, message);
                        EngineLocator.main().cancelPost(new SwitchTask2(9, task, error));
                        break earlyExit;
                     }

                     ResponseBody body = response.body();
                     // ResponseBody.string() buffers the entire body in memory and decodes it with
                     // the Content-Type charset, falling back to UTF-8.
                     String text = body != null ? body.string() : null;
                     EngineLocator.main().cancelPost(new SwitchTask2(10, task, text));
                  } catch (Throwable t) {
                     try {
                        response.close();
                     } catch (Throwable closeError) {
                        AbstractState.suppress(t, closeError);
                     }
                     failure = t;
                     break finished;
                  }

                  try {
                     response.close();
                  } catch (Throwable closeError) {
                     failure = closeError;
                  }
               }

               if (failure != null) {
                  throw failure;
               }
               return;
            }

            try {
               response.close();
            } catch (Throwable ignored) {
            }
            return;
         }
         default: {
            // The default kind stores headers, raw body bytes and the content type in the task's
            // headers, data and source fields before posting TaskInvoker with 9.
            MultipartFormUploadTask task = (MultipartFormUploadTask) this.payload;
            earlyExit: {
               finished: {
                  try {
                     if (!response.isSuccessful()) {
                        response.code();
                        String title = LocaleManager.translate("Error");
                        String message = response.message();
                        HttpError error = new HttpError(title, message);
                        EngineLocator.main().cancelPost(new SwitchTask2(12, task, error));
                        break earlyExit;
                     }

                     LinkedHashMap headers = new LinkedHashMap<>();
                     for (kotlin.Pair pair : response.headers()) {
                        headers.put(pair.getFirst(), pair.getSecond());
                     }

                     task.headers = headers;
                     ResponseBody body = response.body();
                     InputStream stream;
                     byte[] bytes;
                     if (body != null && (stream = body.byteStream()) != null) {
                        // readBytes pulls the whole stream into memory; bytes is null when there
                        // is no body.
                        bytes = kotlin.io.ByteStreamsKt.readBytes(stream);
                     } else {
                        bytes = null;
                     }

                     task.data = bytes;
                     // response.body() returns the same body whose stream was just consumed; only
                     // its Content-Type is read here.
                     ResponseBody typeBody = response.body();
                     MediaType contentType;
                     String contentTypeName;
                     if (typeBody != null && (contentType = typeBody.contentType()) != null) {
                        contentTypeName = contentType.toString();
                     } else {
                        contentTypeName = null;
                     }

                     task.source = contentTypeName;
                     EngineLocator.main().cancelPost(new TaskInvoker(task, 9));
                  } catch (Throwable t) {
                     try {
                        response.close();
                     } catch (Throwable closeError) {
                        AbstractState.suppress(t, closeError);
                     }
                     failure = t;
                     break finished;
                  }

                  try {
                     response.close();
                  } catch (Throwable closeError) {
                     failure = closeError;
                  }
               }

               if (failure != null) {
                  throw failure;
               }
               return;
            }

            try {
               response.close();
            } catch (Throwable ignored) {
            }
            return;
         }
         }
      } catch (Throwable thrown) {
         // Any throwable from a branch, checked or not, leaves this method unchanged through
         // sneakyThrow.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void setFlags(int flags) {
      ContentInfo.Builder builder = (ContentInfo.Builder)this.payload;
      AndroidApiWrapper.setContentFlags(builder, flags);
   }

   @Override
   public void onShow(int value) {
   }

   @Override
   public void onItemSelected(androidx.appcompat.view.menu.MenuBuilder menu, MenuItem item) {
      // Cancels the delayed MenuUpdateRunnable that onMenuUpdate posted with this menu as its
      // token.
      MenuHost host = (MenuHost) this.payload;
      host.handler.removeCallbacksAndMessages(menu);
   }

   @Override
   public void setLevel(int index, float level) {
   }

   @Override
   public void onMenuUpdate(androidx.appcompat.view.menu.MenuBuilder menu, androidx.appcompat.view.menu.MenuItemImpl item) {
      MenuHost host = (MenuHost) this.payload;
      Handler handler = host.handler;
      handler.removeCallbacksAndMessages(null);
      ArrayList items = host.items;
      int size = items.size();
      int index = 0;

      while (true) {
         if (index >= size) {
            index = -1;
            break;
         }

         if (menu == ((MenuEntry) items.get(index)).menu) {
            break;
         }

         index++;
      }

      if (index == -1) {
         return;
      }

      index++;
      MenuEntry next = index < items.size() ? (MenuEntry) items.get(index) : null;
      // menu is the token, which lets onItemSelected remove this runnable before it runs.
      handler.postAtTime(new MenuUpdateRunnable(this, next, item, menu), menu, SystemClock.uptimeMillis() + 200L);
   }

   @Override
   public void run() {
      switch (this.kind) {
      case 10:
         WindowPreloadTask task = (WindowPreloadTask)this.payload;
         // A cancelled task leaves the window untouched.
         if (!task.isCancelled()) {
            YoWindowApp app = task.app;
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the surface fills the container in
            // both directions.
            RelativeLayout.LayoutParams surfaceParams = new RelativeLayout.LayoutParams(-1, -1);
            boolean debugLogged = AnalyticsAsserts.debugLogged;
            AndroidWindow window = task.activity;
            Context context = window.context;
            // The surface is created on each run of this kind and stored on the task before any
            // task.getGlSurface() call reads it.
            task.glSurfaceView = new GlSurfaceHost(context);
            if (AnalyticsAsserts.debugLogged) {
               AndroidPixiRenderer renderer = task.getGlSurface().renderer;
               window.getView();
               task.getGlSurface().setDebugFlags(3);
            }

            ViewGroup container = window.container;
            if (container == null) {
               AppUtilsKt.throwUninitialized("container");
               throw null;
            }
            container.addView(task.getGlSurface(), surfaceParams);
            // A started NoOpStarter named "Surface Created" becomes a child of the preload task
            // and is also kept in surfaceTask.
            NoOpStarter surfaceCreatedTask = new NoOpStarter();
            surfaceCreatedTask.setName("Surface Created");
            surfaceCreatedTask.start();
            task.add(surfaceCreatedTask);
            task.surfaceTask = surfaceCreatedTask;
            // Everything below requires the window not to be open yet; otherwise the else branch
            // reports an illegal state. The surface listener is attached through addOnce.
            if (!app.windowOpen) {
               task.getGlSurface().onSurfaceCreated.addOnce(task.surfaceListener);
               if (app.mode == 1) {
                  YoModel.ad.getConsentController();
               }

               YoModel model = YoModel.INSTANCE;
               // The banner is set up only when the license manager says ads are shown.
               if (model.getLicenseManager().getToShowAds()) {
                  View rootView = window.view;
                  AndroidBannerController controller = new AndroidBannerController("ca-app-pub-0000000000000000/0000000000", context, rootView);
                  BannerBinding binding = new BannerBinding(window, controller);
                  boolean fromMainActivity;
                  // fromMainActivity is true only when window.mode is not 2, the window's fragment
                  // is a MainFragment hosted by a MainActivity, and ScreenUtils.isInteractive()
                  // returns true; every other case leaves it false.
                  if (window.mode != 2 && window.getFragment() instanceof MainFragment) {
                     androidx.fragment.app.FragmentActivity activity = ((MainFragment)window.getFragment()).requireActivity();
                     if (activity instanceof MainActivity) {
                        fromMainActivity = ScreenUtils.isInteractive();
                     } else {
                        fromMainActivity = false;
                     }
                  } else {
                     fromMainActivity = false;
                  }

                  binding.fromMainActivity = fromMainActivity;
                  binding.enabled = true;
                  // Orientation 1 is Configuration.ORIENTATION_PORTRAIT; the controller also takes
                  // the window's stopped state, whether mode is other than 2, and the inverse of
                  // fromMainActivity.
                  controller.setPortraitOrientation(context.getResources().getConfiguration().orientation == 1);
                  controller.setWindowStopped(window.stopped);
                  controller.setCanOpenWindow(window.mode != 2);
                  controller.setVisibleExtra(!binding.fromMainActivity);
                  // Clicks, height changes and visibility changes go to the binding; the two
                  // ReceiverInvoker objects carry the binding with the names onBannerHeightChange
                  // and onBannerVisibleChange.
                  Signal onAdClicked = controller.getOnAdClicked();
                  onAdClicked.connect(binding.clickHandler);
                  Signal onHeightChange = controller.getOnHeightChange();
                  ReceiverInvoker heightListener = new ReceiverInvoker(0, binding, BannerBinding.class, "onBannerHeightChange", "onBannerHeightChange()V", 0, 28);
                  onHeightChange.connect(heightListener);
                  Signal onVisibleChange = controller.getOnVisibleChange();
                  ReceiverInvoker visibleListener = new ReceiverInvoker(0, binding, BannerBinding.class, "onBannerVisibleChange", "onBannerVisibleChange()V", 0, 29);
                  onVisibleChange.connect(visibleListener);
                  controller.start();
                  // After the controller starts, the binding's handlers follow the window's
                  // resume, pause, back, configuration and key signals.
                  window.resumeSignal.connect(binding.resumeHandler);
                  window.pauseSignal.connect(binding.pauseHandler);
                  window.backSignal.connect(binding.backHandler);
                  window.configSignal.connect(binding.configHandler);
                  window.keySignal.connect(binding.keyHandler);
                  // The banner starts paused when the window is paused at the time it is bound.
                  controller.setWindowPaused(window.paused);
                  window.bannerBinding = binding;
                  // The view from createContainer must carry FrameLayout.LayoutParams, or the cast
                  // below fails; its bottom margin is set to window.bottomInset.
                  View containerView = window.createContainer();
                  if (containerView == null) {
                     ThrowHelpers.throwIllegalState("Required value was null.");
                     return;
                  }

                  ViewGroup.LayoutParams layoutParams = containerView.getLayoutParams();
                  FrameLayout.LayoutParams bannerParams = (FrameLayout.LayoutParams)layoutParams;
                  bannerParams.bottomMargin = window.bottomInset;
                  containerView.setLayoutParams(bannerParams);
               }

               // The splash task is added only when all of these hold: ads are shown, app mode is
               // 1, getCanRequestAds is true, remote config enables the post-splash interstitial,
               // AppSettings.skipPsi is off, the network is available, the intent parser's
               // showHome is set, the CrashReporter notification-intent check rejects the launch
               // intent, the display timeout has expired and an app-open owner exists.
               if (model.getLicenseManager().getToShowAds() && app.mode == 1) {
                  YoAdvertising ad = YoModel.ad;
                  ad.getConsentController();
                  ActivityIntentParser intentParser = app.intentParser;
                  if (intentParser == null) {
                     ThrowHelpers.throwIllegalState("Required value was null.");
                     return;
                  }

                  if (ad.getCanRequestAds() && model.getRemoteConfig().toShowPostSplashInterstitial()) {
                     if (!AppSettings.skipPsi && NetworkConnectivity.isNetworkAvailable() && intentParser.showHome) {
                        Intent intent = window.requireActivity2().getIntent();
                        if (!CrashReporter.isFirebaseNotificationIntent(intent)) {
                           AppOpenAdOwner appOpenOwner = ad.getAppOpenOwner();
                           if (AndroidWindow.isPsiDisplayTimeoutExpired() && appOpenOwner != null) {
                              // psi_load_timeout_sec is in seconds and both task types take
                              // milliseconds: a value of 8 gives 8000 ms.
                              long timeoutSec = model.getRemoteConfig().getLongParameter("psi_load_timeout_sec");
                              Task4 adTask;
                              // An AppOpenAdLoadTask is used when app-open ads are enabled;
                              // otherwise a NativeSplashAdLoadTask, and a missing native splash
                              // owner is reported as an illegal state.
                              if (ad.areAppOpenAdsEnabled()) {
                                 AppOpenAdLoadTask openTask = new AppOpenAdLoadTask(appOpenOwner);
                                 adTask = openTask;
                                 openTask.setTimeoutMs(timeoutSec * 1000L);
                              } else {
                                 NativeSplashAdOwner nativeSplashOwner = ad.getNativeSplashOwner();
                                 if (nativeSplashOwner == null) {
                                    ThrowHelpers.throwIllegalState("Required value was null.");
                                    return;
                                 }

                                 NativeSplashAdLoadTask splashTask = new NativeSplashAdLoadTask(nativeSplashOwner);
                                 adTask = splashTask;
                                 splashTask.timeoutMs = timeoutSec * 1000L;
                              }

                              adTask.setName("appOpen");
                              // Either task type is named "appOpen" and added to the preload task
                              // with the flag true.
                              task.add(adTask, true);
                           }
                        }
                     }
                  }
               }

               if (YoWindowApp.logEnabled) {
                  MpLoggerKt.p("YoWindow.onHostLoaded()");
               }

               // The startup tracker starts and hostLoadedTask is marked done whether or not a
               // banner or splash task was added; a missing hostLoadedTask is reported as
               // uninitialized.
               window.startupTracker.start();
               Task4 hostLoadedTask = task.hostLoadedTask;
               if (hostLoadedTask == null) {
                  AppUtilsKt.throwUninitialized("hostLoadedTask");
                  throw null;
               }

               hostLoadedTask.done();
            } else {
               ThrowHelpers.throwIllegalState("win.isGlSurfaceCreated is true unexpectedly");
            }
         }
         return;
      default:
         // Any kind other than 10 treats payload as a FeatureObserver and hands its params entry
         // to that entry's own target.
         MotionEntry state = ((FeatureObserver)this.payload).params;
         state.target.applyState(state);
         return;
      }
   }

   @Override
   public boolean onOpenSubMenu(androidx.appcompat.view.menu.MenuBuilder menu) {
      ClickListener listener = (ClickListener) this.payload;
      if (menu != listener.rootMenu) {
         listener.selectedItemId = ((androidx.appcompat.view.menu.SubMenuBuilder)menu).getItem().getItemId();
         MenuCallback next = listener.nextCallback;
         if (next != null) {
            return next.onOpenSubMenu(menu);
         }
      }
      return false;
   }

   /**
    * Uses the same key as ViewModelProvider.get(Class), the DefaultKey prefix plus the qualified
    * name, so repeated calls for one class get the instance already held in the store. For a class
    * a.B the key is "androidx.lifecycle.ViewModelProvider.DefaultKey:a.B".
    */
   public androidx.lifecycle.ViewModel getOrCreateViewModel(KClassRef modelClass) {
      androidx.lifecycle.ViewModelProvider provider = (androidx.lifecycle.ViewModelProvider) this.payload;
      String name = modelClass.getQualifiedName();
      if (name != null) {
         return provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name), modelClass.jClass);
      }

      // Local and anonymous classes have no qualified name, so no key can be formed for them.
      ThrowHelpers.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
      return null;
   }

   @Override
   public void setPlaceholderRes(int value) {
   }

   /**
    * Splits one roll at 0.7 and 0.9: below 0.7 an adult, from 0.7 up to 0.9 a boy or girl via
    * createBoyOrGirl, and from 0.9 up a child. A roll of 0.8 gives createBoyOrGirl.
    */
   public Actor createRandomCharacter() {
      double roll = RandomGenerator.PROVIDER.nextFloat2();
      if (roll < 0.7D) {
         return this.createAdultCharacter();
      }

      if (roll < 0.9D) {
         return this.createBoyOrGirl();
      }

      return this.createChildCharacter();
   }

   /**
    * Picks boy or girl on a 0.5 split, then sets the variant with randomRange(16, 18) for a girl
    * and randomRange(16, 20) for a boy, so these variants start at 16, above the child range.
    */
   public Actor createBoyOrGirl() {
      String name;
      if (RandomGenerator.PROVIDER.nextFloat2() < 0.5D) {
         name = "boy";
      } else {
         name = "girl";
      }

      Actor actor = this.createCharacter(name);
      if (name.equals("girl")) {
         actor.variant = ListUtils.randomRange(16, 18);
         return actor;
      }

      if (name.equals("boy")) {
         actor.variant = ListUtils.randomRange(16, 20);
      }

      return actor;
   }

   /**
    * Maps stage 2 to an adult, 3 to an adult below a 0.7 roll and a boy or girl otherwise, 4 to a
    * child with a backpack, 5 to a gentleman with the default expression and 6 to a gentleman or
    * woman; any other stage falls back to createRandomCharacter. The stage is always written to
    * actor.kind, so stage 9 yields a random character of kind 9.
    */
   public Actor createCharacterForStage(int stage) {
      Actor actor;
      if (stage == 2) {
         actor = this.createAdultCharacter();
      } else if (stage == 3) {
         if (RandomGenerator.PROVIDER.nextFloat2() < 0.7D) {
            actor = this.createAdultCharacter();
         } else {
            actor = this.createBoyOrGirl();
         }
      } else if (stage == 4) {
         actor = this.createChildCharacter();
         ((PersonAvatar) actor.getBody()).hasBackpack = true;
      } else if (stage == 5) {
         actor = this.createCharacter("gentleman");
         actor.expression = Expression.DEFAULT;
      } else if (stage == 6) {
         String name;
         if (RandomGenerator.PROVIDER.nextFloat2() < 0.5D) {
            name = "gentleman";
         } else {
            name = "woman";
         }

         actor = this.createCharacter(name);
      } else {
         actor = null;
      }

      if (actor == null) {
         actor = this.createRandomCharacter();
      }

      actor.kind = stage;
      return actor;
   }

   /**
    * Adults are only gentleman or woman, chosen on a 0.5 roll; no variant is set, unlike the boy
    * and girl builders.
    */
   public Actor createAdultCharacter() {
      String name;
      if (RandomGenerator.PROVIDER.nextFloat2() < 0.5D) {
         name = "gentleman";
      } else {
         name = "woman";
      }

      return this.createCharacter(name);
   }

   /**
    * Uses the same boy and girl names as createBoyOrGirl, but both get a variant from
    * randomRange(8, 16).
    */
   public Actor createChildCharacter() {
      String name;
      if (RandomGenerator.PROVIDER.nextFloat2() < 0.5D) {
         name = "boy";
      } else {
         name = "girl";
      }

      Actor actor = this.createCharacter(name);
      actor.variant = ListUtils.randomRange(8, 16);
      return actor;
   }

   /**
    * Creates the named actor through ActorFactory with the StreetLife payload's creature context;
    * the result must be an Actor or the cast fails. A pixelScale of 2 gives a baseSize of 0.7.
    */
   public Actor createCharacter(String name) {
      StreetLife streetLife = (StreetLife) this.payload;
      AbstractLandscapeActor bystander = ActorFactory.create(streetLife.getCreatureContext(), name);
      Actor actor = (Actor)bystander;
      // The character size follows the view: 35% of its pixel scale.
      actor.baseSize = streetLife.getView().pixelScale * 0.35F;
      return actor;
   }

   @Override
   public void onCloseMenu(androidx.appcompat.view.menu.MenuBuilder menu, boolean allMenusAreClosing) {
      if (menu instanceof androidx.appcompat.view.menu.SubMenuBuilder) {
         menu.getRootMenu().close(false);
      }

      MenuCallback next = ((ClickListener)this.payload).nextCallback;
      if (next != null) {
         next.onCloseMenu(menu, allMenusAreClosing);
      }

   }

   @Override
   public void onFailure(Call call, IOException error) {
      int kind = this.kind;
      switch (kind) {
         case 7: {
            CallbackScheduler scheduler = EngineLocator.main();
            HttpTask task = (HttpTask) this.payload;
            scheduler.cancelPost(new SwitchTask2(7, task, error));
            return;
         }
         case 8: {
            CallbackScheduler scheduler = EngineLocator.main();
            PostTextTask task = (PostTextTask) this.payload;
            scheduler.cancelPost(new SwitchTask2(8, task, error));
            return;
         }
         default: {
            CallbackScheduler scheduler = EngineLocator.main();
            MultipartFormUploadTask task = (MultipartFormUploadTask) this.payload;
            scheduler.cancelPost(new SwitchTask2(13, task, error));
            return;
         }
      }
   }

   @Override
   public void onFinish(PendingResponse response) {
      TownActorsLoader loader = (TownActorsLoader) this.payload;
      MultiModeLoadTask armatureTask = loader.armatureFactoryCollectionLoadTask;
      if (armatureTask != null) {
         loader.removeChild(armatureTask);
      } else {
         AppUtilsKt.throwUninitialized("armatureFactoryCollectionLoadTask");
         throw null;
      }
   }

   /**
    * Finds the forecast for times[index] over a window from halfway to the previous time to
    * halfway to the next, starting at the time itself for the first entry and ending an hour after
    * it for the last. With times 10:00, 11:00 and 12:00, index 1 gives 10:30 to 11:30, index 0
    * gives 10:00 to 10:30 and index 2 gives 11:30 to 13:00.
    */
   public ForecastEntry pickWeatherForInterval(int index, ArrayList times) {
      long time = ((Timestamp)times.get(index)).millis;
      // A time that ends on the 59th second is moved on to the next minute
      if (Clock2.getSeconds(time) == 59) {
         // The midpoints use this adjusted time but the neighbours' raw millis, so 10:59:59 counts
         // as 11:00:00 before halving.
         time += 1000L;
      }

      // The interval reaches halfway to the neighbouring times, or one hour past the last one
      long start = index == 0 ? time : time - (time - ((Timestamp)times.get(index - 1)).millis) / 2L;
      long end = index == times.size() - 1 ? time + 3600000L : time + (((Timestamp)times.get(index + 1)).millis - time) / 2L;
      // The payload is the interval provider called with (start, end); a null payload is reported
      // as uninitialized under the name weatherIntervalsProvider.
      BinaryFunction provider = (BinaryFunction) this.payload;
      if (provider == null) {
         AppUtilsKt.throwUninitialized("weatherIntervalsProvider");
         throw null;
      }

      List entries = (List)provider.invoke(start, end);
      // No entries gives null and a single entry is returned as is; with several, each is compared
      // with the current best, starting from the first.
      if (entries.isEmpty()) {
         return null;
      }

      Collection collection = (Collection)entries;
      if (!collection.isEmpty()) {
         int size = entries.size();
         int i = 0;
         if (size == 1) {
            return (ForecastEntry)entries.get(0);
         }

         ForecastEntry best = (ForecastEntry)CollectionUtils.first(entries);
         int count = collection.size();
         for (; i < count; i++) {
            ForecastEntry candidate = (ForecastEntry)entries.get(i);
            // Rank is 3 for a thunderstorm, else the precipitation level of the mode. A
            // higher-ranked candidate replaces best; at equal rank, and only when best has wet
            // precipitation, a candidate with a larger fontWeightToInt intensity wins. A tie on
            // both keeps the earlier entry.
            if (best != candidate) {
               WeatherConditions bestConditions = best.weather.sky;
               boolean bestThunder = bestConditions.thunderstorm.active;
               // A thunderstorm ranks highest
               int candidateRank = 3;
               int bestRank;
               if (bestThunder) {
                  bestRank = 3;
               } else {
                  bestRank = InputStreamSource.precipitationLevel(bestConditions.precipitation.mode);
               }

               WeatherConditions candidateConditions = candidate.weather.sky;
               if (!candidateConditions.thunderstorm.active) {
                  candidateRank = InputStreamSource.precipitationLevel(candidateConditions.precipitation.mode);
               }

               Precipitation precipitation = best.weather.sky.precipitation;
               if (candidateRank == bestRank && precipitation.hasWetPrecipitation()) {
                  String intensity = precipitation.intensity;
                  String candidateIntensity = candidate.weather.sky.precipitation.intensity;
                  if (WeatherUtils.fontWeightToInt(intensity) - WeatherUtils.fontWeightToInt(candidateIntensity) < 0) {
                     best = candidate;
                  }
               }

               if (candidateRank > bestRank) {
                  best = candidate;
               }
            }
         }

         return best;
      }

      ThrowHelpers.throwIllegalState("List empty");
      return null;
   }

   @Override
   public void onSuccess() {
   }

   /**
    * Stores the payload as given; the kind must match the payload's type for the methods that will
    * be called.
    */
   public TaggedDispatcher(Object payload, int kind) {
      this.kind = kind;
      this.payload = payload;
   }

   /**
    * Leaves payload null; the boolean is not read.
    */
   public TaggedDispatcher(int kind, boolean unused) {
      this.kind = kind;
   }

   /**
    * Kind 1: wraps the store and factory in a ViewModelProvider with empty CreationExtras, the
    * payload getOrCreateViewModel expects.
    */
   public TaggedDispatcher(androidx.lifecycle.ViewModelStore storeHolder, androidx.lifecycle.ViewModelProvider.Factory factory) {
      this.kind = 1;
      androidx.lifecycle.viewmodel.CreationExtras.Empty extras = androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
      androidx.lifecycle.ViewModelProvider provider = new androidx.lifecycle.ViewModelProvider(storeHolder, factory, extras);
      this.payload = provider;
   }

   /**
    * Kind 29: the payload is a ContentInfo.Builder for the clip and source, created through
    * AndroidApiWrapper, which build and the setters then use.
    */
   public TaggedDispatcher(ClipData clip, int source) {
      this.kind = 29;
      this.payload = AndroidApiWrapper.newContentInfoBuilder(clip, source);
   }

   /**
    * Kind 25: links the writer back to this dispatcher through writer.owner, the object writeField
    * passes to the group's field writer.
    */
   public TaggedDispatcher(ProtoWriter writer) {
      this.kind = 25;
      Charset charset = TextCharsets.DEFAULT;
      this.payload = writer;
      writer.owner = this;
   }

   /**
    * Downloads are scheduled only when the activity state tracker's state is 3; even then, an
    * enabled config store suppresses scheduling unless the remote flag
    * schedule_downloads_when_foreground_service_2 is true. State 3 with a null or disabled config
    * store returns true, and any other state returns false.
    */
   public static boolean shouldScheduleDownloads() {
      boolean shouldSchedule;
      if (AuthorLandscapeState.activityStateTracker.state == 3) {
         shouldSchedule = true;
      } else {
         shouldSchedule = false;
      }

      ConfigStore config = AuthorLandscapeState.configStore;
      if (shouldSchedule && config != null && config.enabled && !YoModel.remoteConfig.getBoolean("schedule_downloads_when_foreground_service_2")) {
         return false;
      }

      return shouldSchedule;
   }

   // Rethrows a checked throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original throwable object is thrown unchanged; the
      // RuntimeException return type only lets callers write throw sneakyThrow(x).
      throw (T) thrown;
   }
}
