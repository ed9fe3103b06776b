/*
 * Runs the main weather window inside the TV UI. onCreateView builds a TvAppUi in the fragment's
 * container, subscribes the listener objects made in the constructor to its window, process and
 * result signals, starts the preload task and creates the back stack controller, moving to the
 * intent's location if one is given. Lifecycle callbacks forward to the window and keep a muted
 * flag so sound is silent while paused. onStop records a stop time, and onStart counts a new
 * session after more than ten minutes away. onDestroy removes the subscriptions and disposes an
 * opened window. After a scene load error no window exists, and the lifecycle methods return
 * early.
 */
package yo.tv;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;

import unnamed.ActionDispatcher2;
import unnamed.ActionTask3;
import unnamed.ActivityIntentParser;
import unnamed.AnalyticsAsserts;
import unnamed.AndroidWindow;
import unnamed.AppUtilsKt;
import unnamed.AuthorLandscapeState;
import unnamed.BackStackController;
import unnamed.BackStackHost;
import unnamed.BooleanRef;
import unnamed.ClickActionHandler;
import unnamed.CommonUtils;
import unnamed.DialogClickListener4;
import unnamed.DismissListener;
import unnamed.DispatchListener;
import unnamed.DisplayState;
import unnamed.EngineLocator;
import unnamed.EventSource;
import unnamed.FocusOnShowListener;
import unnamed.FocusState;
import unnamed.TvFragmentAction;
import unnamed.GarbageMonitor;
import unnamed.AppSettings;
import unnamed.GlView;
import unnamed.GroupActor;
import unnamed.HeaderLocationButton2;
import unnamed.HighlightableItem;
import unnamed.LandscapeController2;
import unnamed.GlobalLayoutRemover;
import unnamed.LocaleManager;
import unnamed.LocationInfo;
import unnamed.LocationInfoCache;
import unnamed.LocationModel;
import unnamed.MultiPanelController;
import unnamed.RunnableListener;
import unnamed.Scene;
import unnamed.SessionPrefs;
import unnamed.SignalDispatcher;
import unnamed.ActionDispatcher;
import unnamed.EventDispatcher4;
import unnamed.StoreFeatures;
import unnamed.StoreType;
import unnamed.TabletScreenController;
import unnamed.Task4;
import unnamed.TaskEntry;
import unnamed.ThrowHelpers;
import unnamed.Clock2;
import unnamed.ToggleController;
import unnamed.TvFragmentTask;
import unnamed.TvKeyListener;
import unnamed.TvResultRunnable;
import unnamed.TvAppUi;
import unnamed.WeatherPrecipitationController;
import unnamed.WidgetTask;
import unnamed.WindowListener;
import unnamed.YoWindowApp;

import yo.activity.MainActivity;
import yo.activity.YoActivityInputException;
import yo.app.R;
import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.moment.MomentController;
import yo.lib.mp.model.options.SoundOptions;

public final class TvFragment extends Fragment {
	/**
	 * Null until onCreateView builds it; most methods check it and throw an uninitialized error
	 * when it is missing.
	 */
	public TvAppUi window;
	public View splashView;
	public WeatherPrecipitationController backStackController;
	public MultiPanelController permissionUiController;
	public final ActionDispatcher stateObservable = new ActionDispatcher(false);
	/**
	 * Starts true, is replaced by the host activity's paused flag in onCreate, and is set by
	 * onPause and onResume; applyVolume reads it.
	 */
	public boolean muted = true;
	public boolean pendingFlag;
	public FocusState keyController;
	/**
	 * The last orientation seen by onConfigurationChanged; it starts at 0, so the first change
	 * that reports a real orientation counts as different.
	 */
	public int orientation;

	/**
	 * Set in onDestroy; onPause and onResume check it and do nothing afterwards.
	 */
	public boolean destroyed;
	/**
	 * Tells onDestroy whether onOptionsChanged must be taken off the options' change signal.
	 */
	public boolean listeningOptions;
	/** Set once the window's first location setup has run (TvFragmentTask 0). */
	public boolean initialized;

