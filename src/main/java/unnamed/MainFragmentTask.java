/*
 * Runs one of several deferred actions on a MainFragment, chosen by an integer id fixed at
 * construction and dispatched in invoke. Ids 0 and 1 bracket a native window opening and closing,
 * 2 attaches location and landscape listeners, and 3 to 5 open the store rate page, schedule an
 * update callback, or fade out the splash view. Id 6 is the one-time startup sequence: it records
 * analytics, starts controllers and timers, replays lifecycle events, intents, results and alarms
 * that arrived earlier, then enqueues id 2 on the window scheduler. Ids 7 and 8 forward a back
 * press and reapply the home location, and any other id starts an upgrade activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.android.deskclock.YoAlarmInitReceiver;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Objects;

import androidx.fragment.app.FragmentActivity;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;

import yo.app.R;
import yo.app.view.ads.ExitAdController;
import yo.host.ui.alarm.AlarmListActivity;
import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.YoModelHelper;
import yo.lib.mp.model.landscape.NativeLandscapeIds;
import yo.lib.mp.model.options.SoundOptions;
import yo.lib.mp.model.ui.LandscapeOrganizerResult;

/**
 * Deferred actions of {@link MainFragment}, selected by the action id.
 */
public final class MainFragmentTask implements NoArgAction {
	/**
	 * Selects the branch in invoke. Values 0 through 8 have their own case, and every other value,
	 * negative ones included, falls to the default upgrade-intent case.
	 */
	public final int actionId;
	/**
	 * Target of every case. Each case reads or changes this fragment's state, and cases 2, 6, 7
	 * and 8 first check its isDisposed flag.
	 */
	public final MainFragment fragment;

	/**
	 * Stores both values without checking them, so an unknown id is only noticed when invoke
	 * reaches the default case.
	 */
	public MainFragmentTask(MainFragment f, int actionId) {
		this.actionId = actionId;
		this.fragment = f;
	}

