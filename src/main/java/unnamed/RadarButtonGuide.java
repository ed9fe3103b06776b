/*
 * Drives a guide that points the user at a button with a tooltip. Construction wires up the press,
 * hover, release and tick handlers. For any mode other than 1 it also sets the guide and button
 * names and a localized hint whose title depends on radar availability for the selected location.
 * launch logs the guide name to analytics and posts a pointer action to the host scheduler.
 * doFinish runs tickFrame and, if the guide was launched more than five seconds earlier,
 * increments the remind counter in AppSettings.
 */
package unnamed;

import yo.lib.mp.model.YoModel;

public final class RadarButtonGuide extends LaunchTimerTask {
	public String guideName;
	public String buttonName;
	public RsTooltip tooltip;
	public String hintText;
	public final PresenterEventHandler onPressed;
	public final PresenterEventHandler onHover;
	public final PresenterEventHandler onRelease;
	public final EventRouter onTick;
	public int mode;
	
	/**
	 * Delegates to the byte constructor first so the handlers exist before the mode-specific
	 * setup. Mode 1 leaves guideName, buttonName and hintText null.
	 */
	public RadarButtonGuide(GuideController iw, int mode) {
		this(iw, (byte) 0);
		this.mode = mode;
		if (mode != 1) {
			this.guideName = "radar_button_guide_launch";
			this.buttonName = "radarButton";
			AppLocationManager locationManager = CommonUtils.getLocationManager(YoModel.INSTANCE);
			String locationId = locationManager.resolveId(locationManager.selectedId);
			// The selected location must resolve to an id. Otherwise ThrowHelpers.fail is called
			// before any hint is built.
			if (locationId == null) {
				ThrowHelpers.fail("Required value was null.");
				return;
			}
			LocationInfo info = LocationInfoCache.get(locationId);
			// Radar counts as available when the location reports support or its country code is
			// in RadarRegions. The hint then starts with "Radar" instead of "Map", followed by a
			// newline and the description sentence.
			boolean radar = info.isRadarSupported() || RadarRegions.contains(info.getCountryCode());
			String mapTitle = LocaleManager.translate("Map");
			this.hintText = StringConcat.concat(radar ? LocaleManager.translate("Radar") : mapTitle, "\n", LocaleManager.translate("See where rain and clouds are moving."));
		}
	}

	public RadarButtonGuide(GuideController iw, byte marker) {
		super(iw);
		this.onPressed = new PresenterEventHandler(this, 1);
		this.onHover = new PresenterEventHandler(this, 0);
		this.onRelease = new PresenterEventHandler(this, 2);
		this.onTick = new EventRouter(this, 2);
	}

	public final LabeledButton getTargetElement() {
		// Mode 0 targets the radar button, and every other mode targets the report-weather button.
		switch (mode) {
			case 0:
				return this.getScope().getRadarButton();
			default:
				return this.getScope().getReportWeatherButton();
		}
	}

	public final RsTooltip getTooltip() {
		RsTooltip result = this.tooltip;
		// Reading the tooltip before it is assigned throws instead of returning null.
		if (result == null) {
			Checks.throwUninitializedPropertyAccessException("tooltip");
		}
		return result;
	}

	/**
	 * Bounds in global coordinates using the button's content size. A rectangle fully above the
	 * top edge is moved to y = -height. A rectangle fully left of the left edge is moved to x = -width.
	 */
	public static FloatRect computeBounds(LabeledButton object) {
		Vector2 v = new Vector2(0.0F, 0.0F);
		object.localToGlobal(v, v);
		float[] coords = v.coords;
		FloatRect result = new FloatRect(coords[0], coords[1], object.contentWidth, object.contentHeight);
		float edge = result.getY();
		// Example: y = -50 with height 20 gives a bottom edge of -30, so y becomes -20 and the
		// bottom edge sits at 0.
		if (result.getHeight() + edge < 0.0F) {
			result.setY(0.0F - result.getHeight());
		}

		if (result.getWidth() + result.getX() < 0.0F) {
			result.setX(0.0F - result.getWidth());
		}

		return result;
	}
	
	@Override
	public final void doFinish() {
		// Both branches do the same work: tickFrame runs first, then the counter is incremented
		// only for a launched guide older than 5000 ms.
		switch (mode) {
			case 0:
				this.tickFrame();
				if (this.isLaunched) {
					if (System.currentTimeMillis() - this.launchTimeMs > 5000L) {
						JsonTreeNode observer = AppSettings.generalGroup;
						int counter = AppSettings.radarButtonGuideRemindCounter;
						int next = counter + 1;
						// The group receives the old and new counter values before the field
						// itself is written.
						observer.invalidateOnChange(Integer.valueOf(counter), Integer.valueOf(next));
						AppSettings.radarButtonGuideRemindCounter = next;
					}
				}
				return;
			default:
				this.tickFrame();
				if (this.isLaunched) {
					if (System.currentTimeMillis() - this.launchTimeMs > 5000L) {
						JsonTreeNode observer = AppSettings.generalGroup;
						int counter = AppSettings.radarButtonGuideRemindCounter;
						int next = counter + 1;
						observer.invalidateOnChange(Integer.valueOf(counter), Integer.valueOf(next));
						AppSettings.radarButtonGuideRemindCounter = next;
					}
				}
				return;
		}
	}
	
	@Override
	public final void launch() {
		String guideName = this.guideName;
		// The event is logged only when both a guide name and an analytics instance exist.
		if (guideName != null) {
			RsFirebaseAnalytics tracker = AnalyticsHolder.analytics;
			if (tracker != null) {
				tracker.logEvent(guideName, null);
			}
		}
		CallbackScheduler scheduler = this.host.host.getScheduler();
		PointerAction p = new PointerAction(this, 0);
		scheduler.post(p);
	}
	
	public final void tickFrame() {
		// Runs the base finish, then posts a pointer action of kind 1 to the host scheduler. The
		// scheduler must be a Timer for the cast to work.
		super.doFinish();
		CallbackScheduler scheduler = this.host.host.getScheduler();
		PointerAction p = new PointerAction(this, 1);
		scheduler.post(p);
	}
}