	/**
	 * Each listener is created once here, so onDestroy can remove the same instances that
	 * onCreateView added.
	 */
	public TvFragment() {
		this.onWindowStateChanged = new TvFragmentAction(this,4);
		this.onProcessChanged = new TvFragmentAction(this,5);
		this.onOptionsChanged = new DispatchListener(this,15);
		this.onEventListener = new TvFragmentAction(this,6);
		this.onPermissionListener = new TvFragmentAction(this,7);
		this.onLifecycleListener = new TvKeyListener(this);
	}

	/** The fragment's window, whose location model the landscape organizer's result updates. */
	public final TvAppUi getController() {
		return this.window;
	}

	/**
	 * Returns the same window as getController, typed as AndroidWindow, and throws if onCreateView
	 * has not built it.
	 */
	public final AndroidWindow getWindowController() {
		TvAppUi win = this.window;
		if (win == null) {
			AppUtilsKt.throwUninitialized("win");
			// Either the helper throws or throw null does, so this path always ends in an
			// exception.
			throw null;
		}
		return win;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MpLoggerKt.p("TvFragment.onCreate()");
		DisplayState.setDisplayFlag(true);
		FragmentActivity activity = getActivity();
		// Created before any view exists, because onRequestPermissionsResult and onDestroy both
		// require it.
		this.permissionUiController = new MultiPanelController(this);
		// A host of any other type leaves muted at its initial true.
		if (activity instanceof TvActivity) {
			this.muted = ((TvActivity) activity).paused;
		} else if (activity instanceof MainActivity) {
			this.muted = ((MainActivity) activity).paused;
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		Intent intent = requireActivity().getIntent();
		View root = inflater.inflate(R.layout.tv_fragment, parent, false);
		Scene scene = Scene.instance;
		// When the app's resources failed to load, no window is built; once the host is loaded
		// the resource dialog (TvFragmentTask 1) shows, and the bare layout is returned.
		if (Scene.loadError != null) {
			AuthorLandscapeState authorLandscapeState = AuthorLandscapeState.INSTANCE;
			AuthorLandscapeState.runWhenFinished(new TvFragmentTask(this, 1));
			return root;
		}
		this.splashView = root.findViewById(R.id.splash_view);
		FrameLayout content = (FrameLayout) root.findViewById(R.id.main_content);
		ActivityIntentParser intentParser = new ActivityIntentParser();
		try {
			// A bad intent only shows a toast; the window is still built and uses whatever the
			// parser holds.
			intentParser.parse(intent);
		} catch (YoActivityInputException e) {
			Toast.makeText(getActivity(), LocaleManager.translate("Landscape load error"), Toast.LENGTH_SHORT).show();
		}
		// A null parent throws, since TvAppUi is built against it.
		if (parent == null) {
			ThrowHelpers.throwIllegalState("Required value was null.");
			return null;
		}
		this.window = new TvAppUi(this, parent);
		this.window.container = content;
		YoWindowApp win = this.window;
		if (win == null) {
			AppUtilsKt.throwUninitialized("win");
			throw null;
		}
		win.intentParser = intentParser;
		win.mode = 3;
		// These three subscriptions are removed again in onDestroy, using the same listener
		// fields.
		win.windowSignal.addListener(this.onWindowStateChanged);
		AndroidWindow win2 = this.window;
		if (win2 == null) {
			AppUtilsKt.throwUninitialized("win");
			throw null;
		}
		win2.processSignal.addListener(this.onProcessChanged);
		YoWindowApp win3 = this.window;
		if (win3 == null) {
			AppUtilsKt.throwUninitialized("win");
			throw null;
		}
		win3.resultSignal.addListener(this.onEventListener);
		AndroidWindow win4 = this.window;
		if (win4 == null) {
			AppUtilsKt.throwUninitialized("win");
			throw null;
		}
		// preloadTaskStart is read only after createPreloadTask; a null task throws
		// IllegalStateException instead of returning the view.
		win4.createPreloadTask();
		YoWindowApp win5 = this.window;
		if (win5 == null) {
			AppUtilsKt.throwUninitialized("win");
			throw null;
		}
		Task4 preloadTask = win5.preloadTaskStart;
		if (preloadTask != null) {
			preloadTask.start();
			TvAppUi tvWindow = this.window;
			if (tvWindow == null) {
				AppUtilsKt.throwUninitialized("win");
				throw null;
			}
			// The back stack controller exists only once preloading started. A location id from
			// the intent becomes the root location, for example a launch that names a location
			// opens on it.
			WeatherPrecipitationController backStackController = this.backStackController = new WeatherPrecipitationController(tvWindow);
			String locationId = intentParser.locationId;
			if (locationId != null) {
				backStackController.changeRootLocation(locationId);
			}
			return root;
		}
		ThrowHelpers.throwIllegalState("Required value was null.");
		return null;
	}

	/**
	 * Uses the sound option's volume while resumed and 0 while muted, so a volume of 0.8 becomes
	 * 0.0 after onPause.
	 */
	public final void applyVolume() {
		float volume = SoundOptions.INSTANCE.getVolume();
		if (this.muted) {
			volume = 0.0f;
		}
		YoWindowApp win = this.window;
		if (win == null) {
			AppUtilsKt.throwUninitialized("win");
			throw null;
		}
		win.getSoundManager().setVolume(volume);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Set first, so any later onPause or onResume ignores this fragment.
		this.destroyed = true;
		MultiPanelController permissionUiController = this.permissionUiController;
		if (permissionUiController == null) {
			AppUtilsKt.throwUninitialized("permissionUiController");
			throw null;
		}
		permissionUiController.clearAll();
		if (this.listeningOptions) {
			YoModel.INSTANCE.getOptions().onChange.removeListener(this.onOptionsChanged);
		}
		YoWindowApp win = this.window;
		// After a scene load error the window is null, and all window teardown is skipped.
		if (win != null) {
			win.windowSignal.removeListener(this.onWindowStateChanged);
			AndroidWindow win2 = this.window;
			if (win2 == null) {
				AppUtilsKt.throwUninitialized("win");
				throw null;
			}
			win2.processSignal.removeListener(this.onProcessChanged);
			YoWindowApp win3 = this.window;
			if (win3 == null) {
				AppUtilsKt.throwUninitialized("win");
				throw null;
			}
			win3.resultSignal.removeListener(this.onEventListener);
			AndroidWindow windowController = this.window;
			if (windowController == null) {
				AppUtilsKt.throwUninitialized("win");
				throw null;
			}
			// The key listener, focus task, location listener and back stack wiring are undone
			// only when the window is both created and open.
			if (windowController.created && windowController.windowOpen) {
				windowController.getGlView().inputView.setOnKeyListener(null);
				FocusState focusState = this.keyController;
				if (focusState != null) {
					ActionDispatcher dispatcher = focusState.focusVisibleState;
					if (dispatcher != null) {
						dispatcher.removeTask(this.onPermissionListener);
					}
				}
				this.keyController = null;
				YoWindowApp controller = this.window;
				if (controller == null) {
					AppUtilsKt.throwUninitialized("win");
					throw null;
				}
				LandscapeController2 landscapeController = (LandscapeController2) controller.getGlView().model.location;
				// The presence test uses an ActionDispatcher2 naming this fragment and
				// onGlInitialLocationChange, and remove is given a second one built the same way.
				if (landscapeController.changeEvents.hasListener(new ActionDispatcher2(1, this, TvFragment.class, "onGlInitialLocationChange",
						"onGlInitialLocationChange(Lrs/core/event/Event;)V", 0, 0))) {
					SignalDispatcher changeEvents = landscapeController.changeEvents;
					ActionDispatcher2 action = new ActionDispatcher2(1, this, TvFragment.class, "onGlInitialLocationChange",
							"onGlInitialLocationChange(Lrs/core/event/Event;)V", 0, 1);
					changeEvents.remove(action);
				}
				WeatherPrecipitationController backStackController = this.backStackController;
				if (backStackController == null) {
					AppUtilsKt.throwUninitialized("backStackController");
					throw null;
				}
				// The back stack's change observer (EventDispatcher4 kind 12, onBackStackPop) leaves the
				// stack's change signal, as the tree's YoBackStackController (WeatherPrecipitationController,
				// its AndroidWindow role) adds it there.
				((SignalDispatcher) ((WidgetTask) backStackController.listeners).second).removeObserver((EventDispatcher4) backStackController.failure);
				// counterState holds the window whose back signal got the lock listener; both it
				// and listeners are cleared after the listeners are detached.
				AndroidWindow backWindow = (AndroidWindow) backStackController.counterState;
				if (backWindow != null) {
					SignalDispatcher backSignal = backWindow.backSignal;
					ActionTask3 windowListener = (ActionTask3) backStackController.lock;
					backSignal.remove(windowListener);
				}
				backStackController.counterState = null;
				backStackController.listeners = null;
				YoWindowApp controller3 = this.window;
				if (controller3 == null) {
					AppUtilsKt.throwUninitialized("win");
					throw null;
				}
				// The window is disposed last, after every listener is off it.
				controller3.dispose3();
			}
		}
	}

	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Each getClass call throws NullPointerException on a null array before any other work.
		permissions.getClass();
		grantResults.getClass();
		MultiPanelController multiPanelController = this.permissionUiController;
		if (multiPanelController != null) {
			// Forwards only when the controller has a pending callback for key 2; otherwise the
			// result is dropped.
			if (!multiPanelController.hasPendingCallback(2)) {
				return;
			}
			MultiPanelController multiPanelController2 = this.permissionUiController;
			if (multiPanelController2 != null) {
				multiPanelController2.onRequestPermissionsResult(requestCode, permissions, grantResults);
				return;
			}
			AppUtilsKt.throwUninitialized("permissionUiController");
			throw null;
		}
		AppUtilsKt.throwUninitialized("permissionUiController");
		throw null;
	}

