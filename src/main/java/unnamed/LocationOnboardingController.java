package unnamed;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;

import yo.activity.MainActivity;

/**
 * Helper class for managing onboarding logic with geo/IP location detection
 */
public final class LocationOnboardingController {
	/**
	 * Both location fields are written by the IP and geo paths; userLocation being non-null means
	 * IP completion must not move onboarding forward.
	 */
	public final MainActivity activity;
	public final LocationManager2 locationService;
	public final Signal finishSignal = new Signal(false);
	public LocationInfoLoadTask ipLocationTask;
	public LocationInfo ipLocation;
	public LocationInfo userLocation;
	public GeoRequestTask geoTask;
	public boolean explanationShown;
	public boolean ipDetectionStarted;
	public boolean waitingForIp;
	public boolean finished;
	/** The geo location request has finished (done, failed or cancelled); set by its finish handler. */
	public boolean geoRequestDone;
	
	public LocationOnboardingController(MainActivity activity) {
		this.activity = activity;
		this.locationService = (LocationManager2) AuthorLandscapeState.getModel().locationManager;
		// Construction fails early when the system context is missing, so that later location
		// calls cannot run without it.
		if (RsSystemContext.context == null) {
			Log3.error("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
			throw null;
		}
	}
	
	/**
	 * Start geo-location detection (location service)
 	*/
	public void startGeoLocationDetection() {
		MpLoggerKt.p("LocationOnboardingController",  "startGeoLocationDetection");
		// A second start is refused only when MpLogger's rd flag is set; otherwise a new task
		// replaces the stored one.
		if (geoTask != null && MpLogger.INSTANCE.getRd()) {
			Log3.error("GeoTask allready initialized");
			return;
		}
		
		LocationTracker tracker = locationService.tracker;
		tracker.requestHighAccuracy();
		
		GeoRequestTask task = new GeoRequestTask(tracker);
		task.showDialog = true;
		// The geo request gives up after 5000 ms, which is 5 seconds.
		task.timeoutMs = 5000L;
		task.onFinishSignal.addListener(new EventHandler3(this, 2, task, tracker));
		// The task is stored before it is submitted, so continueWithIpLocation can cancel it even
		// if the task has not run yet.
		geoTask = task;
		EngineLocator.main().post(new DeferredAction5(task, 28));
	}
	
	/**
	 * Called when Next button is tapped on explanation screen
	 */
	public void onExplanationNext() {
		MpLoggerKt.p("LocationOnboardingController", "onExplanationNext");
		// This guard makes repeated taps on Next send only one permission request.
		if (explanationShown) return;
		explanationShown = true;
		// Request permissions
		activity.permissionHelper.requestPermissions(22, AnalyticsHolder.locationPermissions(), new PermissionResultHandler(this, 4));
	}
	
	/**
	 * Called when IP-location detection completes
	 */
	public void onIpLocationTaskFinished(LocationInfoLoadTask task) {
		MpLoggerKt.p("LocationOnboardingController","onIpLocationTaskFinished: cancelled=" + task.isCancelled() + ", success=" + task.isSuccess());
		// A cancelled task changes no state at all, not even finish.
		if (task.isCancelled()) return;
		
		if (task.isSuccess()) {
			LocationInfo location = task.locationInfo;
			if (location != null) {
				ipLocation = location;
				
				MpLoggerKt.p("LocationOnboardingController","onIpLocationDetected: ".concat(location.getId()));
				// Onboarding moves forward only if it is waiting for the IP result and the user
				// has not already picked a location.
				if (waitingForIp && userLocation == null) {
					continueWithIpLocation();
				}
				return;
			}
		}
		// A failed task, or a success with no location, ends onboarding, but only while waiting
		// and with no user location.
		if (waitingForIp && userLocation == null) finish();
	}
	
	/**
	 * Cancel geo-location detection and continue with the IP location, if any
	 */
	public void continueWithIpLocation() {
		MpLoggerKt.p("LocationOnboardingController", "continueWithIpLocation");
		
		if (geoTask != null) {
			MpLoggerKt.p("LocationOnboardingController", "cancelGeoLocationTask");
			Task4 task = geoTask;
			task.cancel();
			// The finish signal is fired by hand after cancel so that listeners on the geo task
			// still run.
			task.onFinishSignal.fire();
			geoTask = null;
		}

		LocationInfo location = ipLocation;
		if (location != null) {
			showOnboardingFragment(new LocationConfirmationFragment());
			return;
		}
		
		LocationInfoLoadTask task = ipLocationTask;
		// If IP detection never started, this call does nothing and no screen is shown.
		if (task == null) return;
		
		if (task.isFinished()) {
			finish();
			return;
		}
		
		// The IP task is still running, so a loading screen is shown; its completion will call
		// back into onIpLocationTaskFinished.
		showOnboardingFragment(new LoadingFragment());
	}
	
	/**
	 * The geo location was found, selected and applied (EventHandler3 kind 2, which also sets
	 * userLocation): onboarding is done.
	 */
	public void onGeoLocationDone() {
		MpLoggerKt.p("LocationOnboardingController", "onGeoLocationDone");
		finish();
	}

	/**
	 * The geo location request failed: as when the location permission is denied, onboarding
	 * waits for the IP location and goes on with it.
	 */
	public void onGeoLocationFailed() {
		MpLoggerKt.p("LocationOnboardingController", "onGeoLocationFailed");
		waitingForIp = true;
		continueWithIpLocation();
	}

	/**
	 * Yes on the IP-location confirmation screen: the IP location is selected and applied, as the
	 * geo path does with its location (EventHandler3 kind 2), and onboarding is done.
	 */
	public void onConfirmationYes() {
		MpLoggerKt.p("LocationOnboardingController", "onConfirmationYes");
		LocationInfo location = ipLocation;
		if (location == null) {
			Checks.fail("ipLocation is null");
			return;
		}
		locationService.select(location);
		locationService.apply();
		finish();
	}

	/**
	 * No on the IP-location confirmation screen: onboarding ends without selecting it, and the
	 * main window opens its location search in home-search mode, where the place picked becomes
	 * home.
	 */
	public void onConfirmationNo() {
		MpLoggerKt.p("LocationOnboardingController", "onConfirmationNo");
		finish();
		((MainFragment) activity.restoredFragment).homeSearchPending = true;
	}

	/**
	 * Finish onboarding
	 */
	public void finish() {
		finished = true;
		finishSignal.emit(true);
	}
	
	/**
	 * Show an onboarding fragment
	 */
	public void showOnboardingFragment(BaseFragment fragment) {
		LogHelper.logConcat("showOnboardingFragment: ", fragment.tag, "LocationOnboardingController");
		// The fragment is stored on the activity before the transaction, so it can be restored
		// later.
		activity.restoredFragment = fragment;

		androidx.fragment.app.FragmentManager fm = activity.getSupportFragmentManager();
		androidx.fragment.app.FragmentTransaction transaction = CommonHelpers.newTransaction(fm, fm);
		// Transition animations
		transaction.setCustomAnimations(yo.app.R.anim.fade_in, yo.app.R.anim.fade_out, yo.app.R.anim.fade_out, yo.app.R.anim.fade_in);
		
		transaction.replace(activity.fragmentId, fragment, null);
		// The transaction is committed with allowing state loss set to true.
		transaction.commitAllowingStateLoss();
	}
}
