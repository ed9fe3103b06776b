/*
 * Sets how many windows of a BuildingWindowSheet child are lit from the time of day. A TimeState
 * gives the current time, and a home LocationInfo gives the earth position and time zone for civil
 * twilight times. refreshDate rebuilds those times on a new UTC day, then runs updateTwilight and
 * refreshTimer. updateTwilight multiplies a twilight weight by a fixed-hours weight and turns the
 * product into litRoomCount. Listeners join the timers in the constructor, the stage ticker while
 * on a stage and the time state's signal through setLocation; doDispose detaches them.
 */
package unnamed;

public final class SunTwilightController extends GroupActor {
	public final BuildingWindowSheet sunSprite;
	public final RsTimer fastTimer = new RsTimer(1000L, 1);
	public final RsTimer slowTimer = new RsTimer(60000L, 1);
	public LocationInfo homeLocation;
	public float dayPhase;
	public final float twilightStartAngle;
	public final float twilightEndAngle;
	public TwilightTimes civilianTwilight;
	public boolean playing;
	public TimeState location;
	public int quality = 1;
	public final ObserverAdapter fastTickListener;
	public final ObserverAdapter slowTickListener;
	/**
	 * Zero means no date yet; refreshDate compares whole UTC days (ms / 86400000), e.g. 90000000
	 * ms is day 1, and rebuilds twilight only when the day differs.
	 */
	public long lastDateMillis = 0L;
	public final TaskInvoker stageListener;
	public final ObserverAdapter locationListener;


	public SunTwilightController(int capacity) {
		this.sunSprite = new BuildingWindowSheet(capacity);
		this.dayPhase = Float.NaN;
		this.twilightStartAngle = Float.NaN;
		this.twilightEndAngle = Float.NaN;

		this.fastTickListener = new ObserverAdapter(this, 2);
		this.slowTickListener = new ObserverAdapter(this, 1);

		this.addChild(this.sunSprite);
		this.fastTimer.tickSignal.add(this.fastTickListener);
		this.slowTimer.tickSignal.add(this.slowTickListener);

		this.stageListener = new TaskInvoker(this, 21);
		this.locationListener = new ObserverAdapter(this, 0);
	}

	@Override
	public final void doBeforeChildrenDispose() {
		BuildingWindowSheet controller = this.sunSprite;
		controller.dispose();
	}

	@Override
	public final void doDispose() {
		// setLocation(null) below also runs refreshDate, which returns at once with no time state.
		TimeState location = this.location;
		if (location != null) {
			Signal signal = location.listeners;
			if (signal != null) {
				ObserverAdapter listener = this.locationListener;
				signal.remove(listener);
			}
		}

		this.setLocation(null);
		RsTimer timer = this.fastTimer;
		timer.stop();
		timer.tickSignal.remove(this.fastTickListener);
		RsTimer slowTimer = this.slowTimer;
		slowTimer.stop();
		slowTimer.tickSignal.remove(this.slowTickListener);
	}

	@Override
	public final void doStageAdded() {
		// Frame ticks reach stageListener only while on a stage; doStageRemoved removes the same
		// listener.
		this.requireStage().ticker.onTick.add(this.stageListener);
	}

	@Override
	public final void doStageRemoved() {
		this.requireStage().ticker.onTick.remove(this.stageListener);
	}

	public final void refreshDate() {
		if (this.homeLocation != null) {
			TimeState location = this.location;
			if (location != null) {
				long millis = location.getTimeMillis();
				// A zero time counts as no date: it is logged and nothing is recomputed.
				if (millis == 0L) {
					DebugLog.error("date is NaN");
					return;
				}
				long lastDateMillis = this.lastDateMillis;

				long lastDay = lastDateMillis == 0L ? 0L : lastDateMillis / 86400000L;
				long daysSinceEpoch = millis != 0L ? millis / 86400000L : 0L;

				if (lastDay != daysSinceEpoch) {
					this.lastDateMillis = millis;
					this.dayPhase = Clock2.getDayOfWeek(millis);
					LocationInfo homeLocation = this.homeLocation;
					if (homeLocation != null) {
						civilianTwilight = new TwilightTimes((homeLocation.getEarthPosition()), this.lastDateMillis, homeLocation.getTimeZone(), "civilianTwilight");
					}
				}

				this.updateTwilight();
				this.refreshTimer();
			}
		}
	}

	public final void refreshTimer() {
		long rawDelay = 0L;
		if (this.sunSprite.litRoomCount != 0) {
			// The bound shrinks as more rooms are lit: 20 lit rooms give 600000 / 20 = 30000 ms,
			// times a random float.
			rawDelay = (long) (RandomGenerator.PROVIDER.nextFloat2() * (long) (600000.0F / (float) this.sunSprite.litRoomCount));
		}
		// No lit rooms, or a zero draw, fall back to five minutes.
		if (rawDelay == 0L) {
			rawDelay = 300000L;
		}
		RsTimer timer = this.fastTimer;
		timer.setDelay(rawDelay);
		timer.restart();
	}

	public final void setHomeLocation(LocationInfo homeLocation) {
		LocationInfo currentLocation = this.homeLocation;
		if (!AppUtilsKt.equalsNullSafe(currentLocation != null ? currentLocation.getId() : null, homeLocation != null ? homeLocation.getId() : null)) {
			this.homeLocation = homeLocation;
			this.refreshDate();
			LocationInfo locationInfo = this.homeLocation;
			// refreshDate rebuilds twilight only on a day change, so a new home on the same day
			// needs this rebuild.
			if (locationInfo != null) {
				this.civilianTwilight = new TwilightTimes((locationInfo.getEarthPosition()), this.lastDateMillis, locationInfo.getTimeZone(), "civilianTwilight");
			}

			this.updateTwilight();
		}
	}