	@Override
	public final void onPause() {
		super.onPause();
		MpLoggerKt.p("TvActivity.onPause()");
		if (this.destroyed) {
			return;
		}
		// Muted is set before the window pauses, so a later applyVolume sets the volume to 0.
		this.muted = true;
		YoWindowApp win = this.window;
		// With no window because of a load error there is nothing to pause; a null window without
		// a load error throws below.
		if (win == null && Scene.loadError != null) return;
		if (win != null) {
			win.pause();
			YoWindowApp win2 = this.window;
			if (win2 != null) {
				// Volume is reapplied only once the window is preloaded; otherwise the window handles sound
				// when it pauses.
				if (win2.preloaded) {
					applyVolume();
					return;
				}
				return;
			}
			AppUtilsKt.throwUninitialized("win");
			throw null;
		}
		AppUtilsKt.throwUninitialized("win");
		throw null;
	}

	@Override
	public final void onResume() {
		super.onResume();
		MpLoggerKt.p("TvActivity.onResume()");
		if (this.destroyed) {
			return;
		}
		// Unmuted first, so applyVolume below restores the sound option's volume.
		this.muted = false;
		YoWindowApp win = this.window;
		if (win == null && Scene.loadError != null) return;
		if (win != null) {
			win.resume();
			YoWindowApp win2 = this.window;
			if (win2 != null) {
				// As in onPause, volume is reapplied here only once the window is preloaded.
				if (win2.preloaded) {
					applyVolume();
					return;
				}
				return;
			}
			AppUtilsKt.throwUninitialized("win");
			throw null;
		}
		AppUtilsKt.throwUninitialized("win");
		throw null;
	}

