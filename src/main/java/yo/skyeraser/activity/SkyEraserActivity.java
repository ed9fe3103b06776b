/*
 * Runs the sky-eraser screen flow. It finds a shared EraserViewModel, sets its cancel, back and
 * next callbacks, and then picks where the photo comes from by the intent action: a camera or
 * gallery pick, an async load of a landscape URI, photo data passed in the intent, or a new-photo
 * intent parsed as a pick result. The chosen photo lives in the view model's landscapeEditor.
 * Picks and new photos leave a LandscapeEntry in pendingResult, which onPostResume passes to
 * handlePendingResult to open the first screen. The fragment back stack drives finishing, except
 * while a rotation rebuilds the eraser fragment. Destroy cancels the loader and then either chains
 * onto a running save or backs up the mask.
 */
package yo.skyeraser.activity;

import unnamed.CrashlyticsReporter;

import unnamed.Assert;

import unnamed.Checks;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.UninitializedPropertyAccessException;

import unnamed.ActionDispatcher3;
import unnamed.ActivityConfig;
import unnamed.ActivityHost;
import unnamed.AnalyticsHolder;
import unnamed.BackStackListener;
import unnamed.BaseActivity;
import unnamed.BitmapBackupManager;
import unnamed.BitmapUtils;
import unnamed.CallbackDispatcher2;
import unnamed.ClassRefs;
import unnamed.CrashReporter;
import unnamed.DebugLog;
import unnamed.EraserRenameCallback;
import unnamed.EraserViewModel;
import unnamed.FragmentNavigator;
import unnamed.KClassRef;
import unnamed.LandscapeEntry;
import unnamed.LandscapeScreen2;
import unnamed.LocaleLoadHolder;
import unnamed.LocaleManager;
import unnamed.Logger2;
import unnamed.MultiModeLoadTask;
import unnamed.MultiPanelController;
import unnamed.PendingResultRequest;
import unnamed.PhotoData;
import unnamed.PhotoLandscapeHelper;
import unnamed.PhotoResultHost;
import unnamed.RsFirebaseAnalytics;
import unnamed.SignalDispatcher;
import unnamed.SkyEraserBaseFragment;
import unnamed.SkyEraserCallback;
import unnamed.SkyEraserFragment;
import unnamed.SkyEraserResultCallback;
import unnamed.Task4;
import unnamed.ThrowHelpers;

import yo.app.R;
import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.ui.view.ProgressView;

/**
 * Acts as the fragments' host, receives picker results through onActivityResult, and listens to
 * its own fragment back stack so it can finish when the stack empties.
 */
public final class SkyEraserActivity extends BaseActivity implements ActivityHost, PhotoResultHost, BackStackListener {
  public static final int DEFAULT_FLAG = 0;

  public EraserViewModel viewModel;
  public boolean discoveryMode;
  public BitmapBackupManager bitmapBackupManager;
  public PhotoLandscapeHelper photoLandscapeHelper;
  public MultiModeLoadTask photoLoader;
  /**
   * Fragments waiting for photo data; loadPhotoOrLandscape hands each one the loaded data and then
   * empties the list.
   */
  public final ArrayList pendingRequests = new ArrayList(2);
  /**
   * Set when a pick or new-photo intent yields a usable entry; while it is non-null, onPostResume
   * calls handlePendingResult, which sets it back to null.
   */
  public LandscapeEntry pendingResult;
  public ProgressView progressView;
  /**
   * Created empty in onActivityReady; finishWithResult copies its extras into every result intent.
   */
  public Bundle paramsHolder;
  /**
   * True only while onConfigurationChanged pops and re-adds the eraser fragment, so a briefly
   * empty back stack does not finish the activity.
   */
  public boolean isRotating;
  /**
   * Stays -1 until onActivityReady records the real orientation, so onConfigurationChanged can
   * tell a true orientation change from other config changes.
   */
  public int lastOrientation = -1;

  public SkyEraserActivity() {
    super(new ActivityConfig(LocaleLoadHolder.cache));
    BitmapUtils.defaultValue = 0;
  }

