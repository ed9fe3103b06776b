/*
 * Base fragment for sky-eraser screens. It shares an EraserViewModel with its activity, shows and
 * hides progress and fading hint notifications, handles storage permission, and asks the host
 * activity to load photo data when needed. onCreate registers callbacks on the model, onAttach
 * borrows the activity's progress view, and onViewCreated either queues a photo-data request on
 * the activity or posts a completion action. onDestroy unregisters everything again. Hiding the
 * fragment detaches its saving observer, and showing it again reattaches the observer and the
 * model handlers. Subclasses supply the title, whether a mask is needed, onPrepare, and optionally
 * recycle.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.Objects;

import yo.app.R;
import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.saf.LandscapeStorage;
import yo.lib.mp.model.storage.YoStorage;
import yo.skyeraser.activity.SkyEraserActivity;
import yo.skyeraser.ui.view.TransientNotification;
import yo.ui.view.ProgressView;

public abstract class SkyEraserBaseFragment extends androidx.fragment.app.Fragment {
   /**
    * Every onActivityResult call is forwarded here; its store signal and extra SparseArray are
    * cleared in onDestroy.
    */
   public final ActivityResultController activityResultHandler;
   public final SkyEraserCallback2 errorCallback;
   /**
    * Created in onCreate with a callback. onDestroy detaches its task's finish listeners and sets
    * it to null, so it is only usable between those two calls.
    */
   public TaskProgressHolder finishSignalHolder;
   public final SkyEraserCallback2 loadCallback;
   public final String logTag;
   /**
    * Obtained from the activity's ViewModelStore, so the same instance is shared with the activity
    * and with sibling fragments.
    */
   public EraserViewModel viewModel;
   public final WorkerEventHandler savingObserver;
   public Handler handler;
   public ProgressDialog progressDialog;
   /**
    * True when the saved state carried extra_restored, which onSaveInstanceState always writes, so
    * any recreation from saved state counts as restored.
    */
   public boolean photoRestored;
   public ProgressView progressView;
   public boolean saveOnExit;
   /**
    * Holds the pending storage-permission request. It is set only when the permission was not
    * already granted and is cleared when a result arrives with request code 11.
    */
   public ActionRunnable permissionRequest;
   public boolean finishOnExit;
   public boolean dirty;
   /**
    * Time of the most recently shown hint, reset to 0 by hideToast. showTimedHint passes it to the
    * delayed check it posts, so each posted check carries the time of its own hint.
    */
   public long toastShownAt;
   public TransientNotification toast;

   public SkyEraserBaseFragment(String logTag) {
      new Initializer(this, 15);
      this.loadCallback = new SkyEraserCallback2(this, 1);
      this.errorCallback = new SkyEraserCallback2(this, 2);
      this.savingObserver = new WorkerEventHandler(this, 2);
      this.logTag = logTag;
      this.activityResultHandler = new ActivityResultController(11);
      new StoragePermissionWizard(this, this.activityResultHandler);
   }

   /**
    * Throws NullPointerException when there is no photo data or its landscapeInfo is null.
    */
   public final LandscapeInfo getLandscapeInfo() {
      LandscapeInfo info = this.getPhotoData().landscapeInfo;
      Objects.requireNonNull(info);
      return info;
   }

   /**
    * Returns null when the fragment is detached or its activity is not a PhotoResultHost. The cast
    * to SkyEraserActivity assumes every such host is that activity.
    */
   public final PhotoData getPhotoData() {
      androidx.fragment.app.FragmentActivity activity = this.getActivity();
      if (activity != null && activity instanceof PhotoResultHost) {
         return ((SkyEraserActivity)(PhotoResultHost)activity).getPhotoData();
      } else {
         return null;
      }
   }

   /**
    * A null activity passes the cast and yields null. An activity of the wrong type is reported by
    * a ClassCastException that names its class.
    */
   public final synchronized PhotoResultHost getDataHolder() {
      Object activity = this.getActivity();
      try {
         return (PhotoResultHost)activity;
      } catch (ClassCastException e) {
         throw new ClassCastException(activity.getClass().getName().concat(" must implement SkyEraserDataHolder"));
      }
   }

   public abstract String getTitle();

   public boolean isProgressShowing() {
      View view = this.progressView;
      // Visibility 0 is View.VISIBLE; false when no progress view was attached.
      return view != null && view.getVisibility() == 0;
   }

   public final void hideToast() {
      // Resetting the time first means a delayed check posted for the hint being hidden sees a
      // different value.
      this.toastShownAt = 0L;
      if (this.toast != null) {
         DebugLog.debug(this.logTag, "hideToast", new Object[0]);
         View toastView = this.toast;
         Animation animation = AnimationUtils.loadAnimation(toastView.getContext(), R.anim.fade_out);
         animation.setDuration(500L);
         animation.setInterpolator(new LinearInterpolator());
         animation.setAnimationListener(new VisibilityAnimationListener(1, toastView));
         toastView.startAnimation(animation);
         // The field is cleared right away, while the fade-out still runs, so a new hint can be
         // shown during the fade.
         this.toast = null;
      }
   }

   public final void hideProgress() {
      DebugLog.info(this.logTag, "hideProgress", new Object[0]);
      View view = this.progressView;
      if (view != null) {
         view.setVisibility(View.GONE);
      }

      // The dialog exists only when showProgress had no progress view. It is cancelled and dropped
      // so the next showProgress can create a fresh one.
      Dialog dialog = this.progressDialog;
      if (dialog == null) {
         return;
      }

      dialog.cancel();
      this.progressDialog = null;
   }

   public abstract void onPrepare();

   public final void requestStoragePermission(boolean saveAfter) {
      LandscapePermissionDialog permissionDialog = new LandscapePermissionDialog(this, saveAfter);
      // A result of 0 is PERMISSION_GRANTED: the dialog is told immediately and no request is
      // stored or sent.
      if (this.getActivity().checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
         permissionDialog.onPermissionResult(true);
         return;
      }

      ActionRunnable request = new ActionRunnable(8, false);
      request.listener = permissionDialog;
      this.permissionRequest = request;
      // Request code 11 is the only code onRequestPermissionsResult answers.
      this.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 11);
   }

   public abstract boolean requiresMask();

   /**
    * Returns true with no data, or when the photo and the mask are both absent or recycled;
    * otherwise it returns true only if the mask is null. With a live photo and live mask the
    * result is false, with a live photo and null mask it is true, and with a recycled photo but
    * live mask it is false.
    */
   public boolean requiresPhotoData() {
      PhotoData data = this.getPhotoData();
      if (data != null) {
         Bitmap photo = data.photo;
         if (photo != null ? photo.isRecycled() : true) {
            Bitmap mask = data.mask;
            if (mask != null ? mask.isRecycled() : true) {
               return true;
            }
         }

         return data.mask == null;
      }

      return true;
   }

   /**
    * When YoStorage reports SAF available, the landscape is saved through the view model in both
    * branches. Otherwise the storage permission path is taken and saveAfter goes to the permission
    * dialog.
    */
   public final void checkStorageAccess(boolean saveAfter) {
      if (YoStorage.isSafAvailable()) {
         boolean initialized = ((LandscapeStorage)YoStorage.getLandscapeStorageAccess()).isInitialized();
         EraserViewModel model = this.viewModel;
         if (initialized) {
            model.saveLandscape();
         } else {
            model.saveLandscape();
         }
      } else {
         this.requestStoragePermission(saveAfter);
      }

   }

   public final void showHint(ViewGroup parent, String message) {
      // A duration of -1 schedules no auto-hide, because only positive durations post a delayed
      // check.
      this.showTimedHint(parent, message, -1L);
   }

   public final void showTimedHint(ViewGroup parent, String message, long durationMs) {
      Object[] logArgs = new Object[]{message};
      DebugLog.debug(this.logTag, "showHint: message=%s", logArgs);
      if (this.toast != null) {
         this.hideToast();
      }

      Activity activity = this.getActivity();
      if (activity != null) {
         TransientNotification notification;
         // The notification view is inflated and added only when the parent is empty. Later hints
         // reuse child 0, which must therefore be a TransientNotification.
         if (parent.getChildCount() == 0) {
            notification = (TransientNotification)((LayoutInflater)activity.getSystemService("layout_inflater"))
                    .inflate(R.layout.view_transient_notification, parent, false);
            parent.addView(notification);
         } else {
            notification = (TransientNotification)parent.getChildAt(0);
         }

         ((TextView)notification.findViewById(R.id.message)).setText(message);
         this.toast = notification;
         Animation animation = AnimationUtils.loadAnimation(notification.getContext(), R.anim.fade_in);
         animation.setDuration(500L);
         animation.setInterpolator(new LinearInterpolator());
         animation.setAnimationListener(new ShowAnimationListener(2, notification, notification));
         notification.startAnimation(animation);
         long shownAt = this.toastShownAt = System.currentTimeMillis();
         // A zero or negative duration keeps the hint until hideToast is called.
         if (durationMs > 0L) {
            this.handler.postDelayed(new DelayedCheck(this, shownAt), durationMs);
         }
      }
   }

   /**
    * The activity's progress view is preferred. Without it, a non-cancelable indeterminate dialog
    * is shown, and it is created only when none exists, so repeated calls show a single dialog.
    */
   public final void showProgress() {
      DebugLog.info(this.logTag, "showProgress", new Object[0]);
      if (this.progressView != null) {
         this.showProgressView();
      } else {
         androidx.fragment.app.FragmentActivity activity = this.getActivity();
         if (activity != null && this.progressDialog == null) {
            ProgressDialog dialog = new ProgressDialog(activity);
            this.progressDialog = dialog;
            dialog.setMessage(Localizer.translate("Please wait..."));
            dialog.setCancelable(false);
            dialog.setIndeterminate(true);
            dialog.show();
         }

      }
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Every result is passed on unfiltered; the controller decides which request codes it
      // handles.
      this.activityResultHandler.handleResult(requestCode, resultCode, data, null);
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      // The host must be a SkyEraserActivity whose progressView is already set; otherwise an
      // uninitialized-property error is raised.
      ProgressView view = ((SkyEraserActivity)this.requireActivity()).progressView;
      if (view == null) {
         Checks.throwUninitialized("progressView");
         throw null;
      }

      this.progressView = view;
   }

   @Override
   public void onCreate(Bundle savedState) {
      super.onCreate(savedState);
      Object[] logArgs = new Object[]{savedState};
      DebugLog.debug(this.logTag, "onCreate: state=%s", logArgs);
      androidx.fragment.app.FragmentActivity activity = this.requireActivity();
      androidx.lifecycle.ViewModelProvider provider = new androidx.lifecycle.ViewModelProvider(activity.getViewModelStore(), activity.getDefaultViewModelProviderFactory(), activity.getDefaultViewModelCreationExtras());
      KClassRef modelClass = ClassRefs.getOrCreateKotlinClass(EraserViewModel.class);
      String className = modelClass.getQualifiedName();
      if (className != null) {
         // The key matches the default key that ViewModelProvider.get(Class) builds, so lookups by
         // class from the activity return this same instance.
         this.viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), EraserViewModel.class);
         this.viewModel.savingFlag.add(this.savingObserver);
         EraserViewModel model = this.viewModel;
         // The model holds one slot for each handler, so the fragment that registered most
         // recently receives the callbacks; onHiddenChanged reclaims the slots when this fragment
         // is shown.
         model.stateHandler = this.loadCallback;
         model.saveHandler = this.errorCallback;
         this.handler = new Handler();
         Bundle arguments = this.getArguments();
         if (arguments != null) {
            // Missing arguments leave both exit flags false.
            this.saveOnExit = arguments.getBoolean("arg_save_on_exit", false);
            this.finishOnExit = arguments.getBoolean("arg_finish_on_exit", false);
         }

         boolean restored = false;
         if (savedState != null) {
            if (savedState.getBoolean("extra_restored", false)) {
               restored = true;
            }
         }

         this.photoRestored = restored;
         this.finishSignalHolder = new TaskProgressHolder();
         // The finish holder is created fresh on every onCreate and owns this callback.
         this.finishSignalHolder.callback = new SkyEraserCallback2(this, 0);
      } else {
         // A null qualified name means a local or anonymous class, which cannot key a ViewModel.
         Preconditions2.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
      }
   }

   @Override
   public final void onDestroy() {
      DebugLog.debug(this.logTag, "onDestroy", new Object[0]);
      ActivityResultController results = this.activityResultHandler;
      ((Signal)results.store).removeAll();
      ((SparseArray)results.extra).clear();
      TaskProgressHolder holder = this.finishSignalHolder;
      // Finish listeners are removed from the task's signal before the holder drops its task and
      // is itself set to null.
      Task4 task = (Task4)holder.task;
      if (task != null) {
         Signal onFinishSignal = task.onFinishSignal;
         if (onFinishSignal != null) {
            onFinishSignal.removeAll();
         }

         holder.task = null;
      }

      this.finishSignalHolder = null;
      // Pairs with the add in onCreate and in onHiddenChanged.
      this.viewModel.savingFlag.remove(this.savingObserver);
      super.onDestroy();
   }

   @Override
   public void onDestroyView() {
      DebugLog.debug(this.logTag, "onDestroyView", new Object[0]);
      // The subclass hook runs before progress is hidden and before the superclass tears down the
      // view.
      this.recycle();
      this.hideProgress();
      super.onDestroyView();
   }

   @Override
   public final void onHiddenChanged(boolean hidden) {
      Object[] logArgs = new Object[]{hidden};
      DebugLog.debug(this.logTag, "onHiddenChanged: hidden=%s", logArgs);
      super.onHiddenChanged(hidden);
      EraserViewModel model = this.viewModel;
      // Hidden fragments stop observing the saving flag. Shown ones re-register the observer, take
      // back both model handlers and refresh the title.
      if (hidden) {
         model.savingFlag.remove(this.savingObserver);
      } else {
         model.savingFlag.add(this.savingObserver);
         model = this.viewModel;
         model.stateHandler = this.loadCallback;
         model.saveHandler = this.errorCallback;
         this.updateActionBarTitle();
      }

   }

   public void onPhotoDataLoaded(PhotoData data) {
      DebugLog.info(this.logTag, "onPhotoDataLoaded", new Object[0]);
      this.hideProgress();
   }

   @Override
   public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      // Acts only when a request is pending and the result lists WRITE_EXTERNAL_STORAGE. The loop
      // stops at the first match.
      if (this.permissionRequest != null && permissions.length != 0) {
         for (String permission : permissions) {
            if (Checks.areEqual(permission, "android.permission.WRITE_EXTERNAL_STORAGE")) {
               ActionRunnable request = this.permissionRequest;
               if (11 == requestCode) {
                  boolean granted = false;
                  // grantResults[0] is read whatever the permission's index; 0 means granted.
                  if (grantResults[0] == 0) {
                     granted = true;
                  }

                  ((LandscapePermissionDialog)request.listener).onPermissionResult(granted);
                  this.permissionRequest = null;
               }
               break;
            }
         }

      }
   }

   @Override
   public void onResume() {
      super.onResume();
      DebugLog.info(this.logTag, "onResume", new Object[0]);
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      DebugLog.debug(this.logTag, "onSaveInstanceState", new Object[0]);
      super.onSaveInstanceState(outState);
      outState.putBoolean("extra_restored", true);
   }

   @Override
   public void onStart() {
      super.onStart();
      DebugLog.info(this.logTag, "onStart", new Object[0]);
      this.updateActionBarTitle();
   }

   @Override
   public void onStop() {
      DebugLog.info(this.logTag, "onStop", new Object[0]);
      super.onStop();
   }

   @Override
   public void onViewCreated(View view, Bundle savedState) {
      super.onViewCreated(view, savedState);
      // When data is needed, progress is shown and a PendingResultRequest is added to the
      // activity's pendingRequests. An equal listener already in the list is not added again. A
      // load starts only when the model has no eraseTask; otherwise the new listener waits on the
      // running load.
      boolean needsData = this.requiresPhotoData();
      Object[] logArgs = new Object[]{needsData};
      String logTag = this.logTag;
      DebugLog.info(logTag, "onViewCreated: requiresPhotoData=%b", logArgs);
      if (needsData) {
         DebugLog.info(logTag, "requestPhotoData");
         this.showProgress();
         PhotoResultHost host = this.getDataHolder();
         boolean mask = this.requiresMask();
         PendingResultRequest listener = new PendingResultRequest(this);
         SkyEraserActivity activity = (SkyEraserActivity)host;
         // Rotation 0 and loading false appear only in the log line.
         Integer rotation = 0;
         Boolean requiresMask = mask;
         DebugLog.info("SkyEraserActivity", "requestPhotoData: loading=%b, rotation=%d, requiresMask=%b", Boolean.FALSE,
                 rotation, requiresMask);
         ArrayList listeners = activity.pendingRequests;
         if (listeners.contains(listener)) {
            DebugLog.info("SkyEraserActivity", "requestPhotoData: already listening");
         } else {
            listeners.add(listener);
            EraserViewModel model = activity.viewModel;
            if (model == null) {
               Checks.throwUninitialized("viewModel");
               throw null;
            }

            if (model.eraseTask != null) {
               DebugLog.info("SkyEraserActivity", "requestPhotoData: already loading");
            } else {
               DebugLog.info("SkyEraserActivity", "requestPhotoData: loading ...");
               EraserViewModel loader = activity.viewModel;
               if (loader == null) {
                  Checks.throwUninitialized("viewModel");
                  throw null;
               }

               // The cancel callback is set before the task starts, so it is in place when
               // startEraseTask runs.
               loader.cancelTask = new SkyEraserCallback(activity, 1);
               loader.startEraseTask(mask);
            }
         }
      } else {
         // Posted instead of run directly, so the action runs after onViewCreated and the toolbar
         // setup below have finished.
         this.handler.post(new OnCompleteAction(this, 2));
      }

      this.getActivity();
      ((ViewGroup)this.getActivity().getWindow().getDecorView()).setSystemUiVisibility(0);
      // The layout must contain R.id.toolbar; it becomes the support action bar, and navigation
      // clicks go to the activity's ClickDispatcher.
      Toolbar toolbar = (Toolbar)this.getView().findViewById(R.id.toolbar);
      androidx.appcompat.app.AppCompatActivity appActivity = (androidx.appcompat.app.AppCompatActivity)this.getActivity();
      appActivity.setSupportActionBar(toolbar);
      toolbar.setNavigationOnClickListener(new ClickDispatcher(this.getActivity()));
      androidx.appcompat.app.ActionBar supportActionBar = appActivity.getSupportActionBar();
      if (supportActionBar != null) {
         supportActionBar.setDisplayHomeAsUpEnabled(true);
      }

      this.setHasOptionsMenu(true);
   }

   public final void showProgressView() {
      View view = this.progressView;
      if (view == null) {
         return;
      }

      view.setVisibility(View.VISIBLE);
      ((ProgressBar)this.progressView.findViewById(R.id.progress_bar)).setIndeterminate(true);
      ((TextView)this.progressView.findViewById(2131362751)).setText(Localizer.translate("Please wait..."));
   }

   public void recycle() {
      DebugLog.debug(this.logTag, "recycle", new Object[0]);
   }

   /**
    * Skipped when the fragment is detached or the activity has no support action bar; called from
    * onStart and when the fragment is shown.
    */
   public final void updateActionBarTitle() {
      androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity)this.getActivity();
      if (activity != null && activity.getSupportActionBar() != null) {
         activity.getSupportActionBar().setTitle(this.getTitle());
      }

   }
}