	@Override
	public final void onStart() {
		super.onStart();
		YoWindowApp win = this.window;
		if (win == null && Scene.loadError != null) return;
		if (win != null) {
			win.onStart();
			// A new session is counted when there is no earlier stop time (parsed as 0), when more
			// than 600000 ms (ten minutes) passed since onStop, or when getRd() is true. A restart
			// 601000 ms after stopping counts; one 599000 ms after does not.
			long timestamp = Clock2.getCurrentTime();
			int version = SessionPrefs.version;
			GarbageMonitor storage = StoreFeatures.policy;
			String timestamp2 = GarbageMonitor.getString("activity_stop_timestamp");
			if (timestamp2 == null) {
				timestamp2 = "";
			}
			long previous = Clock2.parseDateTime(timestamp2);
			if (previous == 0 || timestamp - previous > 600000 || MpLogger.INSTANCE.getRd()) {
				long count = SessionPrefs.getSessionCount() + 1;
				MpLoggerKt.p("New activity session, count=" + count);
				// The incremented count is stored, so each new session raises it by one.
				GarbageMonitor.setLong(count, "activity_session_count");
			}
			MpLoggerKt.p("TvActivity.onStart()");
			return;
		}
		AppUtilsKt.throwUninitialized("win");
		throw null;
	}