  @Override
  public final void handleBackPress() {
    DebugLog.info("SkyEraserActivity", "doBackPressed");
    // Back is ignored while the top eraser fragment shows progress, so running work can't be left
    // halfway by the back key.
    SkyEraserBaseFragment skyEraserFragment = getTopEraserFragment();
    if (skyEraserFragment != null && skyEraserFragment.isProgressShowing()) {
      return;
    }
    super.handleBackPress();
  }

  @Override
  public final void onActivityReady(Bundle savedInstanceState) {
    // Recorded before anything else so the first onConfigurationChanged can compare against it.
    lastOrientation = getResources().getConfiguration().orientation;

    // Built on this activity's ViewModelStore, so the same EraserViewModel, and the photo data
    // inside it, survives recreation on rotation.
    androidx.lifecycle.ViewModelProvider multiPanelController = new androidx.lifecycle.ViewModelProvider(
        getViewModelStore(),
        getDefaultViewModelProviderFactory(),
        getDefaultViewModelCreationExtras()
    );

    KClassRef kclass = ClassRefs.getOrCreateKotlinClass(EraserViewModel.class);
    String qualifiedName = kclass.getQualifiedName();
    // Local and anonymous classes have no qualified name; the provider key needs one, so this is
    // treated as an illegal argument.
    if (qualifiedName == null) {
      ThrowHelpers.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
      return;
    }
    // The key matches the default key format of androidx ViewModelProvider, so fragments that ask
    // for the same class get this instance.
    this.viewModel = multiPanelController.get(
        "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), EraserViewModel.class
    );

    EraserViewModel eraserViewModel = viewModel;
    if (eraserViewModel == null) {
      throw new UninitializedPropertyAccessException("viewModel");
    }
    eraserViewModel.forwardEvent.observe(new ActionDispatcher3(this, 17));

    // Registered before any fragment is shown, so fragments can call these actions from their
    // first screen.
    viewModel.cancelAction = new SkyEraserResultCallback(this, 0);
    viewModel.backAction = new SkyEraserResultCallback(this, 1);
    viewModel.nextScreen = new SkyEraserCallback(this, 2);

    Intent dseIntent = getIntent();
    // Discovery mode is off unless the intent says so; analytics events are logged only in that
    // mode and only when an analytics instance has been set.
    discoveryMode = dseIntent.getBooleanExtra("discovery", false);
    if (discoveryMode) {
      RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
      if (analytics != null) {
        analytics.logEvent2("dse_on_create", null);
      }
    }

    setContentView(R.layout.sky_eraser_main);

    View progressContainer = findViewById(R.id.progress_container);
    // getClass() here works only as a null check: a missing progress view throws
    // NullPointerException at once instead of failing later.
    progressContainer.getClass();
    this.progressView = (ProgressView) progressContainer;

    paramsHolder = new Bundle();

    photoLandscapeHelper = new PhotoLandscapeHelper(this);

    // Registers onBackStackChanged, which finishes the activity when the stack empties.
    getSupportFragmentManager().addOnBackStackChangedListener(this);

    Intent intent = getIntent();
    Bundle dataParams = intent.getExtras();
    // A launch intent without extras still gets an empty bundle, so the view model's savedState is
    // never null.
    if (dataParams == null) {
      dataParams = new Bundle();
    }

    EraserViewModel eraserViewModel2 = viewModel;
    if (eraserViewModel2 == null) {
      throw new UninitializedPropertyAccessException("viewModel");
    }
    eraserViewModel2.savedState = dataParams;

    // Only a fresh launch is dispatched by action; a recreated activity takes its photo data from
    // the saved state instead.
    if (savedInstanceState == null) {
      // Launches the picker with request code 100, the code onActivityResult checks; if starting
      // it throws, only a toast is shown and the activity stays open.
      if ("action_open_any".equals(getIntent().getAction())) {
        try {
          PhotoLandscapeHelper photoLandscapeHelper2 = photoLandscapeHelper;
          if (photoLandscapeHelper2 == null) {
            throw new UninitializedPropertyAccessException("photoLandscapeHelper");
          }
          Intent cameraIntent = photoLandscapeHelper2.createCameraIntent();
          startActivityForResult(cameraIntent, 100);
        } catch (Exception e) {
          Toast.makeText(this, "Install gallery app", Toast.LENGTH_SHORT).show();
        }
      } else if ("yo.skyeraser.ACTION_OPEN_LANDSCAPE".equalsIgnoreCase(getIntent().getAction())) {
        Uri uri = getIntent().getData();
        // Without a URI there is nothing to load, so the activity closes.
        if (uri == null) {
          DebugLog.info("SkyEraserActivity", "onOpenLandscape: uri is null");
          finish();
        } else {
          View progress = this.progressView;
          if (progress == null) {
            throw new UninitializedPropertyAccessException("progressView");
          }
          // The progress view stays visible while MultiModeLoadTask loads the URI; the task is
          // kept in photoLoader so onBeforeDestroy can detach its listener and cancel it.
          progress.setVisibility(View.VISIBLE);
          MultiModeLoadTask loadTask = new MultiModeLoadTask(uri);
          loadTask.onFinishSignal.addListener(new CallbackDispatcher2(20, this, loadTask));
          this.photoLoader = loadTask;
          loadTask.start();
        }
      } else if ("yo.skyeraser.activity.ACTION_OPEN_PHOTO_DATA".equalsIgnoreCase(getIntent().getAction())) {
        EraserViewModel eraserViewModel3 = viewModel;
        if (eraserViewModel3 == null) {
          throw new UninitializedPropertyAccessException("viewModel");
        }
        // Photo data from the intent is used at once rather than through pendingResult;
        // handlePendingResult's non-landscape branch then opens the eraser.
        eraserViewModel3.landscapeEditor = (PhotoData) getIntent().getParcelableExtra("extra_photo_data");
        handlePendingResult();
      } else if ("yo.skyeraser.activity.ACTION_OPEN_NEW_PHOTO".equalsIgnoreCase(getIntent().getAction())) {
        if (discoveryMode) {
          RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
          if (analytics != null) {
            analytics.logEvent2("dse_open_new_photo", null);
          }
        }

        PhotoLandscapeHelper photoLandscapeHelper2 = photoLandscapeHelper;
        if (photoLandscapeHelper2 == null) {
          throw new UninitializedPropertyAccessException("photoLandscapeHelper");
        }
        Intent activityIntent = getIntent();
        activityIntent.getClass();
        // The launch intent is parsed as if it were a successful result (-1 is RESULT_OK) for
        // request 100, which reuses the picker's parsing.
        LandscapeEntry parsedResult = photoLandscapeHelper2.parseActivityResult(100, -1, activityIntent);
        if (!parsedResult.enabled) {
          finish();
        } else {
          EraserViewModel eraserViewModel4 = viewModel;
          if (eraserViewModel4 == null) {
            throw new UninitializedPropertyAccessException("viewModel");
          }
          eraserViewModel4.landscapeEditor = new PhotoData(parsedResult.landscapeInfo, parsedResult.imageUri);
          EraserViewModel eraserViewModel5 = viewModel;
          if (eraserViewModel5 == null) {
            throw new UninitializedPropertyAccessException("viewModel");
          }
          PhotoData newPhotoData = eraserViewModel5.landscapeEditor;
          newPhotoData.getClass();
          // Marked dirty, unlike a photo picked through onActivityResult; handlePendingResult runs
          // later from onPostResume because pendingResult is set.
          newPhotoData.isDirty = true;
          this.pendingResult = parsedResult;
        }
      } else {
        // Any other or missing action closes the activity.
        finish();
      }
    } else {
      EraserViewModel eraserViewModel6 = viewModel;
      if (eraserViewModel6 == null) {
        throw new UninitializedPropertyAccessException("viewModel");
      }
      eraserViewModel6.landscapeEditor = (PhotoData) savedInstanceState.getParcelable("extra_photo_data");
      // If a save was running when the state was saved, the recreated activity just finishes and
      // skips the setup below.
      if (savedInstanceState.getBoolean("extra_is_saving", false)) {
        finish();
        return;
      }
    }

    // Reached only when setup did not return early above; onAfterDestroy needs this manager to
    // back up the mask.
    bitmapBackupManager = BitmapBackupManager.of(getApplicationContext());

    View content = findViewById(android.R.id.content);
    content.getClass();
    androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(content, new Assert(6));
  }