	public final void setLocation(TimeState location) {
		TimeState currentLocation = this.location;
		// The location listener moves from the old state's signal to the new one, so it stays
		// registered with at most one state.
		if (currentLocation != location) {
			ObserverAdapter listener = this.locationListener;
			if (currentLocation != null) {
				Signal signal = currentLocation.listeners;
				if (signal != null) {
					signal.remove(listener);
				}
			}

			this.location = location;
			if (location != null) {
				Signal signal = location.listeners;
				if (signal != null) {
					signal.add(listener);
				}
			}

			this.refreshDate();
		}
	}

	public final void setSpectrum(float[] matrix) {
		matrix.getClass();
		BuildingWindowSheet buildingWindowSheet = this.sunSprite;
		// matrix must be no longer than colorTransform or the copy throws; a shorter one leaves
		// later entries unchanged.
		buildingWindowSheet.getClass();
		int j = matrix.length;
		for (int i = 0; i < j; ++i) {
			buildingWindowSheet.colorTransform[i] = matrix[i];
		}
	}


	public final void updateTwilight() {
		TwilightTimes twilightTimes = this.civilianTwilight;
		if (twilightTimes != null) {
			TimeState location = this.location;
			float factor = 0.0F;
			if (location != null) {
				float timeOfDay = Clock2.getTimeOfDayHours(location.getTimeMillis());
				float start = (float)twilightTimes.startHour;
				float end = (float)twilightTimes.endHour;
				// Twilight weight over the civil window widened by 1.8333 h on each side, ramping
				// over 3.67 h at both edges.
				factor = twilightFactor(timeOfDay, start, end, 1.8333333F);
				TimeState currentLocation = this.location;
				if (currentLocation != null) {
					long millis = currentLocation.getTimeMillis();
					timeOfDay = Clock2.getTimeOfDayHours(millis);
					// The angles are NaN as constructed, so these defaults apply: quality 2 gives
					// 9 to 18, or 11 to 17 when dayPhase is 1; other qualities give 8 to 22.5.
					start = this.twilightStartAngle;
					if (Float.isNaN(start)) {
						if (quality == 2) {
							if (this.dayPhase == 1.0F) {
								start = 11.0F;
							} else {
								start = 9.0F;
							}
						} else {
							start = 8.0F;
						}
					}

					end = this.twilightEndAngle;
					if (Float.isNaN(end)) {
						if (quality == 2) {
							if (this.dayPhase == 1.0F)
								end = 17.0F;
							else
								end = 18.0F;
						} else {
							end = 22.5F;
						}
					}

					float v = twilightFactor(timeOfDay, start, end, 2.0F);
					// Kept at least 0.1 and, at quality 1, at most 0.4: at 12 h with 8 to 22.5 the
					// weight 1 becomes 0.4.
					v = Math.max(0.1F, v);
					if (this.quality == 1) {
						v = Math.min(v, 0.4F);
					}
					factor *= v;

					BuildingWindowSheet thisSprite = this.sunSprite;
					// Capacity 100 with a twilight weight of 0.8 and a second weight of 0.4 gives
					// round(32.0) = 32 lit rooms.
					thisSprite.litRoomCount = CollectionUtils2.roundToInt((float)thisSprite.capacity * factor);
					return;
				} else {
					ThrowHelpers.throwIllegalState("Required value was null.");
				}
			} else {
				return;
			}

		}
	}

	/**
	 * The stage's frame tick (stageListener): the lit share is worked out again from the location's
	 * current time, so the lit room count follows the time between the minute ticks.
	 */
	public final void invalidate() {
		if (this.location != null) {
			this.updateTwilight();
		}
	}

	public final void setPlay(boolean play) {
		if (this.playing != play) {
			this.playing = play;
			this.fastTimer.setEnabled(this.playing);
			this.slowTimer.setEnabled(this.playing);
		}
	}

	// Weight 0..1 of the hour inside [start - delta, end + delta] (wrapping past midnight),
	// ramping linearly over 2 * delta at both edges.
	public static float twilightFactor(float timeOfDay, float twilightStart, float twilightEnd, float delta) {
		float twilightStart2 = twilightStart - delta;
		float twilightEnd2 = twilightEnd + delta;

		// Worked case: start 8, end 22.5 and delta 2 give the window 6 to 24.5 with 4 h ramps;
		// hour 7 returns 1/4 = 0.25, hour 23 returns 1.5/4 = 0.375, and hour 0.3 becomes 24.3 and
		// returns 0.05.
		if (twilightStart2 < 0.0F) {
			twilightStart2 += 24.0F;
		}

		if (twilightEnd2 < twilightStart2) {
			twilightEnd2 += 24.0F;
		}

		if (timeOfDay < twilightStart2) {
			timeOfDay += 24.0F;
		}

		if (timeOfDay > twilightStart2 && timeOfDay < twilightEnd2) {
			float timeLeft = twilightEnd2 - timeOfDay;
			float transition = 2.0F * delta;
			// The end ramp is tested first, so where the two ramps overlap the falling edge
			// decides.
			if (timeLeft < transition) {
				return 1.0F * timeLeft / transition;
			}
			float timeElapsed = timeOfDay - twilightStart2;
			if (timeElapsed < transition) {
				return 1.0F * timeElapsed / transition;
			}

			return 1.0F;
		}
		return 0.0F;
	}
}