	@Override
	public final void onStop() {
		super.onStop();
		YoWindowApp win = this.window;
		if (win == null && Scene.loadError != null) return;
		if (win != null) {
			win.onStop();
			long timestamp = Clock2.getCurrentTime();
			int version = SessionPrefs.version;
			String timestampStr = Clock2.formatDateTime(timestamp);
			// Saves the stop time that the next onStart compares against.
			SessionPrefs.setOrRemoveString("activity_stop_timestamp", timestampStr);
			MpLoggerKt.p("TvActivity.onStop()");
			return;
		}
		AppUtilsKt.throwUninitialized("win");
		throw null;
	}

	public final TvFragmentAction onWindowStateChanged;
	public final TvFragmentAction onProcessChanged;
	public final DispatchListener onOptionsChanged;
	public final TvFragmentAction onEventListener;
	public final TvFragmentAction onPermissionListener;
	public final TvKeyListener onLifecycleListener;

   public final void applyKeepScreenOn() {
      boolean value = AppSettings.keepScreenOn;
      StoreType type = StoreFeatures.storeType;
      unnamed.Signal source = StoreFeatures.flagState;
      boolean sber = StoreFeatures.isSberStore();
      MpLoggerKt.p("GeneralOptions.keepScreenOn=" + value + ", store=" + type + ", YoCoreModel.isSberDevice=" + sber);
      // Only AppSettings decides the window flag; the store values are only logged.
      if (AppSettings.keepScreenOn) {
         requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      } else {
         requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      }
   }

	public final void goLiveIfNeeded() {
		YoWindowApp win = this.window;
		if (win == null) {
			AppUtilsKt.throwUninitialized("win");
			throw null;
		}
		LocationModel moment = win.getGlView().model.momentController.getMoment();
		boolean before = AnalyticsAsserts.debugLogged;
		// A moment that is not live is switched to live and the method returns. Only an already
		// live moment posts TvFragmentAction 3 through EngineLocator.main().
		if (!moment.live) {
			YoWindowApp win2 = this.window;
			if (win2 != null) {
				win2.getGlView().model.momentController.goLive();
				return;
			}
			AppUtilsKt.throwUninitialized("win");
			throw null;
		}
		EngineLocator.main().post(new TvFragmentAction(this, 3));
	}

	public final void destroyWindow() {
		TvAppUi win = this.window;
		if (win == null) {
			AppUtilsKt.throwUninitialized("win");
			throw null;
		}
		// Only hands the window to YoWindowApp.beforeNativeWindowOpen.
		YoWindowApp.beforeNativeWindowOpen(win);
	}

	public final void registerHighlightListener() {
		YoWindowApp win = this.window;
		if (win == null) {
			AppUtilsKt.throwUninitialized("win");
			throw null;
		}
		LandscapeController2 landscapeController = (LandscapeController2) win.getGlView().model.location;
		// Does nothing once the location controller is ready. Otherwise it takes the header button
		// out of highlight, removes onGlInitialLocationChange and enables the forecast panel.
		if (landscapeController.isReady()) {
			return;
		}
		YoWindowApp win2 = this.window;
		if (win2 != null) {
			TabletScreenController screen = (TabletScreenController) win2.getGlView().getScreen();
			HeaderLocationButton2 button = screen.locationButton;
			if (button == null) {
				ThrowHelpers.throwIllegalState("Required value was null.");
				return;
			}
			if (button.highlighted) {
				button.highlighted = false;
				GroupActor groupActor = button.baseSkin;
				((HighlightableItem) groupActor).stopHighlight();
				button.updateContent();
			} else {
				// A button that is not highlighted only logs; the listener removal and panel
				// enabling below still run.
				MpLoggerKt.severe("Not in highlight state");
			}
			SignalDispatcher changeEvents = landscapeController.changeEvents;
			ActionDispatcher2 action = new ActionDispatcher2(1, this, TvFragment.class, "onGlInitialLocationChange",
					"onGlInitialLocationChange(Lrs/core/event/Event;)V", 0, 2);
			changeEvents.remove(action);
			screen.getForecastPanelController().getPanel().setEnabled(true);
			return;
		}
		AppUtilsKt.throwUninitialized("win");
		throw null;
	}