  @Override
  public final void onBeforeDestroy() {
    DebugLog.debug("SkyEraserActivity", "doDestroy");
    Task4 task4 = this.photoLoader;
    if (task4 != null) {
      SignalDispatcher signalDispatcher = task4.onFinishSignal;
      signalDispatcher.removeAll();
      task4.cancel();
      this.photoLoader = null;
    }
  }

  @Override
  public final void onAfterDestroy() {
    EraserViewModel eraserViewModel;
    DebugLog.debug("SkyEraserActivity", "doPostDestroy");
    EraserViewModel eraserViewModel2 = viewModel;
    if (eraserViewModel2 == null) {
      throw new UninitializedPropertyAccessException("viewModel");
    }
    PhotoData landscapeEditor = eraserViewModel2.landscapeEditor;
    if (landscapeEditor != null) {
      Task4 task4 = eraserViewModel2.saveTask;
      if (task4 != null) {
        eraserViewModel = viewModel;
        if (eraserViewModel == null) {
          throw new UninitializedPropertyAccessException("viewModel");
        }
        if (task4 != null) {
          task4.onFinishSignal.addListener(new EraserRenameCallback(eraserViewModel, 1));
        }
      } else {
        Bitmap mask = landscapeEditor.mask;
        // isImported is set by onSaveInstanceState when the top fragment needs the mask, so only
        // then is the mask worth backing up.
        if (mask == null || !landscapeEditor.isImported) {
          return;
        }
        BitmapBackupManager bitmapBackupManager = this.bitmapBackupManager;
        if (bitmapBackupManager != null) {
          bitmapBackupManager.backup("mask", mask);
          Bitmap photo = landscapeEditor.photo;
          if (photo != null) {
            photo.recycle();
          }
          landscapeEditor.photo = null;
          landscapeEditor.mask = null;
          return;
        }
        throw new UninitializedPropertyAccessException("bitmapBackupManager");
      }
    }
  }