	/**
	 * Returns UnitResult.INSTANCE on normal completion. Returns null when a Checks.fail path or a
	 * missing RsSystemContext stops the work early. A lateinit-style field that is still null is
	 * reported through throwUninitialized and then throw null.
	 */
	@Override
	public final Object invoke() {
		switch (this.actionId) {
			case 0:
				if (MainFragment.debugLogging) {
					MpLoggerKt.p("MainFragment.onSearchOpened()");
				}
				// Prepares the fragment for a native window opening over it. Case 1 undoes this
				// after the popup closes.
				fragment.onBeforeNativeWindowOpen2();
				return UnitResult.INSTANCE;
			case 1:
				if (MainFragment.debugLogging) {
					MpLoggerKt.p("MainFragment.onSearchClosed()");
				}
				fragment.onAfterNativePopupClosed2();
				return UnitResult.INSTANCE;
			case 2:
				// A disposed fragment gets no listeners. This matters because case 6 enqueues this
				// case even when the fragment is already disposed.
				if (fragment.isDisposed) {
					break;
				}
				// The flag is set before the location and landscape listeners are registered, so
				// it is already on when they first fire.
				fragment.developmentMode = true;
				fragment.getWindowController().getWindowHolder().model.location.changeEvents.add(fragment.landscapeListener);
				fragment.getWindowController().getWindowHolder().getLandscapeNest().renderState.landscapeController.add(fragment.updateListener);
				break;
			case 3: {
				FragmentActivity activity = fragment.requireActivity();
				activity.getClass();
				YoModelHelper.openStoreRatePage(activity);
				break;
			}
			case 4: {
				UpdateScheduler scheduler = fragment.appUpdateController;
				if (scheduler != null) {
					// Only runs when an update controller exists. The callback wraps this fragment
					// with id 4.
					scheduler.schedule(1, new MainFragmentCallback(fragment, 4));
				}
				break;
			}
			case 5: {
				View rootView = fragment.getWindowController().getWindowHolder().view;
				// The root view must be focusable to receive key events, which KeyEventRouter then
				// forwards to the fragment.
				rootView.setFocusable(true);
				rootView.setOnKeyListener(new KeyEventRouter(fragment, 0));
				// requireNonNull throws NullPointerException if the layout has no splash view.
				View splashView = Objects.requireNonNull(fragment.requireView().findViewById(R.id.splash_view));
				EditorSession autoCloseController = new EditorSession(splashView);
				((Signal<MultiActionFunction>) autoCloseController.counts).subscribe(new MultiActionFunction(splashView, 3));
				// The view is held through a weak reference. If it has already been collected, no
				// fade runs and closed stays unset.
				View animatedView = ((WeakReference<View>) autoCloseController.holder).get();
				if (animatedView != null) {
					Animation animation = AnimationUtils.loadAnimation(animatedView.getContext(), R.anim.fade_out);
					animation.setDuration(200L);
					animation.setInterpolator(new LinearInterpolator());
					animation.setAnimationListener(new FadeOutListener(1, animatedView, autoCloseController));
					// closed is set before the 200 ms linear fade starts, so it is already true
					// while the animation runs. FadeOutListener receives both the view and the
					// controller for the end of the animation.
					autoCloseController.closed = true;
					animatedView.startAnimation(animation);
				}
				break;
			}
			case 6: {
				DebugLog.log("MainFragment", "afterAppReady");
				if (!fragment.isDisposed) {
					// Guards against a second run. A repeat fails with "App already started" and
					// returns before any startup state changes.
					if (fragment.appReady) {
						Checks.fail("App already started");
						return null;
					}
					fragment.appReady = true;
					// Child windows opened before the app was ready are handed to the window
					// controller, whose own counter must still be zero. For example,
					// childWindowCount 2 with a counter of 0 sets the counter to 2 and enqueues
					// SwitchAction2(2, controller). A nonzero counter is recorded as a crash key
					// and aborts startup.
					if (fragment.childWindowCount != 0) {
						AdsBannerDelegate windowController = fragment.getWindowController();
						int windowCount = fragment.childWindowCount;
						int nativeWindowCounter = windowController.nativeWindowCounter;
						if (nativeWindowCounter != 0) {
							CrashlyticsReporter.setCustomKey("myNativeWindowCounter", nativeWindowCounter);
							Checks.fail("myNativeWindowCounter is not 0");
							return null;
						}

						windowController.nativeWindowCounter = windowCount;
						// The thread is checked before the controller's scheduler queue is
						// touched.
						EngineLocator.main().checkThread();
						CallbackScheduler scheduler = windowController.getScheduler();
						SwitchAction2 switchAction = new SwitchAction2(windowCount, windowController);
						((DelayedCallbackQueue) scheduler).enqueue(switchAction);
					}

					AuthorLandscapeState state = AuthorLandscapeState.INSTANCE;
					LocationManager2 locationManager = (LocationManager2) AuthorLandscapeState.getHostModel().locationManager;
					boolean locationSettingEnabled = locationManager.isGeoLocationEnabled();
					HashMap<String, String> parms = new HashMap<>();
					// The value is sent as "true" or "false". Every event below re-reads
					// AnalyticsHolder.analytics and is skipped while it is null.
					parms.put("value", String.valueOf(locationSettingEnabled));
					RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
					if (analytics != null) {
						analytics.logEvent2("geo_location", parms);
					}

					String locationId = locationManager.getSelectedId();
					LocationInfo location = LocationInfoCache.get(locationManager.resolveId(locationId));
					String cacheTag = WeatherRequestCache.TAG;
					// Providers are resolved for the selected location id, for "current" and then
					// for "forecast". A null result is sent as an empty string, so the providerId
					// key is always present.
					String currentProviderId = WeatherRequestCache.resolveSource(locationId, "current");
					parms = new HashMap<>();
					parms.put("providerId", currentProviderId == null ? "" : currentProviderId);
					analytics = AnalyticsHolder.analytics;
					if (analytics != null) {
						analytics.logEvent2("current_provider", parms);
					}

					String forecastProviderId = WeatherRequestCache.resolveSource(locationId, "forecast");
					parms = new HashMap<>();
					parms.put("providerId", forecastProviderId == null ? "" : forecastProviderId);
					analytics = AnalyticsHolder.analytics;
					if (analytics != null) {
						analytics.logEvent2("forecast_provider", parms);
					}

					// The thread is asserted before the cached location's station is read. The
					// station event has no parameters.
					location.assertThread();
					if (location.station != null) {
						analytics = AnalyticsHolder.analytics;
						if (analytics != null) {
							analytics.logEvent2("weather_station_selected", null);
						}
					}

					parms = new HashMap<>();
					parms.put("value", String.valueOf(AppSettings.landscapeWasSelected));
					analytics = AnalyticsHolder.analytics;
					if (analytics != null) {
						analytics.logEvent2("was_landscape_selected", parms);
					}

					String homeLandscapeId = YoModel.INSTANCE.getLandscapeManager().findLandscapeIdForLocationId("#home");
					// Computed before classification. It is true when the home landscape id starts
					// with "landscape." followed by the current locale string.
					boolean lsNameStartsWithLangCode = SerialNames.startsWith(homeLandscapeId, "landscape.".concat(StoreFeatures.getCurrentLocale()));
					String landscapeAnalyticsName;
					boolean isPictureLandscape;
					// The home landscape counts as a picture landscape when its id is not one of
					// the native ids and is neither "#random" nor empty. Picture landscapes report
					// one of two fixed labels depending on the locale prefix. All others report
					// their own id.
					if (ArrayUtil.indexOf(NativeLandscapeIds.IDS, homeLandscapeId) == -1 && !homeLandscapeId.equals("#random") && !homeLandscapeId.equals("")) {
						if (lsNameStartsWithLangCode) {
							landscapeAnalyticsName = "picture_repkasoft";
						} else {
							landscapeAnalyticsName = "picture";
						}
						isPictureLandscape = true;
					} else {
						landscapeAnalyticsName = homeLandscapeId;
						isPictureLandscape = false;
					}

					// Applies only once the session count exceeds 30, so from the 31st count on.
					// The generic event is always sent, one extra event is sent for a single
					// specific id, and prefixed picture landscapes also report the location and
					// landscape ids.
					if (SessionPrefs.getSessionCount() > 30L) {
						HashMap<String, String> landscapeParms = new HashMap<>();
						landscapeParms.put("id", landscapeAnalyticsName);
						if (homeLandscapeId.equals("com.yowindow.village2")) {
							analytics = AnalyticsHolder.analytics;
							if (analytics != null) {
								analytics.logEvent2("village_landscapes_30_launches", landscapeParms);
							}
						}

						analytics = AnalyticsHolder.analytics;
						if (analytics != null) {
							analytics.logEvent2("landscapes_30_launches", landscapeParms);
						}

						if (isPictureLandscape && lsNameStartsWithLangCode) {
							landscapeParms = new HashMap<>();
							landscapeParms.put("locationId", locationId);
							landscapeParms.put("landscapeId", homeLandscapeId);
							analytics = AnalyticsHolder.analytics;
							if (analytics != null) {
								analytics.logEvent2("repkasoft_landscapes_30_launches", landscapeParms);
							}
						}
					}

					analytics = AnalyticsHolder.analytics;
					if (analytics != null) {
						// The landscape user property is set on every startup, whatever the
						// session count.
						analytics.getAnalytics().setUserProperty("landscape", landscapeAnalyticsName);
					}

					// Sound counts as on for any volume strictly above zero.
					boolean soundOn = SoundOptions.INSTANCE.getVolume() > 0.0F;
					parms = new HashMap<>();
					parms.put("on", String.valueOf(soundOn));
					analytics = AnalyticsHolder.analytics;
					if (analytics != null) {
						analytics.logEvent2("sound_on", parms);
					}

					// Scans the alarms in insertion order and stops at the first enabled one. An
					// empty map gives false. A null entry fails and aborts the rest of startup.
					LinkedHashMap alarms = AlarmClockSettings.typeZeroAlarm.entries;
					Iterator iterator = alarms.keySet().iterator();
					boolean alarmEnabled;
					while (true) {
						if (!iterator.hasNext()) {
							alarmEnabled = false;
							break;
						}
						Object alarmSettings = alarms.get((String) iterator.next());
						if (alarmSettings == null) {
							Checks.fail("Required value was null.");
							return null;
						}
						if (((ForecastSettings) alarmSettings).isEnabled) {
							alarmEnabled = true;
							break;
						}
					}

					parms = new HashMap<>();
					parms.put("enabled", String.valueOf(alarmEnabled));
					analytics = AnalyticsHolder.analytics;
					if (analytics != null) {
						analytics.logEvent2("alarm_clock_enabled", parms);
					}

					Context activityContext = fragment.getActivity();
					// A static flag limits this to once per process. The flag is set even on
					// devices that need no refresh, so the check is not repeated.
					if (!YoAlarmInitReceiver.alarmsRefreshed) {
						YoAlarmInitReceiver.alarmsRefreshed = true;
						if (DeviceQuirks.needsAlarmRefresh) {
							Object[] logArgs = new Object[0];
							if (CrashReporter.enabled) {
								DebugLog.logWithArgs("AlarmClock", "refreshAlarmsOnceInCaseProcessWasKilledManually", logArgs);
							}
							Intent refreshIntent = new Intent(activityContext, YoAlarmInitReceiver.class);
							// Setting the package limits the refresh broadcast to this app's own
							// receivers.
							refreshIntent.setPackage(activityContext.getPackageName());
							refreshIntent.setAction("com.android.deskclock.ACTION_REFRESH_ALARMS");
							activityContext.sendBroadcast(refreshIntent);
						}
					}

					LocationInfo homeLocation = fragment.getWindowController().getWindowHolder().model.location.getHomeLandscape();
					// Without a home landscape location, startup stops here. The timers, listeners
					// and replays below never run.
					if (homeLocation == null) {
						Checks.fail("Required value was null.");
						return null;
					}

					fragment.setLocationSource(homeLocation);
					// The stored session count plus one. For example, a count of 30 stores 31 and
					// sets the launch_count property to "31".
					long launchCount = SessionPrefs.getSessionCount() + 1L;
					StoreFeatures.policy.getClass();
					GarbageMonitor.putLong2(launchCount, "launchCount");
					String launchCountText = "" + launchCount;
					analytics = AnalyticsHolder.analytics;
					if (analytics != null) {
						analytics.getAnalytics().setUserProperty("launch_count", launchCountText);
					}

					TickerDialogHost tickerHost = new TickerDialogHost();
					EventDispatcher2 optionsListener = new EventDispatcher2(tickerHost, 27);
					// The host and listener reference each other. The listener is then subscribed
					// to option changes so the fragment's fpsViewController can react to them.
					tickerHost.host = optionsListener;
					tickerHost.entries = fragment;
					fragment.fpsViewController = tickerHost;
					YoModel yomodel = YoModel.INSTANCE;
					yomodel.getOptions().changeSignal.add(optionsListener);
					AndroidPixiRenderer rr = fragment.getWindowController().getWindowHolder().view.renderer;
					RsTimer hideSystemUiTimer = fragment.hideSystemUiTimer;
					// These controllers must already be initialised. throwUninitialized reports
					// the field name, and throw null raises NullPointerException if it returns.
					if (hideSystemUiTimer == null) {
						AppUtilsKt.throwUninitialized("hideSystemUiTimer");
						throw null;
					}

					hideSystemUiTimer.start();
					ExitAdController exitAdController = fragment.exitAdController;
					if (exitAdController == null) {
						AppUtilsKt.throwUninitialized("exitAdController");
						throw null;
					}

					exitAdController.start();
					GlSurfaceHost rv = fragment.getWindowController().getWindowHolder().view;
					rv.onTouch.add(fragment.touchListener);
					// The back-press key listener is attached only when the app reports low
					// memory. The touch listener is always added.
					if (AppContainer.isLowMemory()) {
						rv.setOnKeyListener(fragment.backPressState);
					}

					if (StoreFeatures.isFreeLicense()) {
						fragment.subscriptionController = new SubscriptionController(16);
					}

					// Replays lifecycle calls that arrived before the app was ready. A started
					// fragment finishes its start work. A paused fragment with no child windows
					// marks the window controller paused and stores a pause timestamp. An unpaused
					// fragment handles pending purchases.
					if (fragment.started) {
						fragment.onStartAfterAppReady();
					}

					if (fragment.paused) {
						if (fragment.childWindowCount == 0) {
							if (MainFragment.debugLogging) {
								MpLoggerKt.p("onApplicationPause()");
							}
							fragment.getWindowController().paused = true;
							SessionPrefs.setOrRemoveString("app_pause_timestamp", Clock2.formatDateTime(Clock2.getCurrentTime()));
						}
					} else {
						fragment.handlePendingPurchases();
					}

					fragment.applySystemUiVisibility();
					yomodel.getOptions().changeSignal.add(fragment.billingListener);
					Intent pendingIntent = fragment.pendingIntent;
					boolean intentHandled;
					// A queued intent is handled once and cleared.
					if (pendingIntent != null) {
						intentHandled = fragment.handleIntent(pendingIntent);
						fragment.pendingIntent = null;
					} else {
						intentHandled = false;
					}

					// The overlay is shown only when no intent was handled and the settings holder
					// is inactive.
					if (!intentHandled && !fragment.getWindowController().getSettingsHolder().active) {
						boolean debugLogged = AnalyticsAsserts.debugLogged;
						fragment.getWindowController().getOverlay().show();
					}

					MainFragment.PendingActivityResult activityResult = fragment.pendingActivityResult;
					if (activityResult != null) {
						// The result is replayed with false as the last argument. The field is not
						// cleared here.
						fragment.handleActivityResult(activityResult.requestCode, activityResult.resultCode, activityResult.data, false);
					}

					LandscapeOrganizerController landscapeOrganizerController = fragment.getLandscapeOrganizerController();
					LandscapeOrganizerResult organizerResult = landscapeOrganizerController.lastResult;
					// Replays an organizer result that arrived before startup.
					if (organizerResult != null) {
						landscapeOrganizerController.onOrganizerResult(organizerResult);
					}

					fragment.getTestController();
					MpLogger logger = MpLogger.INSTANCE;
					if (logger.getRd()) {
						Task4 taskQueue = FilePurgeManager.taskQueue;
						// The start listener fires once, while the finish listener stays
						// subscribed.
						taskQueue.onStartSignal.addOnce(fragment.taskStartListener);
						taskQueue.onFinishSignal.add(fragment.taskFinishListener);
					}

					AlarmStartEvent alarm = fragment.pendingAlarm;
					if (alarm != null) {
						AlarmClockController alarmClockController = fragment.alarmClockController;
						if (alarmClockController != null) {
							// If the host model is not loaded, startup aborts and pendingAlarm
							// keeps its value. Otherwise the alarm is cleared whether or not a
							// controller handled it.
							if (!AuthorLandscapeState.isHostModelLoaded()) {
								Checks.fail("HostModel is not loaded yet");
								return null;
							}
							alarmClockController.handleAlarmStart(alarm.id);
						}

						fragment.pendingAlarm = null;
					}

					// Only for this store type, and only when an update controller exists, an
					// update check is scheduled with id 0.
					if (StoreFeatures.storeType == StoreType.HUAWEI) {
						UpdateScheduler schedule = fragment.appUpdateController;
						if (schedule != null) {
							schedule.schedule(0, new PurchaseHandler(4));
						}
					}

					// Debug-only test scenarios
					if (logger.getRd()) {
						AuthorLandscapeState testState = AuthorLandscapeState.INSTANCE;
						LocationManager2 testLocationManager = (LocationManager2) AuthorLandscapeState.getHostModel().locationManager;
						// Each enabled test flag posts a MainActionRunner with its own id to the
						// main handler, some after 1000 ms. A missing RsSystemContext logs an
						// error and returns null, which skips the later flags, the rating setting
						// and the enqueue of case 2.
						if (fragment.testingSubscriptions) {
							boolean debugLogged = AnalyticsAsserts.debugLogged;
							logger.getRd();
							RsSystemContext context = RsSystemContext.instance;
							if (context == null) {
								Log3.error("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
								return null;
							}

							context.handler.post(new MainActionRunner(fragment, 0));
						}

						if (fragment.testingWidgets) {
							RsSystemContext context = RsSystemContext.instance;
							if (context == null) {
								Log3.error("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
								return null;
							}

							context.handler.post(new MainActionRunner(fragment, 1));
						}

						if (fragment.testingLandscapeCard) {
							RsSystemContext context = RsSystemContext.instance;
							if (context == null) {
								Log3.error("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
								return null;
							}

							context.handler.post(new MainActionRunner(fragment, 2));
						}

						if (fragment.testingWeatherSettings) {
							RsSystemContext context = RsSystemContext.instance;
							if (context == null) {
								Log3.error("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
								return null;
							}

							context.handler.post(new MainActionRunner(fragment, 3));
						}

						if (fragment.testingWithTestController) {
							RsSystemContext context = RsSystemContext.instance;
							if (context == null) {
								Log3.error("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
								return null;
							}

							context.handler.postDelayed(new MainActionRunner(fragment, 4), 1000L);
						}

						if (fragment.testingOpenComment) {
							TestRunner testController = fragment.getTestController();
							String commentUrl = CommonUtils.joinStrings("http://landscape.", StoreFeatures.getCurrentLocale(),
									"/l/634#commento-db1dd97f031ec47e51d863af21e2088dac75a7fa3ddedf03adb0da351f54d923");
							testController.host.getNavigator().navigateTo(commentUrl);
						}

						if (fragment.testingAlarm) {
							// The alarm list is opened directly from the overflow menu's context,
							// which must already be initialised.
							OverflowMenuController menuController = fragment.overflowMenuController;
							if (menuController == null) {
								AppUtilsKt.throwUninitialized("overflowMenuController");
								throw null;
							}

							MpLoggerKt.p("OverflowMenuController.onAlarmSettings()");
							int alarmListCode = AlarmListActivity.requestCode;
							AlarmLauncher.openAlarmList(menuController.getMenuContext(), null);
						}

						if (fragment.testingRadar) {
							RsSystemContext context = RsSystemContext.instance;
							if (context == null) {
								Log3.error("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
								return null;
							}

							context.handler.postDelayed(new MainActionRunner(fragment, 5), 1000L);
						}

						if (fragment.testingLocationSearch) {
							RsSystemContext context = RsSystemContext.instance;
							if (context == null) {
								Log3.error("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
								return null;
							}

							context.handler.postDelayed(new MainActionRunner(fragment, 6), 1000L);
						}

						if (fragment.testingLandscapeOrganizer) {
							RsSystemContext context = RsSystemContext.instance;
							if (context == null) {
								Log3.error("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
								return null;
							}

							context.handler.postDelayed(new MainActionRunner(fragment, 7), 1000L);
						}

						if (fragment.testingLandscapeOrganizerScroll) {
							RsSystemContext context = RsSystemContext.instance;
							if (context == null) {
								Log3.error("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
								return null;
							}

							context.handler.postDelayed(new MainActionRunner(fragment, 8), 1000L);
						}

						if (fragment.testingEditLandscape) {
							RsSystemContext context = RsSystemContext.instance;
							if (context == null) {
								Log3.error("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
								return null;
							}

							// This scenario posts a BackupRunnable with id 20 and the test
							// location manager instead of a MainActionRunner.
							context.handler.postDelayed(new BackupRunnable(20, fragment, testLocationManager), 1000L);
						}
					}

					// The remote config value is a long narrowed to int for the minimum star
					// rating.
					fragment.getFiveStarController().minRating = (int) yomodel.getRemoteConfig().getLongParameter("five_star_trick_min_stars");
				}

				((DelayedCallbackQueue) fragment.getWindowController().getScheduler()).enqueue(new MainFragmentTask(fragment, 2));
				break;
			}
			case 7: {
				if (fragment.isDisposed) {
					break;
				}
				// Skipped after disposal. Otherwise the back press goes to the hosting activity.
				fragment.requireActivity().onBackPressed();
				break;
			}
			case 8: {
				if (fragment.isDisposed) {
					break;
				}
				// Reapplies the home landscape location as the location source. A null location
				// fails and returns null.
				LocationInfo lo = fragment.getWindowController().getWindowHolder().model.location.getHomeLandscape();
				if (lo != null) {
					fragment.setLocationSource(lo);
				} else {
					Checks.fail("Required value was null.");
					return null;
				}
				break;
			}
			default: {
				Context context = fragment.requireContext();
				context.getClass();
				// Any unlisted id opens the upgrade activity built with argument 0.
				fragment.startActivity(CrashReporter.buildUpgradeIntent(context, 0));
				break;
			}
		}

		// Cases that break, disposed paths included, end here with the unit result.
		return UnitResult.INSTANCE;
	}

}