	@Override
	public final void onConfigurationChanged(Configuration newConfig) {
		int newOrientation = newConfig.orientation;
		super.onConfigurationChanged(newConfig);
		// Only a real orientation change adds a GlobalLayoutRemover with the root and its width
		// from before the relayout; other configuration changes do nothing here.
		if (this.orientation != newOrientation) {
			this.orientation = newOrientation;
			View root = requireView();
			ViewTreeObserver treeObserver = root.getViewTreeObserver();
			int width = root.getWidth();
			treeObserver.addOnGlobalLayoutListener(new GlobalLayoutRemover(root, width, this, 0));
		}
	}

	/**
	 * The location dialog of the first setup (TvFragmentAction 6, when the location manager is not
	 * enabled yet): the detected location is offered for confirmation, or search opens.
	 */
	public final void showLocationDialog() {
		confirmLocation();
	}

	// Asks the user to confirm the detected location, or lets the UI handle a missing one
	public final void confirmLocation() {
		// ipLocation holds the detected location; without one, search opens instead of the dialog.
		TaskEntry task = CommonUtils.requireLocationManager(YoModel.INSTANCE).ipLocation;
		if (task != null) {
			String id = task.locationId;
			// A detected entry without a location id throws IllegalStateException.
			if (id != null) {
				LocationInfo info = LocationInfoCache.getLocationInfo(id);
				AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
				String title = info.getFullName();
				builder.setMessage(LocaleManager.translate("Is this your location?"));
				builder.setTitle(title);
				// The same BooleanRef goes to the dismiss listener and the Yes handler, so they
				// share one flag.
				BooleanRef ref = new BooleanRef();
				builder.setOnDismissListener(new DismissListener(6, ref, this));
				builder.setNegativeButton(LocaleManager.translate("No"), new DialogClickListener4(1));
				builder.setPositiveButton(LocaleManager.translate("Yes"), new ClickActionHandler(6, ref, info));
				AlertDialog dialog = builder.create();
				// FocusOnShowListener is attached before show so it runs when the dialog appears.
				dialog.setOnShowListener(new FocusOnShowListener(dialog, 1));
				dialog.show();
				return;
			}
			ThrowHelpers.throwIllegalState("Required value was null.");
			return;
		}
		// The window check throws if onCreateView has not built it. A parent that is not a
		// ToggleController throws ClassCastException, and requireParentFragment throws when there
		// is no parent.
		YoWindowApp win = this.window;
		if (win == null) {
			AppUtilsKt.throwUninitialized("win");
			throw null;
		}
		((ToggleController) requireParentFragment()).openSearch();
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		TvResultRunnable runnable = new TvResultRunnable(requestCode, this, data);
		YoWindowApp win = this.window;
		if (win == null) {
			AppUtilsKt.throwUninitialized("win");
			throw null;
		}
		// A ready window handles the result at once.
		if (win.isReady) {
			runnable.run();
			return;
		}
		// Runs the result handling once the window is ready
		SignalDispatcher resultSignal = win.resultSignal;
		RunnableListener listener = new RunnableListener(runnable, 5);
		resultSignal.addOnce(listener);
	}

	/**
	 * The navigation state of the root fragment that hosts this content fragment (ToggleController,
	 * whose setEnabled(false) closes its navigation dock).
	 */
	public final unnamed.ToggleController getState() {
		return (unnamed.ToggleController) this.getParentFragment();
	}
}