  /**
   * data must be non-null; the extras of paramsHolder are merged into it before it becomes the
   * activity's result.
   */
  public final void finishWithResult(int result, Intent data) {
    DebugLog.debug("SkyEraserActivity", "finishWithResult");
    Bundle bundle = this.paramsHolder;
    if (bundle == null) {
      throw new UninitializedPropertyAccessException("paramsHolderParams");
    }
    data.putExtras(bundle);
    setResult(result, data);
    finish();
  }

  public final PhotoData getPhotoData() {
    EraserViewModel eraserViewModel = viewModel;
    if (eraserViewModel == null) {
      throw new UninitializedPropertyAccessException("viewModel");
    }
    return eraserViewModel.landscapeEditor;
  }

  /**
   * Returns null whenever the back stack is empty, even if fragments are attached. Otherwise it
   * scans the fragment list from the end and returns the last SkyEraserBaseFragment. Example: for
   * [eraser A, other B, eraser C, other D], it checks D and then returns C.
   */
  public final SkyEraserBaseFragment getTopEraserFragment() {
    List fragments = this.getSupportFragmentManager().getFragments();
    fragments.getClass();
    SkyEraserBaseFragment topEraserFragment = null;
    if (this.getSupportFragmentManager().getBackStackEntryCount() != 0) {
      int size = fragments.size();
      int index = size - 1;
      if (index >= 0) {
        while (true) {
          int nextIndex = index - 1;
          Fragment fragment = (Fragment) fragments.get(index);
          if (fragment instanceof SkyEraserBaseFragment) {
            topEraserFragment = (SkyEraserBaseFragment) fragment;
            break;
          }
          if (nextIndex < 0) {
            break;
          }
          index = nextIndex;
        }
      }
      return topEraserFragment;
    } else {
      return null;
    }
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Results that arrive before isTaskReady reports true are dropped.
    if (!this.isTaskReady()) {
      return;
    }
    // 100 is the request code used for the picker launched in onActivityReady.
    if (requestCode == 100) {
      // A null result intent for the camera/gallery request means the pick was cancelled, so the
      // activity finishes.
      if (data != null) {
        PhotoLandscapeHelper photoLandscapeHelper2 = photoLandscapeHelper;
        if (photoLandscapeHelper2 == null) {
          throw new UninitializedPropertyAccessException("photoLandscapeHelper");
        }
        LandscapeEntry parsedResult = photoLandscapeHelper2.parseActivityResult(requestCode, resultCode, data);
        // A result the helper marks as not enabled closes the activity; an enabled one replaces
        // the photo data and is opened later from onPostResume.
        if (!parsedResult.enabled) {
          finish();
        } else {
          EraserViewModel eraserViewModel = viewModel;
          if (eraserViewModel == null) {
            throw new UninitializedPropertyAccessException("viewModel");
          }
          eraserViewModel.landscapeEditor = new PhotoData(parsedResult.landscapeInfo, parsedResult.imageUri);
          this.pendingResult = parsedResult;
        }
      } else {
        finish();
      }
    } else {
      // Any other request code goes to the base class.
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public final void onBackStackChanged() {
    // An empty back stack means the user left the last screen, so the activity closes, unless a
    // rotation rebuild is running.
    if (getSupportFragmentManager().getBackStackEntryCount() == 0 && !isRotating) {
      finish();
    }
  }

  @Override
  public final void onConfigurationChanged(Configuration newConfig) {
    newConfig.getClass();
    super.onConfigurationChanged(newConfig);
    // Only a real orientation change with a SkyEraserFragment on top is handled. That fragment is
    // popped and shown again with save-on-exit and finish-on-exit turned off, so leaving it during
    // the rebuild neither saves nor finishes.
    if (this.lastOrientation != newConfig.orientation) {
      SkyEraserBaseFragment skyEraserFragment = getTopEraserFragment();
      if (skyEraserFragment instanceof SkyEraserFragment) {
        // Keeps onBackStackChanged from finishing while the fragment is recreated
        isRotating = true;
        getSupportFragmentManager().popBackStackImmediate();
        Bundle args = new Bundle();
        args.putBoolean("arg_save_on_exit", false);
        args.putBoolean("arg_finish_on_exit", false);
        FragmentNavigator.showFragment(
                getSupportFragmentManager(),
                new SkyEraserFragment(),
                args,
                true
        );
        isRotating = false;
      }
    }
    // Updated for every configuration change, so the next call compares against the current
    // orientation.
    this.lastOrientation = newConfig.orientation;
  }

  @Override
  public final boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater menuInflater = getMenuInflater();
    menuInflater.getClass();
    menuInflater.inflate(2131689477, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    item.getClass();
    // The home button acts like back: it does nothing while progress shows and pops the stack
    // otherwise. Both cases consume the event.
    if (item.getItemId() == android.R.id.home) {
      SkyEraserBaseFragment topEraserFragment = this.getTopEraserFragment();
      if (topEraserFragment != null && topEraserFragment.isProgressShowing()) {
        return true;
      } else {
        getSupportFragmentManager().popBackStack();
        return true;
      }
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public final void onPostResume() {
    super.onPostResume();
    // Waiting until after resume means fragment changes made in handlePendingResult happen once
    // the activity is fully resumed, and not during onActivityResult.
    if (pendingResult != null) {
      handlePendingResult();
    }
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    outState.getClass();
    super.onSaveInstanceState(outState);
    EraserViewModel eraserViewModel = viewModel;
    if (eraserViewModel == null) {
      throw new UninitializedPropertyAccessException("viewModel");
    } else {
      boolean requiresBackup = false;
      SkyEraserBaseFragment skyEraserFragment = this.getTopEraserFragment();
      // If the top fragment needs the mask, the photo is flagged as imported; this flag is what
      // makes onAfterDestroy back up the mask bitmap.
      if (skyEraserFragment != null && skyEraserFragment.requiresMask()) {
        requiresBackup = true;
      }
      DebugLog.logValue("onSaveInstanceState: requiresBackup=", "AuthorLandscape.EraserViewModel", requiresBackup);
      if (requiresBackup) {
        PhotoData photoData = eraserViewModel.landscapeEditor;
        if (photoData != null) {
          photoData.isImported = true;
        }
      }

      outState.putParcelable("extra_photo_data", eraserViewModel.landscapeEditor);
      // Saved so a recreated activity can tell that a save was running and finish at once.
      outState.putBoolean("extra_is_saving", (eraserViewModel.saveTask != null));
    }
  }

  @Override
  public final void onStop() {
    // Fails fast if the activity stops before onActivityReady has set the view model.
    EraserViewModel eraserViewModel = viewModel;
    if (eraserViewModel == null) {
      throw new UninitializedPropertyAccessException("viewModel");
    } else {
      super.onStop();
    }
  }

  @Override
  public final void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    this.getTopEraserFragment();
  }

  /**
   * Opens the landscape's screen for the open-landscape action and the eraser for a new photo.
   */
  public final void handlePendingResult() {
    // Builds one log line with the action, URI and current photo data; each part is added only
    // when it is present.
    StringBuilder builder = new StringBuilder();
    builder.append("handlePendingResult: ");
    Intent intent = this.getIntent();
    if (intent != null) {
      builder.append("action=").append(intent.getAction());
      builder.append(", url=").append(intent.getData());
    }

    builder.append(", photoData ");
    EraserViewModel eraserViewModel = this.viewModel;
    if (eraserViewModel == null) {
      throw new UninitializedPropertyAccessException("viewModel");
    }

    PhotoData landscapeEditor = eraserViewModel.landscapeEditor;
    if (landscapeEditor != null) {
      builder.append(String.valueOf(landscapeEditor));
    }

    DebugLog.info("SkyEraserActivity", builder.toString());
    Intent intent1 = this.getIntent();
    intent1.getClass();
    String action = intent1.getAction();
    // An intent without an action throws a NullPointerException here rather than falling into the
    // new-photo branch.
    Objects.requireNonNull(action);
    if ("yo.skyeraser.ACTION_OPEN_LANDSCAPE".equals(action)) {
      String screenName = intent1.getStringExtra("EXTRA_SCREEN");
      if (screenName == null) {
        ThrowHelpers.throwIllegalState("Required value was null.");
        return;
      }

      DebugLog.info("SkyEraserActivity", "handlePendingResult: open landscape, screen=%s", screenName);

      LandscapeScreen2 screen = null;
      // The screen named in EXTRA_SCREEN is found by a linear search of the enum's screenName
      // values; an unknown name is treated as an illegal state.
      for (LandscapeScreen2 candidate : LandscapeScreen2.values()) {
        if (candidate.screenName.equals(screenName)) {
          screen = candidate;
          break;
        }
      }

      if (screen == null) {
        ThrowHelpers.throwIllegalState("Required value was null.");
        return;
      }

      // Only ordinals 1 and 6 are handled; any other screen ends with the "NOT implemented" error,
      // and pendingResult is not cleared.
      switch (screen.ordinal()) {
        case 1:
          PhotoData photoData = viewModel.landscapeEditor;
          photoData.getClass();
          LandscapeInfo landscapeInfo = photoData.landscapeInfo;
          landscapeInfo.getClass();
          // Photo data and landscape info must be present here; getClass() throws if either is
          // null.
          if (landscapeInfo.getDefaultView().getManifest().getWasSkyAutoMasked()) {
            viewModel.cancelTask = new SkyEraserCallback(this, 0);
            viewModel.startEraseTask(false);
          } else {
            FragmentNavigator.showStartFragment(this.getSupportFragmentManager(), true);
          }
          break;
        case 6:
          FragmentNavigator.showExitFragment(this.getSupportFragmentManager(), true);
          break;
        default:
          Checks.throwError("NOT implemented");
          return;
      }
    } else {
      // A new photo (picked, taken or handed over as photo data) opens the eraser's first screen
      // (SkyEraserFragment), which takes it on to the sky editor with its sky mask.
      viewModel.forwardEvent.setValue(LandscapeScreen2.OUTLINE);
    }

    // Cleared last, so onPostResume does not run this again unless a new result arrives.
    this.pendingResult = null;
  }

  public final void loadPhotoOrLandscape(PhotoData availablePhotoData) {
    // Missing data is reported to the crash reporter with the intent's action and URI, then a
    // translated error toast is shown and the activity finishes; pending requests are left as they
    // are.
    if (availablePhotoData == null) {
      String message = "action=" + this.getIntent().getAction() + ",data=" + this.getIntent().getData();
      CrashlyticsReporter.logException(new IllegalStateException("loadPhotoOrLandscapeError".concat(message)));
      Toast.makeText(this, LocaleManager.translate("Error"), Toast.LENGTH_SHORT).show();
      this.finish();
    } else {
      EraserViewModel eraserViewModel = viewModel;
      if (eraserViewModel == null) {
        throw new UninitializedPropertyAccessException("viewModel");
      }

      PhotoData landscapeEditor = eraserViewModel.landscapeEditor;
      // With no current photo data, the incoming object is adopted as it is; otherwise its fields
      // are merged into the existing object, which keeps its identity.
      if (landscapeEditor == null) {
        eraserViewModel.landscapeEditor = availablePhotoData;
      } else {
        PhotoData photoData = availablePhotoData;
        // Flags and ids are copied as they are; sizes overwrite only when non-zero. Example: a
        // current width of 1200 stays when the incoming width is 0, and becomes 800 when it is
        // 800.
        landscapeEditor.isDirty = photoData.isDirty;
        landscapeEditor.allowSky = photoData.allowSky;
        landscapeEditor.allowMask = photoData.allowMask;
        landscapeEditor.allowParallax = photoData.allowParallax;

        int value = photoData.sampleSize;
        if (value != 0) {
          landscapeEditor.sampleSize = value;
        }

        value = photoData.height;
        if (value != 0) {
          landscapeEditor.height = value;
        }

        value = photoData.width;
        if (value != 0) {
          landscapeEditor.width = value;
        }

        landscapeEditor.forceSky = photoData.forceSky;
        landscapeEditor.landscapeId = photoData.landscapeId;
        LandscapeInfo landscapeInfo = photoData.landscapeInfo;
        // Landscape info, bitmaps and the source URI overwrite only when non-null, so a partial
        // load keeps what is already held; imageData and sourceLandscape are copied even when
        // null.
        if (landscapeInfo != null) {
          landscapeEditor.landscapeInfo = landscapeInfo;
        }

        Bitmap photo = photoData.photo;
        if (photo != null) {
          landscapeEditor.photo = photo;
        }

        landscapeEditor.imageData = photoData.imageData;
        Bitmap mask = photoData.mask;
        if (mask != null) {
          landscapeEditor.mask = mask;
        }

        Uri sourceUri = photoData.sourcePhotoUri;
        if (sourceUri != null) {
          landscapeEditor.sourcePhotoUri = sourceUri;
        }

        landscapeEditor.sourceLandscape = photoData.sourceLandscape;
        landscapeEditor.c();
      }

      ArrayList requests = this.pendingRequests;
      int size = requests.size();
      // Each waiting fragment gets the incoming object, not the merged one, and then the list is
      // emptied so no fragment is notified twice.
      for (int i = 0; i < size; i++) {
        Object request = requests.get(i);
        SkyEraserBaseFragment fragment = ((PendingResultRequest) request).fragment;
        DebugLog.debug(fragment.logTag, "onRequestFinished");
        fragment.onPhotoDataLoaded(availablePhotoData);
      }

      this.pendingRequests.clear();
    }
  }
}
